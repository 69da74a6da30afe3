/*
 * A text span that draws its characters in textColor over a rounded rectangle filled with
 * backgroundColor, and reserves extra width for that box.
 */
package com.soltebex.sports_medicine.event.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Reserves 60 px beyond the text width, while draw uses 20 px of that for the box, so a
        // gap follows the span. For example, text 100 px wide takes 160 px and its box spans 120
        // px.
        return (int) paint.measureText(text, start, end) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();

        paint.setColor(backgroundColor);
        int width1 = (int) paint.measureText(text, start, end);
        // The box reaches 40 px above top and 40 px below bottom, beyond the line's own bounds,
        // and its corners have a radius of 15.
        RectF rect = new RectF(x, top - 40, x + width1 + 20, bottom + 40);
        canvas.drawRoundRect(rect, 15, 15, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 10, y, paint);

        // The original colour is restored so later text drawn with the shared Paint keeps it.
        paint.setColor(color);
    }
}
