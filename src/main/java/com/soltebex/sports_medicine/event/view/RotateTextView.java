/*
 * Draws its text rotated 45 degrees counter-clockwise about the view's centre, then shifted along
 * the rotated axis.
 */
package com.soltebex.sports_medicine.event.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot uses integer division. For example, a 90 by 40 view rotates about (45, 20).
        canvas.rotate(-45,getMeasuredWidth()/2,getMeasuredHeight()/2);

        // The translate comes after the rotate, so the shift of one third of the width (30 for
        // width 90) runs along the tilted x axis.
        canvas.translate(getMeasuredWidth()/3,0);

        super.onDraw(canvas);
    }
}
