/*
 * Validates and submits a complaint about an expert, optionally with images. submitComplaint
 * checks the input, shows a progress dialog and builds the expert id, phone and content
 * parameters. With no images it posts at once. Otherwise uploadImages sends the files first, and
 * its callback hands the returned URLs to uploadImagesAndSubmit, which adds them as JSON and
 * posts. Each post result reaches the view as its status through showSubmitResult.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.soltebex.sports_medicine.api.request.ExpertApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.personal.normal.model.UrlBean;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.file.FileUploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintPresenter extends BasePresenter<ComplaintContract.View2> implements ComplaintContract.Presenter {
    /**
     * Holds the current file upload; a new upload cancels the earlier one before it starts.
     */
    private RequestCall uploadCall;

    public ComplaintPresenter(AppCompatActivity activity, ComplaintContract.View2 view) {
        super(activity, view);
    }


    /**
     * 投诉
     *
     * @param expertId  专家id
     * @param phoneStr   联系
     * @param contentStr 内容
     * @param view 图片
     */
    public void submitComplaint(String expertId, String phoneStr, String contentStr, NineGridImageView view) {
        // Invalid input returns before any dialog or request, leaving only the toast from
        // validateComplaint.
        if (validateComplaint(phoneStr, contentStr)) {
            // Shown only after validation passes; each success or failure path below dismisses it.
            ProgressUtils.showProgressDialog(mActivity, "投诉中");
            Map<String, Object> params = new HashMap<>();
            params.put("expertId", expertId);
            params.put("phone", phoneStr);
            params.put("content", contentStr);
            //集合路径
            if (view.getPathList().size() > 0) {
                // Copies each selected path in order; uploadImagesAndSubmit later compares this
                // count with the number of URLs the upload returns.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < view.getPathList().size(); i++) {
                    strings.add(view.getPathList().get(i));
                }
                // The lambda runs only when the upload succeeds; upload errors are handled inside
                // uploadImages and never lead to a post.
                uploadImages(strings, urls -> uploadImagesAndSubmit(view, params, urls));
            } else {
                postComplaint(params, new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleComplaintResult((HttpResult) o);
                    }

                    @Override
                    public void onError(TxException e) {
                        ProgressUtils.dismissProgressDialog();
                        ToastUtils.toast("投诉失败");
                    }

                    public void handleComplaintResult(HttpResult result) {
                        ProgressUtils.dismissProgressDialog();
                        mView.showSubmitResult(result.getStatus());
                    }
                });
            }
        }
    }

    private void uploadImagesAndSubmit(NineGridImageView view, Map<String, Object> params, List<String> urls) {
        // Posts only when every path produced a URL. For example, three selected images with two
        // returned URLs toasts an upload error, dismisses the dialog and sends nothing.
        if (urls.size() == view.getPathList().size()) {
            List<UrlBean> lists = new ArrayList<UrlBean>();
            for (int i = 0; i < urls.size(); i++) {
                UrlBean images = new UrlBean();
                images.setUrl(urls.get(i));
                lists.add(images);
            }
            // obj to json
            params.put("imgs", JsonUtils.toJson(lists));
            postComplaint(params, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleImageComplaintResult((HttpResult) o);
                }

                @Override
                public void onError(TxException e) {
                    ToastUtils.toast("文件上传出错");
                    ProgressUtils.dismissProgressDialog();
                }

                public void handleImageComplaintResult(HttpResult result) {
                    ProgressUtils.dismissProgressDialog();
                    mView.showSubmitResult(result.getStatus());
                }
            });
        } else {
            ToastUtils.toast("文件上传出错");
            ProgressUtils.dismissProgressDialog();
        }
    }

    /**
     * 输入内容的进一步验证
     *
     * @param phoneStr   联系
     * @param contentStr 内容
     */
    private boolean validateComplaint(String phoneStr, String contentStr) {
        // Rules run in order, and the first failure toasts and returns false. With both fields
        // empty, only the content message shows. Content of 1 character fails the 2-character
        // minimum, 501 characters fails the 500 limit, and lengths 2 to 500 pass.
        if (TextUtils.isEmpty(contentStr)) {
            ToastUtils.toast("请输入投诉内容...");
            return false;
        }
        if (contentStr.length() < 2) {
            ToastUtils.toast("当前投诉内容不得少于2个字...");
            return false;
        }
        if (contentStr.length() > 500) {
            ToastUtils.toast("当前投诉内容不得多于500个字...");
            return false;
        }
        // The phone is checked only for emptiness, not for format.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.toast("联系电话不能为空...");
            return false;
        }
        return true;
    }


    /**
     * 图片上传
     *
     * @param listPaths   路径
     * @param uploadCallback 回调
     */
    private void uploadImages(List<String> listPaths, final UploadCallback uploadCallback) {

        // An empty list succeeds at once with no URLs and no dialog; submitComplaint calls this
        // only when there are paths.
        if (listPaths.isEmpty()) {
            if (uploadCallback != null)
                uploadCallback.onUploadSuccess(new ArrayList<String>());
            return;
        }

        if (uploadCall != null) {
            uploadCall.cancel();
        }

        // Not dismissed on success here; uploadImagesAndSubmit dismisses it on each of its
        // outcomes.
        ProgressUtils.showProgressDialog(mActivity, "图片上传中...");

        uploadCall = FileUploader.uploadFiles(listPaths, new FileUploadCallback() {
            @Override
            public void onProgress(int progress, long total) {
                Logger.debug("-------------" + progress);
            }

            @Override
            public void onSuccess(TxMultiFileResult result) {
                Logger.debug("-------------" + JsonUtils.toJson(result));
                if (uploadCallback != null) {
                    // The returned URL list is handed on unchanged; the caller's callback checks
                    // its size against the selected paths.
                    uploadCallback.onUploadSuccess(result.getResult());
                }
            }

            @Override
            public void onError(TxException e) {
                Logger.debug("-------------" + e.getDetailMessage());
                ProgressUtils.dismissProgressDialog();
                ToastUtils.toast("上传失败，网络请求超时~");
            }
        });

    }

    /**
     * 投诉
     *
     * @param params params
     * @param listener listener
     */
    private void postComplaint(Map<String, Object> params, HttpCallback<HttpResult> listener) {
        // Both submission paths post through here, so the report request reaches addTxCall the
        // same way in each.
        addTxCall(ExpertApi.submitExpertReport(params, listener));
    }

    /**
     * Callback for uploadImages. It is invoked only on success, with the uploaded file URLs, or
     * with an empty list when there was nothing to upload.
     */
    interface UploadCallback {
        /**
         * 上传成功调用。
         *
         * @param images image
         */
        void onUploadSuccess(List<String> images);

    }

}
