// Stands in for Scissors' com.lyft.android.scissors.CropView (not served): an ImageView that
// fills a centred viewport of the given width/height ratio with its image, dims what lies
// outside it, and crops to it. The image is not moved or zoomed by touch.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropView extends ImageView {
    private final Paint dim = new Paint();
    private float viewportRatio = 1;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        dim.setColor(Color.argb(160, 0, 0, 0));
    }

    /** Width divided by height of the viewport. */
    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
        invalidate();
    }

    private Rect viewport() {
        int width = getWidth();
        int height = Math.round(width / viewportRatio);
        if (height > getHeight()) {
            height = getHeight();
            width = Math.round(height * viewportRatio);
        }
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect viewport = viewport();
        canvas.drawRect(0, 0, getWidth(), viewport.top, dim);
        canvas.drawRect(0, viewport.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, dim);
        canvas.drawRect(viewport.right, viewport.top, getWidth(), viewport.bottom, dim);
    }

    /** What the viewport shows of the image, as a new bitmap of the viewport's size. */
    public Bitmap crop() {
        Rect viewport = viewport();
        Bitmap bitmap = Bitmap.createBitmap(viewport.width(), viewport.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(getPaddingLeft() - viewport.left, getPaddingTop() - viewport.top);
        if (getDrawable() != null) {
            canvas.concat(getImageMatrix());
            getDrawable().draw(canvas);
        }
        return bitmap;
    }
}
