/*
 * Draws a three-step progress header whose highlighted steps come from an integer mode attribute.
 * The constructor reads mode, inflates the step layout into this view and then applies the state;
 * applyState needs both the mode and the inflated children, so that order matters. Each step is a
 * circle image with a label, and connector images sit between steps; mode 0 highlights step one,
 * mode 1 steps one and two with the first connector, mode 2 everything.
 */
package com.soltebex.sports_medicine.group.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.util.DensityUtil;

public class CreatGroupTab extends ConstraintLayout {

    private int mode;
    private final Context context;
    private TextView middleText;

    public CreatGroupTab(Context context) {
        this(context, null);
    }

    public CreatGroupTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreatGroupTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        this.context = context;
        readAttributes(context, attrs);
        LayoutInflater.from(this.context).inflate(R.layout.creat_group_tab, this);
        applyState();
    }

    /**
     * Reads the first attribute of the CreatGroupTab styleable as mode, defaulting to 0 when
     * unset, and recycles the TypedArray as Android requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreatGroupTab);
        mode = typedArray.getInteger(0, 0);
        typedArray.recycle();
    }


    /**
     * Looks up the inflated children on every call and sets padding of 10 dp top and 20 dp bottom.
     * For a mode outside 0 to 2 no branch runs, so no image or colour is changed; every call also
     * assigns middleText, which setMiddleMsg relies on.
     */
    public void applyState() {
        int paddingTop = DensityUtil.dp2px(context, 10);
        int paddingBottom = DensityUtil.dp2px(context, 20);
        setPadding(0, paddingTop, 0, paddingBottom);
        ImageView iv1 = (ImageView) findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) findViewById(R.id.iv3);
        ImageView iv4 = (ImageView) findViewById(R.id.iv4);
        ImageView iv5 = (ImageView) findViewById(R.id.iv5);
        TextView tv1 = (TextView) findViewById(R.id.tv1);
        middleText = (TextView) findViewById(R.id.tv2);
        TextView tv3 = (TextView) findViewById(R.id.tv3);
        int checkedColor = Color.parseColor("#4ccb7f");
        int normalColor = Color.parseColor("#bcbcbc");
        if (mode == 0) {
            setImageResources(R.mipmap.group_add_green_circle, iv1);
            setImageResources(R.mipmap.group_add_grey_circle, iv3, iv5);
            setImageResources(R.drawable.group_add_grey_rectangle_shape, iv2, iv4);
            setTextColors(checkedColor, tv1);
            setTextColors(normalColor, middleText, tv3);
        } else if (mode == 1) {
            setImageResources(R.mipmap.group_add_green_circle, iv1, iv3);
            setImageResources(R.mipmap.group_add_grey_circle, iv5);
            setImageResources(R.drawable.group_add_green_rectangle_shape2, iv2);
            setImageResources(R.drawable.group_add_grey_rectangle_shape, iv4);
            setTextColors(checkedColor, tv1, middleText);
            setTextColors(normalColor, tv3);
        } else if (mode == 2) {
            setImageResources(R.mipmap.group_add_green_circle, iv1, iv3, iv5);
            setImageResources(R.drawable.group_add_green_rectangle_shape2, iv2, iv4);
            setTextColors(checkedColor, tv1, middleText, tv3);
        }
    }

    /**
     * Gives every listed image the same resource, so one call can cover several steps.
     */
    private void setImageResources(int res, ImageView... iv) {
        for (ImageView view : iv) {
            view.setImageResource(res);
        }
    }

    private void setTextColors(int colorId, TextView... tv) {
        for (TextView textView : tv) {
            textView.setTextColor(colorId);
        }
    }

    /**
     * Changes only the middle label's text; its colour still follows mode.
     */
    public void setMiddleMsg(String msg) {
        middleText.setText(msg);
    }

}
