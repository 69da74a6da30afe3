/*
 * Asks the server for video detail by class type at the "Report/Infomation/GetFore" path and
 * passes the result to the view. loadDetail first shows a progress dialog, then returns while the
 * request runs. The callback either logs the bean as JSON and hands it to showVideoDetail, or
 * closes the dialog and toasts the error's detail message. mActivity and mView are supplied by
 * BasePresenter through the constructor.
 */
package com.soltebex.sports_medicine.health.activity;

import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.api.request.ExtraServiceApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.health.model.ExtraServiceVideoDetailBean;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

public class ExtraServiceVideoDetailPresenter extends BasePresenter<ExtraVideoContract.ExtraVideoView>
    implements ExtraVideoContract.ExtraVideoPresenterContract {

    public ExtraServiceVideoDetailPresenter(AppCompatActivity context, ExtraVideoContract.ExtraVideoView view) {
        super(context, view);
    }

    public void loadDetail(String classType) {
        ProgressUtils.showProgressDialog(mActivity, "加载中...");
        // classType is sent unchanged as the request parameter, and the outcome arrives only
        // through one of the two callback methods.
        ExtraServiceApi.getServiceVideo("Report/Infomation/GetFore",
            classType, new ExtraServiceApi.Callback2<ExtraServiceVideoDetailBean>() {
                @Override
                public void onSuccess(ExtraServiceVideoDetailBean extraVideoBeanHttpResult) {
                    Logger.log("数据返回:" + JsonUtils.toJson(extraVideoBeanHttpResult));
                    // Only the success path reaches the view; on failure the view is not called at
                    // all.
                    mView.showVideoDetail(extraVideoBeanHttpResult);
                }

                @Override
                public void onFailure(TxException e) {
                    // The dialog is closed before the toast so that the error shows without the
                    // loading dialog still on top.
                    ProgressUtils.dismissProgressDialog();
                    ToastUtils.show(e.getDetailMessage());
                }
            });
    }
}
