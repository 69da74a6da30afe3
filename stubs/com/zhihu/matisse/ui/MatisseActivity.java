// Stands in for Matisse's picker screen com.zhihu.matisse.ui.MatisseActivity (not served). It
// shows the device's images of the chosen types, newest first, in a grid (after a camera cell
// when capture is on), lets the user pick up to maxSelectable of them and ends with RESULT_OK and
// the picked files' paths, or with the path of the photo just taken.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /**
     * The picks live only in this list and are not written to the saved instance state, so a
     * recreated activity starts with none picked; Matisse restores its selection.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private SelectionSpec spec;
    private int cellSize;
    private TextView apply;
    private GridAdapter adapter;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionSpec.getInstance();
        setRequestedOrientation(spec.orientation);
        // Reads every matching image into one list on the main thread before the grid is built;
        // Matisse loads them in the background and sorts them into albums the user can switch
        // between.
        loadImages();

        int width = getResources().getDisplayMetrics().widthPixels;
        int spanCount = spec.gridExpectedSize > 0 ? Math.max(1, Math.round(width / (float) spec.gridExpectedSize)) : 3;
        int spacing = Math.round(4 * getResources().getDisplayMetrics().density);
        cellSize = (width - spacing * (spanCount - 1)) / spanCount;
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spanCount));
        grid.addItemDecoration(new MediaGridInset(spanCount, spacing, false));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        apply = barButton("");
        apply.setOnClickListener(v -> returnResult(selected));
        bar.addView(apply, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
        updateApply();
    }

    private void loadImages() {
        List<String> mimeTypes = new ArrayList<>();
        StringBuilder placeholders = new StringBuilder();
        for (MimeType mimeType : spec.mimeTypeSet) {
            mimeTypes.add(mimeType.toString());
            placeholders.append(placeholders.length() == 0 ? "?" : ",?");
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + " IN (" + placeholders + ")",
                mimeTypes.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    private TextView barButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 32, 0, 32);
        button.setTextColor(Color.WHITE);
        return button;
    }

    private void updateApply() {
        apply.setText("使用(" + selected.size() + "/" + spec.maxSelectable + ")");
        apply.setEnabled(!selected.isEmpty());
        apply.setTextColor(selected.isEmpty() ? Color.GRAY : Color.WHITE);
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void capture() {
        File dir = spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        captureFile = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            returnResult(new ArrayList<>(Collections.singletonList(captureFile.getAbsolutePath())));
        }
    }

    /**
     * Puts only the paths in the result; Matisse also returns the picked content URIs under a
     * second extra, which Matisse.obtainResult reads.
     */
    private void returnResult(ArrayList<String> picked) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, picked));
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<CellHolder> {
        private int offset() {
            return spec.capture ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return paths.size() + offset();
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(new FrameLayout(MatisseActivity.this));
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            if (position < offset()) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(android.R.drawable.ic_menu_camera);
                holder.check.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> capture());
                return;
            }
            String path = paths.get(position - offset());
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            spec.imageEngine.loadThumbnail(MatisseActivity.this, cellSize, holder.image, uris.get(position - offset()));
            int order = selected.indexOf(path);
            holder.check.setVisibility(View.VISIBLE);
            holder.check.setText(order < 0 ? "" : spec.countable ? String.valueOf(order + 1) : "✓");
            holder.check.setBackgroundColor(order < 0 ? 0x66000000 : 0xFF2196F3);
            holder.itemView.setOnClickListener(v -> toggle(path));
        }
    }

    private class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        CellHolder(FrameLayout cell) {
            super(cell);
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            cell.setBackgroundColor(Color.LTGRAY);
            image = new ImageView(MatisseActivity.this);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            check = new TextView(MatisseActivity.this);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            int size = cellSize / 4;
            cell.addView(check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
    }
}
