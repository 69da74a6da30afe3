/*
 * Drives the full-screen image browser and the picker's crop flow from a bare host activity. The
 * app code only starts activities, so each test takes the next started intent from the host's
 * shadow and builds that activity itself. The pictures are small PNG files written to the host's
 * cache directory. Checks on loaded images wait through TestServer.idleUntil.
 */
package com.soltebex.sports_medicine.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.common.ninegridimageview.ImageBrowseActivity;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGrid;
import com.soltebex.sports_medicine.common.utils.CropImageActivity;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen image browser and the cropper the image picker opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Writes a blank 320 by 180 PNG into the host's cache directory and returns its path, so the
     * browser and the cropper have a real file to load.
     */
    private static String picture(Activity host, String name) throws IOException {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void browserPagesThroughThePictures() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<NineGrid> pictures = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) {
            pictures.add(new NineGrid(picture(host, name), false));
        }
        // Opens at index 1 of four pictures, so the label reads 2/4: the label is one-based over
        // the size of the list.
        ImageBrowseActivity.newInstance(host, 1, pictures);

        // newInstance only starts the intent, so the browser is created by building it from the
        // host's next started intent.
        Activity browser = Robolectric.buildActivity(ImageBrowseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView page = (TextView) browser.findViewById(R.id.tv_page);
        assertEquals("2/4", page.getText().toString());
        ViewPager pager = (ViewPager) browser.findViewById(R.id.vp_image);
        pager.setCurrentItem(0);
        assertEquals("1/4", page.getText().toString());
        // swiped on before the pictures load: the pages left behind drop their loads
        pager.setCurrentItem(2);
        pager.setCurrentItem(3);
        assertEquals("4/4", page.getText().toString());
        // Fails after TestServer's ten-second limit unless the pager's first two child views both
        // end up holding a drawable.
        TestServer.idleUntil(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_image)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1).findViewById(R.id.pv_image)).getDrawable() != null);
    }

    @Test
    public void browserShowsTheErrorPictureForAMissingFile() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<NineGrid> pictures = new ArrayList<>();
        // This path names a file that is never written, so the browser's load of it fails.
        pictures.add(new NineGrid(new File(host.getCacheDir(), "gone.png").getPath(), false));
        ImageBrowseActivity.newInstance(host, 0, pictures);

        Activity browser = Robolectric.buildActivity(ImageBrowseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View page = ((ViewPager) browser.findViewById(R.id.vp_image)).getChildAt(0);
        // The hidden progress bar marks the load as ended. A drawable present after that can only
        // come from the error picture, since the file is missing.
        TestServer.idleUntil(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.pv_image)).getDrawable());
    }

    @Test
    public void pickerCropsThePickedPicture() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> result = new ArrayList<>();
        ImagePicker picker = new ImagePicker(host);
        picker.pickCroppedImage(20);
        // The picker starts the Matisse gallery for a result from the host. The test then plays
        // the gallery's answer back itself, with the same request code 20.
        ShadowActivity.IntentForResult matisse = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), matisse.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(host, "c.png"));
        picker.onActivityResult(20, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked), null);

        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        // Handling the picked path starts the cropper for a result with request code 153.
        assertEquals(153, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        TestServer.idleUntil(() -> ((ImageView) cropper.findViewById(R.id.crop_view)).getDrawable() != null);
        // Clicking choose must finish the cropper, leaving a result code and intent on its shadow.
        TestServer.click(cropper.findViewById(R.id.tv_choose));
        assertTrue(cropper.isFinishing());

        Intent data = shadowOf(cropper).getResultIntent();
        // The cropper's result goes back into the picker under code 153, and the callback collects
        // the paths it produces.
        picker.onActivityResult(153, shadowOf(cropper).getResultCode(), data, (code, paths) -> result.addAll(paths));
        assertEquals(1, result.size());
        // Exactly one path comes back, and the file there is non-empty, so the crop was written
        // out.
        assertTrue(new File(result.get(0)).length() > 0);
    }
}
