/*
 * Collects the inputs for creating a group: a name from the arguments, one local image path per
 * slot id, and the uploaded URL for each slot. The presenter only works inside AddGroupActivity;
 * categories and form params come from that activity and its own presenter. upload() compresses
 * every slot that has no URL yet and uploads each result in the background. Once every slot has a
 * URL, it hands the whole map to the caller and closes the progress dialog. A slot whose image was
 * replaced loses its URL, so the next upload sends only that slot again.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.LGImgCompressor;
import com.soltebex.sports_medicine.group.activity.AddGroupActivity;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGroupPresenter extends BasePresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryPresenter {

    /**
     * Group name read from the "key_1" argument; stays null until readArguments runs.
     */
    private String name;
    /**
     * Slot id to the local file path picked for that slot; one path per slot.
     */
    private Map<Integer, String> imagePaths = new HashMap<>();
    /**
     * Slot id to the URL the server returned for that slot; a slot counts as done when its id is a
     * key here.
     */
    private Map<Integer, String> uploadedUrls = new HashMap<>();

    public AddGroupPresenter(Activity activity, CategoryContract.CategoryView view) {
        super(activity, view);
    }

    /**
     * Reads from the Bundle without a null check, so the caller must pass a non-null Bundle.
     */
    public void readArguments(Bundle arguments) {
        name = arguments.getString("key_1");
    }

    /**
     * Finishes the host activity when it is not AddGroupActivity, so the caller can stop setting
     * up as soon as this returns false.
     */
    public boolean checkAddGroupActivity() {
        if (mActivity instanceof AddGroupActivity) {
            return true;
        }
        mActivity.finish();
        return false;
    }

    /**
     * Passes the request to the presenter of the host activity, which has the same simple name but
     * lives in another package. When hosted elsewhere the callback is never called.
     */
    public void loadCategories(CategoryCallback callback) {
        if (mActivity instanceof AddGroupActivity) {
            ((com.soltebex.sports_medicine.group.activity.AddGroupPresenter) ((AddGroupActivity) mActivity).getPresenter()).loadCategories(callback);
        }
    }

    /**
     * Only the first path of the list is stored, so an empty list throws from get(0).
     */
    public void putImagePath(int id, List<String> paths) {
        // a replaced image has to be uploaded again
        if (uploadedUrls.containsKey(id)) uploadedUrls.remove(id);
        // A second call with the same id overwrites the earlier path instead of adding a slot.
        imagePaths.put(id, paths.get(0));
    }

    /**
     * Uploads run in parallel and finish in any order. Completion is detected by comparing map
     * sizes, not by tracking each request.
     */
    public void upload(final UploadCallback callback) {
        // Returns the existing URLs at once when every slot already has one. For example, with 2
        // paths and 2 URLs nothing is compressed or sent.
        if (callback != null && uploadedUrls.size() == imagePaths.size()) {
            callback.onUploadSuccess(uploadedUrls);
            return;
        }
        ProgressUtils.showProgressDialog(mActivity, "图片上传中...");
        // With 3 slots of which slot 1 is already uploaded, only slots 0 and 2 are compressed
        // here.
        for (final int index : imagePaths.keySet()) {
            if (uploadedUrls.containsKey(index)) continue;
            // Compression is asynchronous; the upload for a slot starts only from that slot's
            // compress-end callback.
            LGImgCompressor.create(mActivity)
                    .setCompressListener(new LGImgCompressor.CompressListener() {
                        @Override
                        public void onCompressStart() {
                        }

                        @Override
                        public void onCompressEnd(LGImgCompressor.CompressResult compressResult) {
                            Log.e("----------" + index, "----------" + compressResult.getOutPath());
                            uploadImage(index, compressResult.getOutPath(), callback);
                        }
                    })
                    .compressAsync(Uri.fromFile(new File(imagePaths.get(index))).toString(), 540, 540, 80);
        }
    }

    /**
     * Sends one compressed file and records the returned URL under its slot id. The call is
     * registered through addTxCall with the presenter's other requests.
     */
    private void uploadImage(final int index, String path, final UploadCallback callback) {
        addTxCall(FileUploader.upload(path, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                Log.e("----------" + index, "----------" + result.getImg());
                // With 3 slots this put makes the map reach size 3 only on the last success, so
                // the check below fires once.
                uploadedUrls.put(index, result.getImg());
                // all images are uploaded
                if (imagePaths.size() == uploadedUrls.size()) {
                    if (callback != null) callback.onUploadSuccess(uploadedUrls);
                    ProgressUtils.dismissProgressDialog();
                }
            }

            @Override
            public void onError(TxException e) {
                // Already uploaded slots keep their URLs, so a later upload() retries only the
                // slots that failed or were never sent.
                ToastUtils.show("上传失败，网络请求超时~");
                ProgressUtils.dismissProgressDialog();
            }
        }));
    }

    /**
     * Outside AddGroupActivity a new empty map is returned, so callers always get a non-null map.
     */
    public Map getParams() {
        if (mActivity instanceof AddGroupActivity)
            return ((AddGroupActivity) mActivity).params;
        return new HashMap();
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect what upload() sends.
     */
    public Map<Integer, String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Accepts lengths 2 to 15 inclusive: "a" (1) fails, a 15-character name passes, 16 fails. On
     * failure it shows a toast built from the action label and returns false.
     */
    public boolean validateLength(String s, String action) {
        if (s.length() < 2 || s.length() > 15) {
            ToastUtils.show(action + "要求2-15个字符");
            return false;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    /**
     * Receives the categories loaded through the host activity's presenter.
     */
    public interface CategoryCallback {
        void onSuccess(List<Category> categories);
    }

    /**
     * Receives the slot-id-to-URL map once every slot has been uploaded.
     */
    public interface UploadCallback {
        void onUploadSuccess(Map<Integer, String> imageUrls);
    }
}
