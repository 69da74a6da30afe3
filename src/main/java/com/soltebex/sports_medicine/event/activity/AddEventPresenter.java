/*
 * Creates an event from a form in two network stages. The form fields arrive in a map taken from
 * the launching intent. submit checks the consent flag and the text first, then requestAddEvent
 * uploads the avatar and the second image together. Once FileUploader reports the uploaded URLs,
 * submitWithImages writes them back into the same map along with the content and posts it through
 * EventApi. The upload step opens a progress dialog, and each later ending of the flow closes it.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.upload.FileUploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @class AddEventPresenter
 * @description 创建活动
 */

public class AddEventPresenter extends BasePresenter<AddEventContract.TopicView> implements AddEventContract.TopicPresenter {
    /**
     * Form parameters from the intent; requestAddEvent and submitWithImages both write into this
     * same map, so it also carries the uploaded URLs.
     */
    protected Map<String, String> requestParams;
    /**
     * The upload in flight, kept so that a new upload cancels the previous one first.
     */
    private RequestCall uploadCall;

    public AddEventPresenter(Activity activity, AddEventContract.TopicView view) {
        super(activity, view);
    }

    /**
     * Must be called before submit, because requestAddEvent reports an error and stops when this
     * map is null.
     */
    public void loadIntentExtras(Intent intent) {
        requestParams = ((Map<String, String>) intent.getSerializableExtra("key_1"));
    }

    /**
     * Nothing is sent unless the consent box is checked and validateInput accepts the text against
     * AddEventActivity2.maxCount.
     */
    public void submit(String content, String images, boolean isChecked) {
        if (isChecked) {
            if (!validateInput(content, AddEventActivity2.maxCount)) {
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("内容不能为空");
            }
            requestAddEvent(content, images, isChecked);
        } else {
            ToastUtils.show("请勾选同意");
        }
    }

    /**
     * Invoked only with the URL list from a finished upload; upload errors are handled inside
     * uploadImages and never reach it.
     */
    interface UploadCallback {
        void onUploadSuccess(List<String> imageUrls);
    }

    /**
     * A null images value stops the flow with a prompt, and so does a null requestParams map.
     */
    public void requestAddEvent(String content, String images, boolean isChecked) {

        if (images != null) {
            if (requestParams != null) {

                // The local image path goes in under "avatar" so that the upload list below can
                // read it back from the map.
                requestParams.put("avatar", images);
            } else {
                ToastUtils.show("创建出错");
                return;
            }
            // Order matters: index 0 is the avatar and index 1 is "imgs", and submitWithImages
            // maps the returned URLs back by these positions.
            List<String> filePaths = new ArrayList<>();
            filePaths.add(requestParams.get("avatar"));
            filePaths.add(requestParams.get("imgs"));
            uploadImages(filePaths, imageUrls -> AddEventPresenter.this.submitWithImages(content, imageUrls));
        } else {
            ToastUtils.show("请选择图片");
        }
    }

    /**
     * Requires exactly two URLs. For example, if the upload returns [a, b], then "avatar" becomes
     * a and "imgs" becomes b; any other count shows an upload error and closes the dialog.
     */
    private void submitWithImages(String content, List<String> imageUrls) {
        if (imageUrls.size() == 2) {
            requestParams.put("avatar", imageUrls.get(0));
            requestParams.put("imgs", imageUrls.get(1));
            requestParams.put("content", content);
            sendRequest(requestParams, new HttpCallback() {

                @Override
                public void onSuccess(Object result) {
                    handleResult((HttpResult) result);
                }

                @Override
                public void onError(TxException txException) {
                    mView.onCreateEventError();
                    ProgressUtils.dismissProgressDialog();
                }

                public void handleResult(HttpResult result) {
                    // Closes the progress dialog that uploadImages opened, which stays up through
                    // both the upload and this request.
                    ProgressUtils.dismissProgressDialog();
                    mView.onCreateEventResult(result.getStatus());
                }
            });
        } else {
            ToastUtils.show("文件上传出错");
            ProgressUtils.dismissProgressDialog();
        }
    }

    /**
     * An empty list skips the network and calls back right away with an empty list.
     */
    private void uploadImages(List<String> filePaths, final UploadCallback callback) {
        if (filePaths.isEmpty()) {
            if (callback != null) {
                callback.onUploadSuccess(new ArrayList<>()); // 上传成功，传递空列表
            }
            return;
        }

        // Cancelling here keeps two uploads from racing to call back into the same form.
        if (uploadCall != null) {
            uploadCall.cancel();
        }

        ProgressUtils.showProgressDialog(mActivity, "图片上传中...");

        uploadCall = FileUploader.uploadFiles(filePaths, new FileUploadCallback() {
            @Override
            public void onProgress(int progress, long total) {
                Logger.log("-------------" + progress);
            }

            @Override
            public void onSuccess(TxMultiFileResult result) {
                Logger.log("-------------" + JsonUtils.toJson(result));
                if (callback != null) {
                    callback.onUploadSuccess(result.getResult());
                }
            }

            @Override
            public void onError(TxException exception) {
                Logger.log("-------------" + exception.getDetailMessage());
                ProgressUtils.dismissProgressDialog();
                ToastUtils.show("上传失败，网络请求超时~");
            }
        });
    }

    /**
     * Checks run in order and the first failure shows a toast. With maxLimit 200, a 5-character
     * text fails the 10-character minimum, and a 250-character text fails the upper limit.
     */
    private boolean validateInput(String content, int maxLimit) {
        if (content == null) {
            ToastUtils.show("当前输入非空");
            return false;
        }
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.show("当前输入非空");
            return false;
        }
        if (maxLimit <= 0) {
            ToastUtils.show("当前输入没有限制");
            return false;
        }
        if (content.length() < 10) {
            ToastUtils.show("当前输入不得少于10字");
            return false;
        }
        if (content.length() > maxLimit) {
            ToastUtils.show("当前输入超出限制");
            return false;
        }
        return true;
    }

    /**
     * Registers the call through addTxCall so that BasePresenter tracks it along with the
     * presenter's other requests.
     */
    private void sendRequest(Map<String, String> formBody, HttpCallback<HttpResult> callback) {
        addTxCall(EventApi.submitEventFeedback(formBody, callback));
    }
}
