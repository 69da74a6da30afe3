// Stands in for the Luban image compressor top.zibin.luban.Luban (not served). launch() works on
// the calling thread and answers once for every path: an image larger than ignoreBy KB that the
// filter lets through is scaled to at most 1280 px on its longer side and saved as JPEG in the
// target folder; every other file (small, filtered out, or not an image it can decode) comes back
// as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private final List<String> paths = new ArrayList<>();
    private String targetDir;
    private int ignoreBy = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.targetDir = context.getCacheDir().getAbsolutePath();
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private File compress(File file) throws IOException {
        if (file.length() <= ignoreBy * 1024L) return file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return file;
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file;
        File out = new File(targetDir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private void launch() {
        if (listener != null) listener.onStart();
        for (String path : paths) {
            File file = new File(path);
            try {
                if (predicate == null || predicate.apply(path)) file = compress(file);
            } catch (IOException e) {
                if (listener != null) listener.onError(e);
                continue;
            }
            if (listener != null) listener.onSuccess(file);
        }
    }

    public static class Builder {
        private final Luban luban;

        Builder(Context context) {
            luban = new Luban(context);
        }

        public Builder load(List<String> paths) {
            luban.paths.addAll(paths);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            luban.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            luban.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            luban.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            luban.listener = listener;
            return this;
        }

        public void launch() {
            luban.launch();
        }
    }
}
