// Stand-in for NineGridView (com.lzy.ninegrid), not served by any registry:
// lays out up to nine square thumbnails, loaded with Glide, one to three a row (four as two rows
// of two). Written from the app's calls.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Reuses or adds one ImageView for each picture up to nine, loads each thumbnail with Glide, and
 * makes cells a third of the width less spacing, or two thirds for a lone picture, in two columns
 * for four.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;

    private final int mSpacing;
    private int mCount;
    private int mColumns;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        List<ImageInfo> images = adapter.getImageInfo();
        mCount = images == null ? 0 : Math.min(images.size(), MAX_SIZE);
        mColumns = mCount == 4 ? 2 : Math.min(mCount, 3);
        for (int i = 0; i < mCount; i++) {
            ImageView cell;
            if (i < getChildCount()) {
                cell = (ImageView) getChildAt(i);
            } else {
                cell = new ImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(cell);
            }
            Glide.with(getContext()).load(images.get(i).getThumbnailUrl()).into(cell);
        }
        if (getChildCount() > mCount) removeViews(mCount, getChildCount() - mCount);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (mCount > 0) {
            // A picture alone takes two thirds of the width, so it is no bigger than two cells.
            mCellSize = mCount == 1 ? width * 2 / 3 : (width - 2 * mSpacing) / 3;
            int rows = (mCount + mColumns - 1) / mColumns;
            height = rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mSpacing);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
