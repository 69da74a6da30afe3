package com.soltebex.sports_medicine.event.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.soltebex.sports_medicine.R;

/**
 * Bottom popup of the map choice: the Builder inflates the layout, hands it to the created
 * listener, wires the clicks by id and dims the activity while the popup shows.
 */
public class MapCommonPopupWindow {

    private final Builder builder;

    public MapCommonPopupWindow(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        builder.setWindowAlpha(builder.backgroundAlpha);
        builder.popupWindow.showAtLocation(builder.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called with the popup's root view, or the clicked view, and the builder.
     */
    public interface ViewListener {
        void onView(View v, Builder builder);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutRes;
        private ViewListener onViewCreated;
        private boolean defaultStyle;
        private float backgroundAlpha = 1f;
        private final SparseArray<ViewListener> clicks = new SparseArray<>();
        private PopupWindow popupWindow;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setOnViewCreatedListener(ViewListener listener) {
            this.onViewCreated = listener;
            return this;
        }

        /**
         * Full width at the bottom, sliding in, closed by a touch outside or the back key.
         */
        public Builder useDefaultStyle() {
            this.defaultStyle = true;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows.
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setOnClickListener(int viewId, ViewListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public Builder create() {
            View view = activity.getLayoutInflater().inflate(layoutRes, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
            if (defaultStyle) {
                popupWindow.setAnimationStyle(R.style.bottom_pop_anim_style);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
            }
            if (onViewCreated != null) {
                onViewCreated.onView(view, this);
            }
            for (int i = 0; i < clicks.size(); i++) {
                ViewListener listener = clicks.valueAt(i);
                view.findViewById(clicks.keyAt(i)).setOnClickListener(v -> listener.onView(v, this));
            }
            return this;
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }

        private void setWindowAlpha(float alpha) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
