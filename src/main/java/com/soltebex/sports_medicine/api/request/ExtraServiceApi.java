/*
 * Calls a second backend, whose base URL comes from MyApp.getExtraUrl, through OkHttpUtils rather
 * than ServiceFactory services. Each method appends the caller's request address to that base and
 * sends a form POST or a GET. On a response, it parses the raw string with JsonUtils into a
 * specific bean and hands that bean to a Callback2. Errors reported to onError become a
 * TxException carrying only the exception message. Nothing is returned, so callers get no handle
 * to the request.
 */
package com.soltebex.sports_medicine.api.request;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.health.model.CategoryBean;
import com.soltebex.sports_medicine.health.model.ExtraServiceListBean;
import com.soltebex.sports_medicine.health.model.ExtraServiceVideoDetailBean;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 类描述：获取一些附加服务
 */

public class ExtraServiceApi {



    /**
     * Two-outcome callback used by every method here: onSuccess receives the parsed bean, and
     * onFailure receives a TxException built from the error's message.
     */
    public interface Callback2<T> {
        void onSuccess(T t);

        void onFailure(TxException error);
    }

    public static void postCategory(String requestAdress,
                                    Map<String, String> params,
                                    final Callback2<CategoryBean> responseCallBack) {

        // Params are serialized with Gson only for this debug log; the request itself sends the
        // map as form fields.
        Logger.debug("参数传递:" + new Gson().toJson(params));

        // requestAdress is appended directly to the base URL, so any separating slash must already
        // be on one side.
        PostFormBuilder request = OkHttpUtils.post().url(MyApp.getExtraUrl() + requestAdress);
        request
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        responseCallBack.onFailure(new TxException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        Logger.debug("元数据:" + result);
                        // The whole response body is mapped onto CategoryBean, and no status field
                        // is checked before onSuccess is called.
                        CategoryBean categoryBean = JsonUtils.fromJson(result, CategoryBean.class);
                        responseCallBack.onSuccess(categoryBean);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });
    }


    public static void getServiceList(String requestAdress,
                                      Map<String, String> params,
                                      final Callback2<ExtraServiceListBean> responseCallBack) {

        Logger.debug("参数传递:" + new Gson().toJson(params));

        // Same flow as postCategory, but as a GET, where params become query parameters and the
        // body is parsed into ExtraServiceListBean.
        GetBuilder get = OkHttpUtils.get().url(MyApp.getExtraUrl() + requestAdress);
        get
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        responseCallBack.onFailure(new TxException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        Logger.debug("元数据:" + result);
                        ExtraServiceListBean categoryBean = JsonUtils.fromJson(result, ExtraServiceListBean.class);
                        responseCallBack.onSuccess(categoryBean);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });
    }


    public static void getServiceVideo(String requestAddress,
                                       String videoId,
                                       final Callback2<ExtraServiceVideoDetailBean> responseCallBack) {
        // videoId is joined to the address with a slash: for example, address "video" and id "7"
        // give base + "video/7". No params are sent and none are logged.
        OkHttpUtils.get()
                .url(MyApp.getExtraUrl() + requestAddress + "/" + videoId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        responseCallBack.onFailure(new TxException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        Logger.debug("元数据:" + result);
                        ExtraServiceVideoDetailBean categoryBean = JsonUtils.fromJson(result, ExtraServiceVideoDetailBean.class);
                        responseCallBack.onSuccess(categoryBean);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });
    }

}
