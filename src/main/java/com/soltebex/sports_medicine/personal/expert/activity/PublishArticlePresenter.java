/*
 * Drives the publish-article screen: it validates title and content, optionally compresses and
 * uploads the images picked in a nine-grid view, then posts the article with the chosen category.
 * Category selection goes through an ArticleCategoryPopup. The popup is filled from the server on
 * first open, dropping sub-categories whose name contains 视频, and its click listener stores the
 * picked id in categoryId. The pending upload is held in uploadCall so that a new upload or
 * onDestroy can cancel it. The progress dialog is dismissed when the save request finishes, when
 * the upload fails, or when the presenter is destroyed.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.personal.expert.model.ArticleCategoryBean;
import com.soltebex.sports_medicine.personal.expert.popup.ArticleCategoryPopup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishArticlePresenter extends BasePresenter<ExpertContract.View2> implements ExpertContract.Presenter {
    private ArticleCategoryPopup categoryLoader;
    /**
     * -1 means no category was picked; publishArticle then leaves the category field out of the
     * request.
     */
    private int categoryId = -1;
    /**
     * The upload request in flight, cancelled before a new upload starts and in onDestroy.
     */
    private RequestCall uploadCall;

    public PublishArticlePresenter(Activity activity, ExpertContract.View2 view) {
        super(activity, view);
        // The popup must exist before showCategories or loadArticleCategories touch it.
        initCategoryLoader();
    }

    public void initCategoryLoader() {
        categoryLoader = new ArticleCategoryPopup(mActivity);
        // the listener receives the clicked position inside the sub-category list
        categoryLoader.setItemClickListener((position, list) -> {
            // The list holds ListBean sub-categories. The picked id is sent with the article and
            // its name is shown in the view.
            categoryId = ((ArticleCategoryBean.ListBean) list.get(position)).getId();
            mView.showResult(((ArticleCategoryBean.ListBean) list.get(position)).getName());
        });
    }

    public void showCategories() {
        KeyboardUtils.hide(mActivity);
        // An empty popup means categories were never fetched; the fetch fills and opens the popup
        // itself, so later calls just reopen it.
        if (categoryLoader.getCategories().isEmpty()) {
            loadArticleCategories();
        } else {
            categoryLoader.show();
        }
    }


    /**
     * Checks the title before the content and stops at the first failure, toasting its reason.
     * Lengths count Java chars, so a title of 2 to 20 and content of 2 to 2000 pass. Example:
     * title "ab" with content "x" fails on the content minimum.
     */
    public boolean validateArticle(String content, String title) {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入文章标题");
            return false;
        } else if (title.length() < 2) {
            ToastUtils.show("文章标题不可少于2个字符");
            return false;
        } else if (title.length() > 20) {
            ToastUtils.show("文章标题不可多于20个字符");
            return false;
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入文章内容");
            return false;
        } else if (content.length() < 2) {
            ToastUtils.show("文章内容不可少于2个字符");
            return false;
        } else if (content.length() > 2000) {
            ToastUtils.show("文章内容不可多于2000个字符");
            return false;
        }
        return true;
    }

    public void submitArticle(NineGridImageView gridView, String content, String title) {
        if (validateArticle(content, title)) {
            ProgressUtils.showProgressDialog(mActivity, "加载中...");
            // With pictures it compresses them, uploads the compressed paths, then publishes with
            // the returned URLs. Without pictures it publishes at once with no images.
            if (gridView.getPathList().size() > 0) {
                gridView.compressImage(mActivity, (code, result) -> {
                    uploadPictures(result, result1 -> publishAfterUpload(content, title, result1));
                });
            } else {
                publishArticle(null, content, title);
            }
        }
    }

    private void publishAfterUpload(String content, String title, List<String> imgs) {
        publishArticle(imgs, content, title);
    }


    /**
     * Only the first uploaded URL is sent, as picUrl; a null or empty imgs list leaves picUrl out.
     */
    public void publishArticle(List<String> imgs, String content, String title) {
        ProgressUtils.showProgressDialog(mActivity, "加载中...");
        Map<String, Object> map = new HashMap<>();
        if (categoryId != -1) {
            map.put("category", categoryId);
        }
        map.put("title", title);
        map.put("content", content);
        if (imgs != null && imgs.size() > 0) {
            map.put("picUrl", imgs.get(0));
        }
        // On success the screen closes; whatever the outcome, onFinish dismisses the progress
        // dialog.
        addTxCall(MainApi.saveArticle(map, new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleSaved((HttpResult) result);
                    }

                    public void handleSaved(HttpResult result) {
                        ToastUtils.show("发布成功");
                        mActivity.finish();
                    }

                    @Override
                    public void onError(TxException e) {
                        ToastUtils.show("发布失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressUtils.dismissProgressDialog();
                    }
                })
        );
    }


    public void loadArticleCategories() {
        addTxCall(
                MainApi.getArticleCategories(new HttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        handleCategories((HttpResult) result);
                    }

                    public void handleCategories(HttpResult<List<ArticleCategoryBean>> result) {
                        List<ArticleCategoryBean> list = new ArrayList<>();
                        // Each top-level category keeps its place, but its sub-list is rebuilt
                        // without entries whose name contains 视频. For example, sub-categories [A,
                        // 视频X, B] become [A, B]. A category is still kept if its sub-list ends up
                        // empty.
                        for (int j = 0; j < result.getData().size(); j++) {
                            List<ArticleCategoryBean.ListBean> sublist = new ArrayList<>();
                            for (int i = 0; i < result.getData().get(j).getList().size(); i++) {
                                if (result.getData().get(j).getList().get(i).getName().contains("视频"))
                                    continue;
                                sublist.add(result.getData().get(j).getList().get(i));
                            }
                            result.getData().get(j).setList(sublist);
                            list.add(result.getData().get(j));
                        }
                        categoryLoader.setCategories(list);
                        categoryLoader.show();
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                })
        );
    }

    /**
     * Hands the uploaded URLs to the callback. An empty input skips the network and reports an
     * empty list. On failure the callback is not called, so publishing stops there and only a
     * toast appears.
     */
    private void uploadPictures(List<String> imgs, OnUploadSuccessListener callback) {
        if (imgs.isEmpty()) {
            if (callback != null) {
                callback.onUploadSuccess(new ArrayList<>());
            }
            return;
        }

        // Cancelling the earlier request leaves at most one upload running per presenter.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        ProgressUtils.showProgressDialog(mActivity, "图片上传中...");
        uploadCall = FileUploader.upload(imgs, new com.soltebex.txutils.network.callback.listener.UploadCallback() {
            @Override
            public void onProgress(int currentSize, long totalSize) {
                Logger.debug("-------------" + currentSize);
            }

            @Override
            public void onSuccess(TxMultiFileResult result) {
                Logger.debug("-------------" + JsonUtils.toJson(result));
                if (callback != null) {
                    callback.onUploadSuccess(result.getResult());
                }
            }

            @Override
            public void onError(TxException e) {
                Logger.debug("-------------" + e.getDetailMessage());
                ProgressUtils.dismissProgressDialog();
                ToastUtils.show("上传失败，网络请求超时~");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and cancels any running upload before the base class cleanup.
        ProgressUtils.dismissProgressDialog();
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }

    public void initFromIntent(Intent intent) {
    }

    /**
     * Receives the server URLs for the uploaded files, as given in the upload result.
     */
    interface OnUploadSuccessListener {
        void onUploadSuccess(List<String> result);
    }
}
