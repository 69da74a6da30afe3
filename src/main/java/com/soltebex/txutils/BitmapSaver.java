/*
 * Writes a Bitmap to a new JPEG file in the shared "temp" directory and returns the file's
 * absolute path, so callers can pass the image along by path.
 */
package com.soltebex.txutils;

import android.graphics.Bitmap;

import com.soltebex.txutils.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 保存bitmap到文件中
 */
public class BitmapSaver {
    private static String tempDir = FileUtils.getDirPath("temp");

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String saveBitmap(Bitmap image) {
        File dir = new File(tempDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = null;
        try {
            // A random UUID name makes clashes with earlier saved images practically impossible,
            // so each call produces a separate file.
            imageFile = new File(dir, generateUuid() + ".jpg");
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Failure is reported as an empty string, not null, so callers must check for an empty
            // path.
            return "";
        }
        return imageFile.getAbsolutePath();
    }
}
