/*
 * Resolves named folders under the app's files directory, creating them on demand. It deletes
 * files or whole folder trees recursively, and forwards asset reads to AssetUtils.
 */
package com.soltebex.txutils.util;

import android.content.Context;

import com.soltebex.txutils.TxSdk;

import java.io.File;

/**
 * 应用目录下的文件夹和文件
 */
public class FileUtils {

    /**
     * 应用文件目录(优先外部存储)下的文件夹，不存在时创建；无法创建时返回null
     */
    public static File getDir(String name) {
        // Requires TxSdk to have been given a Context before the first call.
        Context context = TxSdk.getInstance().getContext();
        // getExternalFilesDir returns null when external storage is unavailable, so internal app
        // storage is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        // An existing folder is returned as is; null is returned only when the folder is missing
        // and mkdirs also fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static String getDirPath(String name) {
        File dir = getDir(name);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static String getPath(String name) {
        return getDirPath(name);
    }

    /**
     * 删除文件或整个文件夹
     */
    public static void delete(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    /**
     * Children are removed first because File.delete cannot remove a non-empty directory;
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String readAsset(Context context, String asset) {
        return AssetUtils.readText(context, asset);
    }

    public static String readAssetFile(Context context, String asset) {
        return AssetUtils.readText(context, asset);
    }
}
