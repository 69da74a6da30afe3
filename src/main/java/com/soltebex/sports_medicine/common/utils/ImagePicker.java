/*
 * Runs image picking for one activity: a pick method sets the crop mode and ratio, startPicker
 * asks for permissions and opens the Matisse gallery, and the host activity must pass its
 * onActivityResult calls here. A matching result either sends the first picked path to a cropper
 * or editor under code 153, or compresses every picked path with Luban into a temp directory
 * before calling PickCallback. A later result under 153 reports the one edited path. The fields
 * hold state between the pick call and its results, and each pick call overwrites them.
 */
package com.soltebex.sports_medicine.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.util.DisplayUtils;
import com.soltebex.txutils.util.FileUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImagePicker {

    /**
     * Target directory for compressed files; clearTempDir deletes it.
     */
    private String tempDir;
    private Activity activity;
    /**
     * Chooses the crop or edit branch over the compression branch in onActivityResult; only the
     * pick methods set it, startPicker does not.
     */
    private boolean cropEnabled;
    /**
     * Width-to-height ratio given to the cropper, e.g. 16 / 9f is about 1.78.
     */
    private float aspectRatio;
    /**
     * Identifies the gallery result, and is reported back to the callback even for the result
     * under 153.
     */
    private int requestCode;
    private boolean allowMultiple;

    public ImagePicker(Activity activity) {
        this.tempDir = FileUtils.getPath("temp");
        this.activity = activity;
    }

    public void pickCroppedImage(int requestCode) {
        this.cropEnabled = true;
        // The float literal forces float division; 16 / 9 in ints would give 1.
        this.aspectRatio = 16 / 9f;
        startPicker(1, requestCode, false);
    }

    public void pickCroppedImageWithRatio(int requestCode, float aspectRatio) {
        this.cropEnabled = true;
        this.aspectRatio = aspectRatio;
        startPicker(1, requestCode, false);
    }

    public void pickSquareImage(int requestCode) {
        this.cropEnabled = true;
        this.aspectRatio = 1;
        startPicker(1, requestCode, false);
    }

    public void pickImages(int maxCount, int requestCode) {
        this.cropEnabled = false;
        startPicker(maxCount, requestCode, false);
    }

    /**
     * A direct call keeps whatever crop mode and ratio an earlier pick call left.
     */
    public void startPicker(int maxCount, int requestCode, boolean allowMultiple) {
        this.requestCode = requestCode;
        this.allowMultiple = allowMultiple;
        // RxPermissions emits one boolean later, true only when all three permissions are granted.
        new RxPermissions(activity).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    onPermissionResult(maxCount, requestCode, granted);
                });
    }

    private void onPermissionResult(int maxCount, int requestCode, Boolean granted) throws Exception {
        if (granted) {
            Matisse.from(activity)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.soltebex.sports_medicine" + ".FileProvider"))
                    .maxSelectable(maxCount)
                    .gridExpectedSize((DisplayUtils.getScreenWidth(activity) / 3))
                    .restrictOrientation(1)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(requestCode);
        } else {
            // A denial ends the flow here, with no callback.
            ToastUtils.show(activity.getString(R.string.permission_refuse_tip));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PickCallback callback) {
        if (requestCode == this.requestCode) {
            // Cancelling the gallery produces no callback.
            if (resultCode != Activity.RESULT_OK) return;

            List<String> picked = Matisse.obtainPathResult(data);
            if (cropEnabled) {
                // request code 4099 goes to the image editor instead of the cropper
                if (requestCode == 4099) {
                    // Crop mode uses only the first path; the crop pick methods allow a single
                    // selection.
                    openImageEditor(picked.get(0));
                } else {
                    // 153 is the code the next branch matches to read the cropped result.
                    CropImageActivity.start(activity, 153, picked.get(0), aspectRatio);
                }
            } else {
                compressImages(activity, picked, callback);
            }
        } else if (requestCode == 153) {
            if (resultCode != Activity.RESULT_OK || data == null) return;

            // The cropped file path comes back under the "key_1" extra.
            String croppedImagePath = data.getStringExtra("key_1");
            List<String> picked = new ArrayList<>();
            picked.add(croppedImagePath);
            // Uses the stored pick code, not 153, so the caller sees the code it started with.
            callback.onSuccess(this.requestCode, picked);
        }
    }


    private void compressImages(Context context, List<String> paths, PickCallback callback) {
        List<String> results = new ArrayList<>();
        File tempFile = new File(this.tempDir);
        // Luban writes into this directory, so it must exist first.
        if (!tempFile.exists()) tempFile.mkdirs();

        Luban.with(context)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(this.tempDir)
                .filter(path -> isCompressible(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        results.add(file.getAbsolutePath());
                        // Results are appended as each file finishes, and the callback fires once
                        // the count equals the number of inputs.
                        if (results.size() == paths.size()) {
                            callback.onSuccess(requestCode, results);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure adds an empty string so the count still reaches paths.size();
                        // callers may get "" entries.
                        results.add("");
                        if (results.size() == paths.size()) {
                            callback.onSuccess(requestCode, results);
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }

    private static boolean isCompressible(String path) {
        // The check ignores case, e.g. "photo.GIF" gives false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }


    public void clearTempDir() {
        try {
            // Errors are swallowed, so a missing directory has no visible effect.
            FileUtils.delete(this.tempDir);
        } catch (Exception e) {
        }
    }


    public interface PickCallback {
        void onSuccess(int requestCode, List<String> paths);
    }

    private void openImageEditor(String path) {
        // The editor saves over the source path and returns under 153, so onActivityResult reads
        // it from the same "key_1" extra.
        if (path == null) return;
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(activity, IMGEditActivity.class);
        intent.putExtra("IMAGE_URI", uri);
        intent.putExtra("IMAGE_SAVE_PATH", path);
        activity.startActivityForResult(intent, 153);
    }
}
