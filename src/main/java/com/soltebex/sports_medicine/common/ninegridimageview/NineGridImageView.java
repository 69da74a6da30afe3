/*
 * A LinearLayout that inflates a RecyclerView and lays it out as a 3-column image grid with two
 * modes. initShow lists existing image strings for browsing, and initUpload lets the user pick up
 * to maxPic local images. One of the two init methods must run before any other public method,
 * because mAdapter is only created there. onActivityResult and closeResource also need initUpload,
 * since that is where mUploadImage is made. In upload mode, tapping the trailing add item starts
 * the picker, and the host forwards its result here, where the picked paths are appended.
 * getPathList and compressImage then hand those paths on.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.sports_medicine.common.utils.LGImgCompressor;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件，支持展示和上传两种模式
 */
public class NineGridImageView extends LinearLayout {
    /**
     * Request code given to the picker; the host activity's result for it must be passed to
     * onActivityResult below.
     */
    public static final int CHOOSE_IMAGE = 0x99;

    private NineGridAdapter mAdapter;
    /**
     * Drawable resource id for the add item, read from the styled attribute at index 0.
     */
    private int addTage;
    /**
     * Maximum number of images in upload mode, default 6; the add item is dropped once this many
     * are present.
     */
    private int maxPic;
    //是否是上传模式
    private boolean upload;

    private ImagePicker mUploadImage;
    private RecyclerView rv;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        setClipChildren(false);
        setClipToPadding(false);
        obtainAttributes(context, attrs);
        // Inflation must come before initLayout, which looks up the RecyclerView by R.id.rv inside
        // the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.upload_image_view, this);
        initLayout();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.uploadImageView);
        // 索引 1：最大图片数，索引 0：添加按钮图片
        maxPic = ta.getInteger(1, 6);
        addTage = ta.getResourceId(0, R.mipmap.group_add_question_add);
        //一定要回收
        ta.recycle();
    }

    public void initLayout() {
        rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setItemAnimator(null);
    }


    public void initShow(Activity context, List<String> list) {
        upload = false;
        List<NineGrid> coverList = new ArrayList<>();
        for (String s : list) {
            coverList.add(new NineGrid(s));
        }
        mAdapter = new NineGridAdapter(coverList, false);

        // Tapping a picture opens the browser at that position over every image the adapter
        // reports.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ImageBrowseActivity.newInstance(context, position, mAdapter.getImageList()));
        RecyclerUtils.setGrildLayout(context, 3, rv, mAdapter);
    }

    public void initUpload(Activity context) {
        upload = true;
        mUploadImage = new ImagePicker(context);
        List<NineGrid> coverList = new ArrayList<>();
        coverList.add(new NineGrid(true));
        mAdapter = new NineGridAdapter(coverList, true, addTage);
        // Stable ids together with the null item animator set in initLayout keep the grid from
        // animating as items are added and removed.
        mAdapter.setHasStableIds(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The picker only opens from the add item while the count, add item included, is at
            // most maxPic; any other tap browses.
            if (mAdapter.getItem(position).isAddTag() && (mAdapter.getItemCount() <= maxPic)) {
                // Free slots: with maxPic 6 and 3 items (2 images plus the add item), num = 6 - 3
                // + 1 = 4.
                int num = maxPic - mAdapter.getItemCount() + 1;
                mUploadImage.startPicker(num, CHOOSE_IMAGE, true);
            } else {
                ImageBrowseActivity.newInstance(context, position, mAdapter.getImageList());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
            // A removal may free a slot, so the add item is restored unless the last item already
            // is one. Example: 6 images and no add item, remove one, 5 < 6, the last is an image,
            // so an add item is appended.
            if (mAdapter.getItemCount() < maxPic) {
                int i = mAdapter.getItemCount();
                if ((mAdapter.getItemCount() != 0) && mAdapter.getItem(i - 1).isAddTag()) {
                    return;
                }
                mAdapter.addData(new NineGrid(true));
            }
        });
        RecyclerUtils.setGrildLayout(context, 3, rv, mAdapter);
    }

    /**
     * 图片选择的回调要在拓展类调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mUploadImage.onActivityResult(requestCode, resultCode, data, (status, paths) -> {
            // The add item is taken off the end first so new pictures go before it.
            int last = mAdapter.getItemCount() - 1;
            if (mAdapter.getItem(last).isAddTag()) {
                mAdapter.remove(last);
            }

            List<NineGrid> newList = new ArrayList<>();
            for (String path : paths) {
                newList.add(new NineGrid(path, false));
            }
            // After that removal the count is images only. With maxPic 6, 2 images and 4 picked, 6
            // is not below 6, so no add item is re-added and the grid is full.
            if ((mAdapter.getItemCount() + paths.size()) < maxPic) {
                newList.add(new NineGrid(true));
            }

            mAdapter.addData(newList);
            // Closes the progress dialog through ProgressUtils once the picked items are in the
            // grid.
            ProgressUtils.dismissProgressDialog();
        });
    }

    public List<String> getPathList() {
        List<String> list = new ArrayList<>();
        for (NineGrid nineGrid : mAdapter.getData()) {
            // Only entries with a non-empty local path are returned, so the add item and URL-only
            // entries are skipped.
            if (!TextUtils.isEmpty(nineGrid.getPath())) {
                list.add(nineGrid.getPath());
            }
        }
        return list;
    }

    // 展示模式下，触点不在任何子项上时拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (upload) {
            return super.onInterceptTouchEvent(ev);
        }
        // Raw screen coordinates are used because isTouchPointInView compares them with
        // getLocationOnScreen.
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        RecyclerView.LayoutManager manager = rv.getLayoutManager();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View view = manager.getChildAt(i);
            if (isTouchPointInView(view, rawX, rawY)) {
                return super.onInterceptTouchEvent(ev);
            }
        }
        // The touch hit no grid child, so this layout keeps the event and the RecyclerView does
        // not receive it.
        return true;
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Bounds use the measured size and are inclusive on every edge.
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    public void closeResource() {
        // Deletes the picker's temporary directory; mUploadImage exists only after initUpload.
        mUploadImage.clearTempDir();
    }

    // 图片压缩后回调
    public interface CompressImageInterface {
        void onSuccess(int err, List<String> list);
    }

    public void compressImage(Activity activity, final CompressImageInterface compressInterface) {
        if (activity == null) {
            return;
        }
        // With no local paths the callback fires at once with an empty list and nothing is
        // compressed.
        if (getPathList().isEmpty()) {
            compressInterface.onSuccess(-1, new ArrayList<>());
            return;
        }
        final List<String> compressList = new ArrayList<>();
        for (String path : getPathList()) {
            // Each path is compressed on its own asynchronous job, all sharing compressList.
            LGImgCompressor.create(activity).setCompressListener(new LGImgCompressor.CompressListener() {
                @Override
                public void onCompressStart() {
                }

                @Override
                public void onCompressEnd(LGImgCompressor.CompressResult compressResult) {
                    // Output paths are collected in the order the callbacks arrive, which need not
                    // match input order.
                    compressList.add(compressResult.getOutPath());
                    // The list of paths is rebuilt on every callback, and the result is reported
                    // only when the number of outputs equals it.
                    if (compressList.size() == getPathList().size()) {
                        if (compressInterface != null) {
                            compressInterface.onSuccess(-1, compressList);
                        }
                    }
                }
            }).compressAsync(Uri.fromFile(new File(path)).toString(), 360, 540, 80);
        }
    }

}
