/*
 * Abstract base for activities that let the user take a camera photo or pick one from the gallery,
 * turn the result into a local file path for the subclass, and upload images to a server.
 * takePhoto and pickPhoto start the external activities, and onActivityResult resolves the
 * returned image and passes its path to onImageSelected. photoUri links takePhoto to the camera
 * result, so it must be set before request 101 returns, and it is saved in the instance state so
 * it survives recreation. uploadImages and uploadImage send multipart POSTs through xUtils, parse
 * the JSON reply, and report through the overridable onUploadSuccess hooks or a toast.
 */
package com.soltebex.sports_medicine.question.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.eeesys.frame.utils.JsonUtil;
import com.eeesys.frame.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.soltebex.sports_medicine.common.activity.BaseActivity;
import com.soltebex.sports_medicine.common.util.PhotoUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description: 提供拍照图片选取功能
 */

public abstract class BasePhotoActivity extends BaseActivity {

    /**
     * File URI the camera writes to; onActivityResult reads it back for request 101.
     */
    private Uri photoUri;

    /**
     * Receives the path resolved in onActivityResult; it can be null when a gallery result could
     * not be mapped to a file path.
     */
    protected abstract void onImageSelected(String path);

    /**
     * Called with the URL list parsed from the reply's "result" field after a multi-file upload;
     * the default does nothing.
     */
    protected void onUploadSuccess(List<String> urls) {
    }

    /**
     * Called with the reply's "img" field after a single-file upload; the default does nothing.
     */
    protected void onUploadSuccess(String response) {
    }

    /**
     * 上传图片
     */
    protected void uploadImages(List<String> filePaths) {
        // The last argument makes the dialog non-cancelable, so it stays up until onFinished
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, null, "加载中...", false, false);
        final RequestParams params = new RequestParams("https://upload.example/pu/upload.php");
        // Null or empty paths are skipped; each kept file is added under the same repeated
        // "file[]" key.
        for (int i = 0; i < filePaths.size(); i++) {
            if (filePaths.get(i) != null && filePaths.get(i).length() > 0) {
                params.addBodyParameter("file[]", PhotoUtil.getImageFile(this, filePaths.get(i)));
            }
        }
        // Multipart encoding is needed to send file bodies alongside the text fields.
        params.setMultipart(true);
        params.addBodyParameter("act", "multi");
        // xUtils calls onFinished after success, error or cancel, so the dialog is always
        // dismissed and temp files are always cleared.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when "errcode" is absent, so a reply without that field
                    // also takes the success branch.
                    if (jsonObject.optInt("errcode") == 0) {
                        // The TypeToken keeps the generic List<String> type for Gson.
                        List<String> urls = JsonUtil.fromJson(jsonObject.optString("result"), new TypeToken<List<String>>() {
                        });
                        BasePhotoActivity.this.onUploadSuccess(urls);
                    } else {
                        ToastUtil.show(BasePhotoActivity.this, jsonObject.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(BasePhotoActivity.this, "上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures only show a toast; onUploadSuccess is not called.
                ToastUtil.show(BasePhotoActivity.this, "上传失败");
            }

            // A cancelled request shows nothing, but onFinished still runs afterwards.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Temp files are cleared on every outcome, including failures.
                progressDialog.dismiss();
                PhotoUtil.clearTempFiles(BasePhotoActivity.this);
            }
        });
    }

    /**
     * Uploads one file with name, type and file fields; a success reply's "img" value goes to
     * onUploadSuccess(String).
     */
    protected void uploadImage(String filePath) {
        File file = PhotoUtil.getImageFile(this, filePath);
        RequestParams params = new RequestParams("https://upload.example/pu/upload.php");
        params.addBodyParameter("name", file.getName());
        params.addBodyParameter("type", "file");
        params.addBodyParameter("file", file);
        // The dialog opens only after the params are built, just before the request is posted.
        final ProgressDialog progressDialog = ProgressDialog.show(this, null, "加载中...", false, false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errcode") == 0) {
                        BasePhotoActivity.this.onUploadSuccess(jsonObject.optString("img"));
                    } else {
                        ToastUtil.show(BasePhotoActivity.this, jsonObject.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(BasePhotoActivity.this, "上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.show(BasePhotoActivity.this, "上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                progressDialog.dismiss();
                PhotoUtil.clearTempFiles(BasePhotoActivity.this);
            }
        });
    }

    /**
     * 拍照
     */
    protected void takePhoto() {
        // Camera capture intent; its result arrives with request code 101.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates the target file before launch and keeps its URI in the field, because
        // onActivityResult needs it to find the saved photo.
        photoUri = Uri.fromFile(PhotoUtil.createPhotoFile(this));
        // 指定照片保存路径  作用：指定照片存储的路径，把这个intent的extras的中data的值设为null  不然，intent会把图片已Bitmap的形式保存到extras中data中
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Code 101 tells onActivityResult to read the photo path from photoUri.
        startActivityForResult(takeIntent, 101);
    }

    /**
     * 选取照片
     */
    protected void pickPhoto() {
        // Gallery picker limited to image MIME types; its result arrives with request code 102.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 102);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the path is still known if the activity is recreated while the camera app is in
        // front.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URI that takePhoto set before the activity was recreated.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and onImageSelected is not called.
        if (resultCode == RESULT_OK) {
            String filePath = null;
            // For a gallery pick, the URI path is tried as a real file first, then the MediaStore
            // DATA column is queried.
            if (requestCode == 102) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // A file URI whose path exists is used directly; a content URI's path is not a
                    // file on disk, so it falls through to the query.
                    if (new File(selectedImage.getPath()).exists()) {
                        filePath = selectedImage.getPath();
                    } else {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The query can return null, which leaves filePath null; otherwise the
                        // cursor is closed in finally even if reading fails.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    // getColumnIndex returns -1 when the column is absent, in
                                    // which case filePath stays null.
                                    if (columnIndex >= 0) {
                                        filePath = cursor.getString(columnIndex);
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }
                }
            } else if (requestCode == 101) {
                // Camera result: the path comes from the URI stored by takePhoto or restored from
                // the saved state.
                filePath = photoUri.getPath();
            }
            // Runs for every OK result; filePath is null for an unresolved gallery pick or an
            // unknown request code.
            onImageSelected(filePath);
        }
    }
}
