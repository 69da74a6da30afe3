/*
 * Drives the screen for publishing a topic with optional images. The user picks a category and
 * enters text; submit then validates the text, compresses the grid's images, uploads them and
 * posts the topic. Categories are fetched the first time the picker opens and are then kept in the
 * popup. The chosen category id stays in groupId until publishing. One upload request is held so
 * that a new upload or onDestroy can cancel it, and a successful publish posts an EventBus event
 * before the activity closes.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.api.request.GroupApi2;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.group.event.GroupSpan;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.view.CategoryPopup;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.zhy.http.okhttp.request.RequestCall;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTopicPresenterImpl extends BasePresenter<GroupContract.GroupView>
        implements GroupContract.GroupPresenterContract {

    /**
     * Starts at -1 so that checkContent refuses submission until the category popup's listener
     * stores a real id.
     */
    private int groupId = -1;
    /**
     * Set from the key_1 extra in parseIntent, or -1 when the extra is missing; publishTopic sends
     * it only when it is positive.
     */
    private int coterieId;
    private CategoryPopup categoryDialog;
    /**
     * Holds the multi-file upload in flight so it can be cancelled when another upload starts or
     * the presenter is destroyed.
     */
    private RequestCall uploadCall;

    public AddTopicPresenterImpl(Activity activity, GroupContract.GroupView mView) {
        super(activity, mView);
        initCategoryDialog();
    }

    public void parseIntent(Intent intent) {
        coterieId = intent.getIntExtra("key_1", -1);
    }

    public void initCategoryDialog() {
        categoryDialog = new CategoryPopup(mActivity);
        // Runs when a category row is chosen: the id is stored for the later request and the name
        // is handed to the view through showError.
        categoryDialog.setListener((position, categories) -> {
            groupId = ((Category) categories.get(position)).getId();
            mView.showError(((Category) categories.get(position)).getName());
        });
    }

    public void showCategoryPicker() {
        KeyboardUtils.hideKeyboard(mActivity);
        // An empty cache means categories were never fetched or the last fetch returned none, so a
        // request is made and the popup is shown from its success callback.
        if (categoryDialog.getCategories().isEmpty()) {
            loadCategories();
        } else {
            categoryDialog.show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty text, then no
     * category, then a length outside 3 to 300 as counted by String.length. For example, "ab" with
     * a category chosen fails the minimum check, while exactly 300 characters passes.
     */
    public boolean checkContent(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容");
            return false;
        }
        if (groupId < 0) {
            ToastUtils.showToast("请选择分类");
            return false;
        }
        if (content.length() < 3) {
            ToastUtils.showToast("内容不可少于3个字符");
            return false;
        }
        if (content.length() > 300) {
            ToastUtils.showToast("内容不可多于300个字符");
            return false;
        }
        return true;
    }

    public void submit(NineGridImageView gridView, String content) {
        if (checkContent(content)) {
            ProgressUtils.showProgressDialog(mActivity, "加载中...");
            // Order is compress, upload the compressed files, then publish with the strings the
            // upload returns.
            gridView.compressImage(mActivity, (i, list) -> uploadImages(list,
                    imgs -> publishTopic(imgs, content)));
        }
    }

    public void publishTopic(List<String> imgs, String content) {
        ProgressUtils.showProgressDialog(mActivity, "加载中...");
        Map<String, Object> params = new HashMap<>();
        // The coterie id is left out when parseIntent found no positive value, such as the -1
        // default.
        if (coterieId > 0) {
            params.put("coterieId", coterieId);
        }
        params.put("groupId", groupId);
        params.put("title", "example");
        params.put("content", content);
        // The uploaded image strings go out as one JSON array string, so a topic without images
        // sends an empty array.
        params.put("imgs", JsonUtils.toJson(imgs));

        addTxCall(GroupApi2.addGroupItem(params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                ToastUtils.showToast("发布成功");
                // Subscribers receive the category and coterie ids of the new topic before the
                // screen closes.
                EventBus.getDefault().post(new GroupSpan(groupId, coterieId));
                mActivity.finish();
            }

            @Override
            public void onError(TxException e) {
                Logger.debug("-------------" + e.getDetailMessage());
                ToastUtils.showToast("发布失败，请稍后重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgressDialog();
            }
        }));
    }

    public void loadCategories() {
        addTxCall(GroupApi.loadCategories(
                new HttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult<List<Category>>) result);
                    }

                    public void handleResult(HttpResult<List<Category>> result) {
                        categoryDialog.setCategories(result.getData());
                        categoryDialog.show();
                    }

                    @Override
                    public void onError(TxException e) {
                    }
                }));
    }

    private void uploadImages(List<String> images, UploadCallback callback) {
        // With no images, the upload is skipped and the callback gets an empty list at once, so
        // publishing goes ahead without a network upload.
        if (images.isEmpty()) {
            if (callback != null) {
                callback.onUploadSuccess(new ArrayList<>());
            }
            return;
        }
        // Cancels any earlier upload so that only one upload request is active and only its
        // callback leads on to publishing.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        ProgressUtils.showProgressDialog(mActivity, "图片上传中...");
        uploadCall = FileUploader.uploadFiles(images,
                new com.soltebex.txutils.network.callback.listener.UploadCallback() {
                    @Override
                    public void onProgress(int progress, long total) {
                        Logger.debug("-------------" + progress);
                    }

                    @Override
                    public void onSuccess(TxMultiFileResult result) {
                        Logger.debug("-------------" + JsonUtils.toJson(result));
                        if (callback != null) {
                            // The progress dialog stays open here; publishTopic shows its own, and
                            // its request's onFinish dismisses it.
                            callback.onUploadSuccess(result.getResult());
                        }
                    }

                    @Override
                    public void onError(TxException e) {
                        Logger.debug("-------------" + e.getDetailMessage());
                        // A failed upload ends the chain: the dialog closes and publishTopic is
                        // never called.
                        ProgressUtils.dismissProgressDialog();
                        ToastUtils.showToast("上传失败，网络请求超时~");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Closes any open dialog and cancels a pending upload before the base presenter's own
        // cleanup.
        ProgressUtils.dismissProgressDialog();
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Continuation through which uploadImages passes the uploaded file strings on to the
     * publishing step.
     */
    interface UploadCallback {
        void onUploadSuccess(List<String> result);
    }
}
