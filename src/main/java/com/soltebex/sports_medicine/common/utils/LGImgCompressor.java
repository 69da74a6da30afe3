/*
 * Shrinks an image to fit a target box and a size limit in kilobytes, then writes a JPEG copy to a
 * temp directory. compress resolves the URL to a file path and reads only the image bounds. It
 * then picks an aspect-preserving target size and a subsampling factor, decodes and scales the
 * image, rotates it by its EXIF orientation, and lowers JPEG quality until the bytes fit.
 * compressAsync runs the same work on an AsyncTask and reports through the listener set with
 * setCompressListener: onCompressStart first, then onCompressEnd with a CompressResult. Any
 * failure yields a null path, which the async path turns into RESULT_ERROR.
 */
package com.soltebex.sports_medicine.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.soltebex.txutils.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LGImgCompressor {
    /**
     * create stores the application context here, so the compressor does not keep an activity
     * alive; the public constructor stores whatever context it is given.
     */
    private Context context;
    private LGImgCompressor self = null;
    private CompressListener compressListener;

    public LGImgCompressor(Context context) {
        this.context = context;
    }

    public static LGImgCompressor create(Context context) {
        context = context.getApplicationContext();
        return new LGImgCompressor(context);
    }

    public LGImgCompressor setCompressListener(CompressListener c) {
        this.compressListener = c;
        return this;
    }

    /**
     * Queries the content resolver for the URL and, if there is no cursor, falls back to the URL's
     * path part. An empty result or a missing DATA column gives null.
     */
    private String getRealPath(String fileUrl) {
        Uri uri = Uri.parse(fileUrl);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (index < 0) {
                return null;
            }
            return cursor.getString(index);
        } finally {
            // Closing in finally releases the cursor on every return path.
            cursor.close();
        }
    }

    /**
     * Returns the output file path, or null when decoding, reading EXIF data or writing fails;
     * outMaxSize is in kilobytes.
     */
    public String compress(String fileUrl, int outWidth, int outHeight, int outMaxSize) {
        String realPath = getRealPath(fileUrl);
        int orientation;
        Bitmap bitmap;
        //get width and height
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;//set true only get bitmap params
        bitmap = BitmapFactory.decodeFile(realPath, opts);

        float realWidth = opts.outWidth;
        float realHeight = opts.outHeight;
        float inTargetW = outWidth;
        float inTargetH = outHeight;

        float inRealRatio = realWidth / realHeight;
        float inTargetRatio = inTargetW / inTargetH;
        // For example, a 4000x3000 source in a 1000x1000 box has ratio 1.33 against 1, so the
        // width stays 1000 and the height becomes 1000 / 1.33 = 750. A source already inside the
        // box keeps its own size.
        if (realWidth > inTargetW || realHeight > inTargetH) {
            if (inRealRatio < inTargetRatio) {
                inTargetW = inTargetH * inRealRatio;
            } else if (inRealRatio > inTargetRatio) {
                inTargetH = inTargetW / inRealRatio;
            }
        } else {
            inTargetW = realWidth;
            inTargetH = realHeight;
        }
        //calculate sample size
        opts.inSampleSize = bestSampleSize(opts, inTargetW, inTargetH);
        //get bitmap
        opts.inJustDecodeBounds = false;
        try {
            // OutOfMemoryError is caught so that a decode too large for memory returns null
            // instead of crashing.
            bitmap = BitmapFactory.decodeFile(realPath, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        //resize
        Bitmap compressBitmap = Bitmap.createScaledBitmap(bitmap, (int) inTargetW, (int) inTargetH, true);
        if (compressBitmap != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        bitmap = compressBitmap;
        //rotate if need compress picture
        Bitmap rotateBitmap;
        try {
            ExifInterface exif = new ExifInterface(realPath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // For orientations other than the three handled, the matrix stays identity and the
            // image keeps its size and direction.
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            rotateBitmap = null;
        }
        if (rotateBitmap == null) {
            return null;
        }
        //compress picture
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 100 until the JPEG fits. For example, a 900 KB image with a 300
        // KB limit is re-encoded at 90, 80 and so on, stopping at the first quality that yields at
        // most 300 KB. Size is whole kilobytes from integer division, and at quality 0 the loop
        // ends even if the image is still too large.
        while (baos.toByteArray().length / 1024 > outMaxSize) {
            baos.reset();
            quality = Math.max(0, quality - 10);
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality == 0) break;
        }
        if (!rotateBitmap.isRecycled()) {
            rotateBitmap.recycle();
            rotateBitmap = null;
        }
        // The output name equals the source file name, so a later compression of a file with the
        // same name writes to the same path.
        String outPath = buildOutputPath(realPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            byte[] data = baos.toByteArray();
            bos.write(data);
            bos.flush();
            // The path is returned only after flush has pushed the buffered bytes to the file
            // stream; write failures fall through to the final null.
            return outPath;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Uses the smaller of the rounded width and height ratios. For example, 4000x3000 to 1000x750
     * gives round(4) and round(4), so the factor is 4 and the decode is 1000x750. Taking the
     * smaller factor follows the side that needs less reduction.
     */
    private int bestSampleSize(BitmapFactory.Options opts, float outWidth, float outHeight) {
        int size = 1;
        float realWidth = opts.outWidth;
        float realHeight = opts.outHeight;
        if (realWidth > outWidth || realHeight > outHeight) {
            int sh = Math.round(realWidth / outWidth);
            int sv = Math.round(realHeight / outHeight);
            size = Math.min(sh, sv);
        }
        return size;
    }

    private String buildOutputPath(String srcPath) {
        File srcFile = new File(srcPath);
        // The temp directory is created on demand before the output path is built.
        File dir = new File(FileUtils.getDirPath("temp"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator + srcFile.getName();
    }

    public void compressAsync(String fileUrl, int outWidth, int outHeight, int outMaxSize) {
        // The sizes travel as strings because the task takes String varargs; doCompress parses
        // them back in the same order.
        new CompressTask().execute(fileUrl, "" + outWidth, "" + outHeight, "" + outMaxSize);
    }

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult result);
    }

    private class CompressTask extends AsyncTask<String, Void, CompressResult> {
        @Override
        protected CompressResult doInBackground(String... strings) {
            return this.doCompress(strings);
        }

        /**
         * Any exception from compress is swallowed and leaves the path null, which marks the
         * result RESULT_ERROR; otherwise the status keeps its RESULT_OK default.
         */
        protected CompressResult doCompress(String... strings) {
            String fileUrl = strings[0];
            int outWidth = Integer.parseInt(strings[1]);
            int outHeight = Integer.parseInt(strings[2]);
            int outMaxSize = Integer.parseInt(strings[3]);
            CompressResult result = new CompressResult();
            String outPath = null;
            try {
                outPath = compress(fileUrl, outWidth, outHeight, outMaxSize);
            } catch (Exception e) {
            }
            result.setSrcPath(fileUrl);
            result.setOutPath(outPath);
            if (outPath == null) result.setStatus(CompressResult.RESULT_ERROR);
            return result;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (compressListener != null) {
                compressListener.onCompressStart();
            }
        }

        @Override
        protected void onPostExecute(CompressResult result) {
            super.onPostExecute(result);
            deliverResult(result);
        }

        protected void deliverResult(CompressResult result) {
            if (compressListener != null) {
                compressListener.onCompressEnd(result);
            }
        }
    }

    /**
     * Result of one async compression: the source URL, the output path and a status.
     */
    public static class CompressResult implements Parcelable {

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final Creator<CompressResult> CREATOR = new Creator<CompressResult>() {
            @Override
            public CompressResult createFromParcel(Parcel source) {
                return fromParcel(source);
            }

            @Override
            public CompressResult[] newArray(int size) {
                return newArrayOf(size);
            }

            public CompressResult fromParcel(Parcel source) {
                return new CompressResult(source);
            }

            public CompressResult[] newArrayOf(int size) {
                return new CompressResult[size];
            }
        };
        private int status = RESULT_OK;
        private String srcPath, outPath;

        public CompressResult() {
        }

        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other corrupts the result.
         */
        protected CompressResult(Parcel in) {
            this.status = in.readInt();
            this.srcPath = in.readString();
            this.outPath = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.srcPath);
            dest.writeString(this.outPath);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSrcPath(String srcPath) {
            this.srcPath = srcPath;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }
    }

}
