// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry:
// a banner that pages its items sideways through the creator's holders, shows a dot a page, turns
// on its own between startTurning and stopTurning (not while touched) and reports page clicks.
// Written from the app's calls; only the members it uses.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private static final long TURNING_TIME = 5000;

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mIndicator;
    private CBViewHolderCreator mCreator;
    private List<T> mDatas = new ArrayList<>();
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private int mCurrentPage;
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            int count = mDatas.size();
            if (count > 1) {
                int next = (mCurrentPage + 1) % count;
                // At the last page this stub jumps back to the first without animation, unlike the
                // library's banner, whose pages loop by default so turning keeps moving forward.
                if (next == 0) {
                    mPager.scrollToPosition(0);
                    setCurrentPage(0);
                } else {
                    mPager.smoothScrollToPosition(next);
                }
            }
            postDelayed(this, TURNING_TIME);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View page = mSnapHelper.findSnapView(mLayoutManager);
                if (page != null) setCurrentPage(mLayoutManager.getPosition(page));
            }
        });
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(margin, margin, margin, margin);
        addView(mIndicator, params);
    }

    /** The banner keeps the list: after changing it, call notifyDataSetChanged. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas;
        mPager.setAdapter(new PageAdapter());
        mCurrentPage = 0;
        buildIndicator();
        return this;
    }

    /** Dot images: {unselected, selected}. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        mIndicatorIds = pageIndicatorId;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? RelativeLayout.TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? RelativeLayout.TRUE : 0);
        mIndicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void notifyDataSetChanged() {
        if (mPager.getAdapter() != null) mPager.getAdapter().notifyDataSetChanged();
        if (mCurrentPage >= mDatas.size()) mCurrentPage = 0;
        buildIndicator();
    }

    public ConvenientBanner<T> startTurning() {
        stopTurning();
        mTurning = true;
        postDelayed(mTurnTask, TURNING_TIME);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    /** A touch holds the turning, which goes on when the finger is lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTurning) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, TURNING_TIME);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setCurrentPage(int page) {
        mCurrentPage = page;
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorIds[i == page ? 1 : 0]);
        }
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mIndicatorIds == null || mDatas.size() < 2) return;
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            mIndicator.addView(dot);
        }
        setCurrentPage(mCurrentPage);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Holder holder = mCreator.createHolder(page);
            page.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
