/*
 * Bottom tab bar that inflates a fixed layout, collects its LinearLayout children as up to five
 * tabs (icon at child 0, text at child 1) and fills them from CustomTabEntity data given to
 * setTabData. Clicks, or page changes from a linked ViewPager, go through setCurrentTab, which
 * redraws the old and new tabs and then calls the OnTabSelectListener. The tab at animPosition is
 * shown differently: choosing it enlarges its icon with a bounce and fades its text out, and
 * leaving it shrinks the icon back. The animation uses heights captured in onSizeChanged, so it
 * needs layout to have happened first.
 */
package com.soltebex.txutils_ui.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

import java.util.ArrayList;

public class BounceTabLayout extends ConstraintLayout {

    private final Context mContext;
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private OnTabSelectListener mListener;

    /**
     * Tabs in layout order, indexed by the tag each carries; sized for five, so the inflated
     * layout may hold at most five LinearLayout children.
     */
    private LinearLayout[] layouts;

    private int mBackgroundColor;
    private int mTextSelectColor;
    private int mTextUnselectColor;

    private float mTextSize;
    private float mPaddingtop;
    private float mPaddingbottom;

    /**
     * Measured heights of the first tab's icon and of the first tab itself, set in onSizeChanged
     * and used to resize the animated tab.
     */
    private int iconHeight;
    private int layoutHeight;

    /**
     * Index treated as current; it starts at 1, so that tab counts as selected before any call,
     * and choosing it first reports a reselect.
     */
    private int lastPosition = 1;
    /**
     * The one tab whose selection is shown by the bounce animation instead of an icon swap.
     */
    private int animPosition = 2;
    /**
     * True while the animated tab is enlarged; startBounceAnim compares against it to skip a
     * request for the state already reached.
     */
    private boolean animStateChange = false;

    public BounceTabLayout(Context context) {
        this(context, null);
    }

    public BounceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Clipping is turned off so the enlarged icon can draw past its tab's and this view's
        // bounds.
        setClipChildren(false);
        setClipToPadding(false);
        // Assigned before obtainAttributes, whose sp2px and dp2px defaults read resources through
        // mContext.
        this.mContext = context;
        obtainAttributes(context, attrs);
        // Inflation must come before initLayout, which walks the children it adds and applies the
        // attribute values read above.
        LayoutInflater.from(mContext).inflate(R.layout.tablayout_bounce, this);
        initLayout();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BounceTabLayout);
        mBackgroundColor = a.getColor(R.styleable.BounceTabLayout_bounce_tl_background_color, Color.WHITE);
        mTextSelectColor = a.getColor(R.styleable.BounceTabLayout_bounce_tl_text_select_color, Color.BLUE);
        mTextUnselectColor = a.getColor(R.styleable.BounceTabLayout_bounce_tl_text_unselect_color, Color.GRAY);
        mTextSize = a.getDimension(R.styleable.BounceTabLayout_bounce_tl_textsize, sp2px(12));
        mPaddingtop = a.getDimension(R.styleable.BounceTabLayout_bounce_tl_paddingtop, dp2px(4));
        mPaddingbottom = a.getDimension(R.styleable.BounceTabLayout_bounce_tl_paddingbottom, dp2px(4));
        a.recycle();
    }

    /**
     * 初始化布局
     */
    public void initLayout() {
        layouts = new LinearLayout[5];
        findViewById(R.id.fl_background).setBackgroundColor(mBackgroundColor);
        // Only LinearLayout children become tabs; position counts them apart from i, so other
        // children leave no gaps in layouts.
        for (int i = 0, position = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof LinearLayout) {
                final LinearLayout item = (LinearLayout) v;
                // Each tab must hold its ImageView at child 0 and TextView at child 1; any other
                // shape fails these casts.
                TextView textView = (TextView) item.getChildAt(1);
                textView.setTextColor(mTextUnselectColor);
                // mTextSize is already in pixels, so it is applied as px after truncation to int.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) mTextSize);
                item.setPadding(0, (int) mPaddingtop, 0, (int) mPaddingbottom);
                // The tag carries the tab's index so the click handler can pass it to
                // setCurrentTab.
                item.setTag(position);
                layouts[position++] = item;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int cur = (int) item.getTag();
                        setCurrentTab(cur);
                    }
                });
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes are read from tab 0 once this view has a size; every later animation computes the
        // animated tab's height from these two values.
        iconHeight = ((ImageView) layouts[0].getChildAt(0)).getMeasuredHeight();
        layoutHeight = layouts[0].getMeasuredHeight();
    }

    /**
     * Shows a tab as selected or not by swapping the entity's icon and the text colour; needs
     * setTabData to have supplied an entity at position.
     */
    private void setLayoutChecked(boolean isChecked, int position) {
        LinearLayout linearLayout = layouts[position];
        ImageView imageView = (ImageView) linearLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout.getChildAt(1);
        CustomTabEntity tabEntity = mTabEntitys.get(position);
        imageView.setImageResource(isChecked ? tabEntity.getTabSelectedIcon() : tabEntity.getTabUnselectedIcon());
        textView.setTextColor(isChecked ? mTextSelectColor : mTextUnselectColor);
    }

    /**
     * Enlarges (reduce true) or restores (reduce false) the icon of the tab at animPosition:
     * enlarging scales it from 1 to 2.6 with a bounce, fades it in from 0 and fades the text out;
     * restoring runs linearly back to scale 1 and fades the text in.
     */
    private void startBounceAnim(final boolean reduce) {
        // A call for the state already shown does nothing, so setCurrentTab can request a restore
        // on every move away without replaying it.
        if (reduce == animStateChange) return;
        animStateChange = reduce;
        final ImageView imageView = (ImageView) layouts[animPosition].getChildAt(0);
        final TextView textView = (TextView) layouts[animPosition].getChildAt(1);
        AnimatorSet animatorSet = new AnimatorSet();
        float start = reduce ? 1 : 2.6f;
        float end = reduce ? 2.6f : 1;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(imageView, "alpha", reduce ? 0 : 1, 1).setDuration(1000),
                ObjectAnimator.ofFloat(imageView, "scaleX", start, end),
                ObjectAnimator.ofFloat(imageView, "scaleY", start, end)
        );
        animatorSet.setInterpolator(reduce ? new BounceInterpolator() : new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // These fields are filled when the listener is created, before the set starts, so the
            // params and both drawables belong to the animated tab at that moment.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layouts[animPosition].getLayoutParams();
            CustomTabEntity tabEntity = mTabEntitys.get(animPosition);
            Drawable unselectedDrawable = ContextCompat.getDrawable(mContext, tabEntity.getTabUnselectedIcon());
            Drawable selectedDrawable = ContextCompat.getDrawable(mContext, tabEntity.getTabSelectedIcon());

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (reduce) {
                    // Grows the tab so the enlarged icon has room; e.g. layoutHeight 120 and
                    // iconHeight 48 give 120 + 72 = 192 px.
                    params.height = (int) (layoutHeight + iconHeight * 1.5f);
                    layouts[animPosition].setLayoutParams(params);
                    imageView.setImageDrawable(selectedDrawable);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!reduce) {
                    // Height and icon are reset only after the shrink finishes, so the tab keeps
                    // its room while the icon scales down.
                    params.height = layoutHeight;
                    layouts[animPosition].setLayoutParams(params);
                    imageView.setImageDrawable(unselectedDrawable);
                }
            }
        });
        // Set on the whole set, this 300 ms replaces each child's duration, including the 1000 ms
        // given to the alpha animator.
        animatorSet.setDuration(300);
        animatorSet.start();
        // Runs outside the set, so it keeps its own 500 ms duration and is not driven by the set's
        // interpolator.
        ObjectAnimator.ofFloat(textView, "alpha", reduce ? 1 : 0, reduce ? 0 : 1).setDuration(500).start();
    }

    /**
     * 设置tab数据
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Input is checked before clearing, so the current tabs are kept when it is rejected.
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        // Entries are copied into the held list, so later changes to the caller's list are not
        // seen.
        this.mTabEntitys.clear();
        this.mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Sets each tab's title and unselected icon by index; selection state is not reapplied,
        // and the list must not have more entries than layouts has tabs.
        for (int i = 0; i < mTabEntitys.size(); i++) {
            LinearLayout linearLayout = layouts[i];
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
            TextView textView = (TextView) linearLayout.getChildAt(1);
            CustomTabEntity tabEntity = mTabEntitys.get(i);
            imageView.setImageResource(tabEntity.getTabUnselectedIcon());
            textView.setText(tabEntity.getTabTitle());
        }
    }

    /**
     * 选中
     */
    public void setCurrentTab(int position) {
        // Choosing the current index only reports a reselect; nothing is redrawn.
        if (position == lastPosition) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // The old tab is drawn unselected first; e.g. from 2 to 0, tab 2 is unselected,
        // startBounceAnim(false) shrinks it, then tab 0 gets its selected icon and colour.
        setLayoutChecked(false, lastPosition);
        if (position == animPosition) {
            startBounceAnim(true);
        } else {
            startBounceAnim(false);
            setLayoutChecked(true, position);
        }
        // Updated before the listener runs, so a page change it triggers for the same index is
        // ignored by the pager's listener in setUpViewPager.
        lastPosition = position;
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    /**
     * 关联ViewPage
     */
    public void setUpViewPager(ViewPager viewPager) {
        setUpViewPager(viewPager, null);
    }

    /**
     * Links the pager both ways by installing its own OnTabSelectListener, which replaces any set
     * earlier; the optional listener receives the forwarded events.
     */
    public void setUpViewPager(final ViewPager viewPager, final OnTabSelectListener onTabSelectListener) {
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager is moved first, then the caller's listener is told.
                viewPager.setCurrentItem(position);
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabSelect(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabReselect(position);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tabs in step with swipes; an index that is already current is ignored.
                if (position != lastPosition) {
                    setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置监听
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * dp px
     */
    protected int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest; e.g. 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp px
     */
    protected int sp2px(float spValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding with the font scale; e.g. 12 sp at 2.625 gives 31.5 + 0.5 = 32.
        return (int) (spValue * fontScale + 0.5f);
    }

}
