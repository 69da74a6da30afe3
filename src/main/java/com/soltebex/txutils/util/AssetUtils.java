/*
 * Reads a whole asset file into memory and decodes it as UTF-8 text, returning an empty string on
 * any read failure.
 */
package com.soltebex.txutils.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的文本(UTF-8)，失败时返回空串
 */
public class AssetUtils {
    public static String readText(Context context, String asset) {
        // try-with-resources closes the asset stream on success and on IOException alike.
        try (InputStream in = context.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // A read may return fewer bytes than the buffer holds, so only the first n bytes of
            // each chunk are copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding runs once, after all bytes are collected, so a multi-byte UTF-8 character
            // split across two chunks still decodes whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
