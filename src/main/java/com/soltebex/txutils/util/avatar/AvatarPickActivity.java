/*
 * Gets a photo from a camera or gallery app, loads it downsampled, and crops it to a centred
 * square of at most 400 px. The square is saved through BitmapSaver and uploaded with
 * FileUploader. The outcome returns to the caller as RESULT_OK with the upload result, as
 * RESULT_CANCELED, or as the error code with a message. The upload path survives activity
 * recreation through the saved state. An upload cancelled in onDestroy is started again from that
 * path in the next onCreate.
 */
package com.soltebex.txutils.util.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.soltebex.txutils.BitmapSaver;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 取得照片(拍照或相册)，裁成居中的正方形，上传后把结果返回给AvatarHelper的调用者
 */
public class AvatarPickActivity extends Activity {
    /**
     * When this extra is missing, the album is used.
     */
    static final String EXTRA_SOURCE = "source";
    /**
     * Largest side, in pixels, of the uploaded avatar.
     */
    private static final int AVATAR_SIZE = 400;
    /**
     * Kept so onDestroy can cancel an upload that is still running.
     */
    private CallWrapper<TxFileResult> uploadCall;
    /**
     * Set once an upload starts, so it can be restarted after recreation.
     */
    private String uploadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the earlier upload was cancelled in onDestroy, so it is restarted from
        // the saved path. The picker is not launched again.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("upload_path");
            if (path != null) {
                upload(path);
            }
            return;
        }
        Intent intent;
        if (getIntent().getIntExtra(EXTRA_SOURCE, AvatarHelper.REQUEST_ALBUM) == AvatarHelper.REQUEST_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        // With no app able to handle the intent, the activity finishes at once with an error,
        // instead of failing on start.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWithError("没有可用的应用");
            return;
        }
        // The request code is not checked when the result arrives; only the result code and data
        // are used.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a cancelled pick and an empty result are reported as RESULT_CANCELED, not as an
        // error.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = null;
        // A content Uri is decoded from the full image; without one, a camera result may carry
        // only a small bitmap in the "data" extra.
        if (data.getData() != null) {
            try {
                bitmap = decodeSampled(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        if (bitmap == null) {
            finishWithError("无法读取图片");
            return;
        }
        // Crop, save and upload happen in that order; the saved file's path is what the upload and
        // the saved state use.
        upload(BitmapSaver.saveBitmap(crop(bitmap)));
    }

    private Bitmap decodeSampled(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels; the stream is then
        // spent, so the second pass opens the Uri again.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // If the bounds cannot be read, the sizes stay negative, the loop never runs and the
        // sample size stays 1.
        int side = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample while the halved short side would still be at least 400: for a 3000
        // px short side, 1500 and 750 pass and 375 fails, so the sample is 4 and the side about
        // 750.
        while (side / (options.inSampleSize * 2) >= AVATAR_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * 居中裁成正方形，边长最多AVATAR_SIZE
     */
    private static Bitmap crop(Bitmap source) {
        // Example: 750x1000 gives a 750 square starting at x 0, y 125, which is then scaled to
        // 400x400; images with a short side of 400 or less keep their size.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        return side > AVATAR_SIZE ? Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true) : square;
    }

    private void upload(String path) {
        // Recorded before the upload starts, so onSaveInstanceState can store it while the upload
        // is still running.
        uploadPath = path;
        ProgressUtils.showProgressDialog(this, "头像上传中...");
        uploadCall = FileUploader.upload(path, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                // TxFileResult is Serializable, which lets it travel as the "result" extra.
                setResult(RESULT_OK, new Intent().putExtra("result", result));
                finish();
            }

            @Override
            public void onError(TxException e) {
                finishWithError(e.getDetailMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either outcome, so the dialog is dismissed on success and on
                // error.
                ProgressUtils.dismissProgressDialog();
            }
        });
    }

    private void finishWithError(String message) {
        // The error code and the "result_error" message let the caller tell a failure apart from a
        // cancel.
        setResult(AvatarHelper.RESULT_ERROR, new Intent().putExtra("result_error", message));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uploadPath != null) {
            outState.putString("upload_path", uploadPath);
        }
    }

    @Override
    protected void onDestroy() {
        if (uploadCall != null) {
            // This also cancels during recreation; onCreate then restarts the upload from the
            // saved path.
            uploadCall.cancel();
        }
        super.onDestroy();
    }
}
