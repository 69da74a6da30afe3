/*
 * A text span that outlines its text with a rounded rectangle stroked in strokeColor and draws the
 * text in fillColor. radius serves both as the corner radius and as horizontal padding on each
 * side. getSize stores the measured width in the width field and draw reads it, so draw depends on
 * getSize having run first for the same text.
 */
package com.soltebex.sports_medicine.event.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class StrokeRoundSpan extends ReplacementSpan {

    private int strokeColor;
    private int fillColor;
    private int width;
    private int radius;

    public StrokeRoundSpan(int strokeColor, int fillColor, int radius) {
        super();
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // For example, text 80 px wide with radius 10 gives width 100 and a reserved size of 105.
        width = (int) (paint.measureText(text, start, end) + radius * 2);
        return width + 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        // The 2.5 px inset is half of the 5 px stroke, so the stroke's outer edge lands at the
        // span's left edge instead of before it. The box reaches 13 px beyond the ascent and
        // descent.
        RectF rect = new RectF(x + 2.5f, y + 2.5f + paint.ascent() - 13f, x + width, y + paint.descent() + 13f);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        // The text is drawn filled, using the caller's original stroke width.
        paint.setStrokeWidth(strokeWidth);
        canvas.drawText(text, start, end, x + radius, y, paint);

        paint.setColor(color);
    }
}
