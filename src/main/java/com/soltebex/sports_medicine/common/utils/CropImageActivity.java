/*
 * Shows an image file in a crop view locked to a caller-given aspect ratio and returns the cropped
 * result to the caller. A caller launches it through start, which packs the source path and ratio
 * into the intent; initView reads them back, sets the viewport ratio and has Glide load the file
 * into the crop view. Choosing crops, saves and recycles the bitmap and returns the saved path in
 * the result intent under the same key used for the input path; cancelling finishes without
 * setting a result.
 */
package com.soltebex.sports_medicine.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lyft.android.scissors.CropView;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.BitmapSaver;
import com.soltebex.txutils.base.activity.BaseTxActivity;
import com.soltebex.txutils.util.statusbar.StatusBarUtil;

import java.io.File;

public class CropImageActivity extends BaseTxActivity {
    /**
     * Key that carries the source path in and the saved crop path back out.
     */
    private static final String KEY_1 = "key_1";
    private static final String KEY_2 = "key_2";
    @BindView(R.id.crop_view)
    CropView cropView;

    /**
     * The request code comes back to the caller's onActivityResult; ratio is viewport width over
     * height.
     */
    public static void start(Activity activity, int requestCode, String path, float ratio) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(KEY_1, path);
        intent.putExtra(KEY_2, ratio);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, Color.parseColor("#333333"));//设置状态栏颜色
        String path = getIntent().getStringExtra(KEY_1);
        // A missing ratio falls back to 1, a square viewport.
        float ratio = getIntent().getFloatExtra(KEY_2, 1);
        cropView.setViewportRatio(ratio);
        Glide.with(this).load(new File(path)).into(cropView);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_choose})
    public void onViewClicked(View view) {
        Bitmap bmp;
        String path;
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_choose:
                bmp = cropView.crop();
                // A null crop leaves the screen open so the user can try again.
                if (bmp == null) {
                    break;
                }
                path = BitmapSaver.saveBitmap(bmp);
                // The bitmap is recycled after saving because only the saved path is returned.
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
                setResult(RESULT_OK, new Intent().putExtra(KEY_1, path));
                finish();
                break;
        }
    }
}
