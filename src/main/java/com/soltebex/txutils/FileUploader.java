/*
 * Uploads files to the server's upload path by two routes. A single file goes through the
 * UploadApi interface obtained from ServiceFactory and the caller's HttpCallback. Several files go
 * through OkHttpUtils as one multipart form marked act=multi. That route parses the body itself,
 * sorts outcomes into network failure, unreadable result, nonzero errcode and success, and
 * forwards progress as a percentage. Both methods return the call object, so the caller keeps a
 * handle on the request.
 */
package com.soltebex.txutils;

import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.listener.UploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传(multipart，接口地址 upload)：单个文件返回 {@link TxFileResult}，多个文件返回
 * {@link TxMultiFileResult}，errcode不为0时回调onError
 */
public class FileUploader {
    private static final String UPLOAD_PATH = "upload";

    interface UploadApi {
        @Multipart
        @POST(UPLOAD_PATH)
        CallWrapper<TxFileResult> upload(@Part MultipartBody.Part file, @Part("name") RequestBody name,
                                         @Part("type") RequestBody type);
    }

    /**
     * 上传单个文件
     */
    public static CallWrapper<TxFileResult> upload(String path, HttpCallback<TxFileResult> callback) {
        // The file name fills both the part's file name and the name part, while the type part is
        // always the text file.
        File file = new File(path);
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        CallWrapper<TxFileResult> call = ServiceFactory.getService(UploadApi.class)
                .upload(part, RequestBody.create(text, file.getName()), RequestBody.create(text, "file"));
        call.enqueue(callback);
        return call;
    }

    /**
     * 上传多个文件，返回的地址与paths顺序一致
     */
    public static RequestCall uploadFiles(List<String> paths, final UploadCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(TxSdk.getInstance().getConfiguration().getBaseUrl() + UPLOAD_PATH)
                .addParams("act", "multi");
        for (String path : paths) {
            File file = new File(path);
            // Every file goes under the same field name file[] in paths order, which is the order
            // the returned addresses are said to follow.
            builder.addFile("file[]", file.getName(), file);
        }
        RequestCall call = builder.build();
        call.execute(new Callback<TxMultiFileResult>() {
            @Override
            public TxMultiFileResult parseNetworkResponse(Response response, int id) throws Exception {
                return JsonUtils.fromJson(response.body().string(), TxMultiFileResult.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(new TxException("上传失败，请检查网络"));
            }

            @Override
            public void onResponse(TxMultiFileResult result, int id) {
                // A null parse result and a nonzero errcode both end in onError, the latter
                // keeping the server's code and message; only errcode 0 reaches onSuccess.
                if (result == null) {
                    callback.onError(new TxException("上传失败"));
                } else if (result.getErrcode() != 0) {
                    callback.onError(new TxException(result.getErrcode(), result.getErrmsg()));
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1, scaled and truncated, so 0.456 is reported
                // as 45.
                callback.onProgress((int) (progress * 100), total);
            }
        });
        return call;
    }

    /**
     * 同 {@link #uploadFiles(List, UploadCallback)}
     */
    public static RequestCall upload(List<String> paths, UploadCallback callback) {
        return uploadFiles(paths, callback);
    }
}
