package com.soltebex.txutils_ui.popupview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗: a PopupWindow set up through its Builder. The layout is inflated by
 * createPopupWindow, so initView runs at once; setOnShow runs before every show, and the popup
 * opens where showAtLocation or showAsDropDown last said.
 */
public class CommonPopupWindow {

    private final Builder builder;

    private CommonPopupWindow(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        builder.show();
    }

    public boolean isShowing() {
        return builder.popupWindow.isShowing();
    }

    public void dismiss() {
        builder.popupWindow.dismiss();
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Called with the popup's root view and its builder.
     */
    public interface ViewListener {
        void onView(View view, Builder builder);
    }

    /**
     * Called when the popup is closed through Builder.onDismiss or the cancel button; false keeps
     * it open.
     */
    public interface DismissListener {
        boolean onDismiss(View view, Builder builder);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int width = -2;
        private int height = -2;
        private View view;
        private PopupWindow popupWindow;
        private boolean cancelable = true;
        // Alpha of the activity window while the popup shows; 1 leaves it undimmed.
        private float bgAlpha = 0.6f;
        private ViewListener onShow;
        private DismissListener onDismiss;
        private View anchor;
        private boolean dropDown;
        private int gravity;
        private int x;
        private int y;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * 宽高, e.g. ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT (-2).
         */
        public Builder setLayout(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder createPopupWindow() {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            popupWindow = new PopupWindow(view, width, height);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
            return this;
        }

        /**
         * 点击该控件关闭弹窗
         */
        public Builder setCancelButton(int viewId) {
            view.findViewById(viewId).setOnClickListener(v -> onDismiss());
            return this;
        }

        /**
         * False keeps the popup open on touches outside it and on the back key.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBgAlpha(float bgAlpha) {
            this.bgAlpha = bgAlpha;
            return this;
        }

        public Builder setAnim(int animStyle) {
            popupWindow.setAnimationStyle(animStyle);
            return this;
        }

        public Builder initView(ViewListener listener) {
            listener.onView(view, this);
            return this;
        }

        public Builder setOnShow(ViewListener listener) {
            this.onShow = listener;
            return this;
        }

        public Builder setOnDismiss(DismissListener listener) {
            this.onDismiss = listener;
            return this;
        }

        public Builder showAtLocation(View parent, int gravity, int x, int y) {
            this.anchor = parent;
            this.dropDown = false;
            this.gravity = gravity;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder showAsDropDown(View anchor, int x, int y) {
            this.anchor = anchor;
            this.dropDown = true;
            this.x = x;
            this.y = y;
            return this;
        }

        public CommonPopupWindow build() {
            // Not focusable when not cancelable: a focusable popup closes on any outside touch.
            popupWindow.setFocusable(cancelable);
            popupWindow.setOutsideTouchable(cancelable);
            return new CommonPopupWindow(this);
        }

        /**
         * 关闭弹窗
         */
        public void onDismiss() {
            if (onDismiss == null || onDismiss.onDismiss(view, this)) {
                popupWindow.dismiss();
            }
        }

        private void show() {
            if (onShow != null) onShow.onView(view, this);
            setWindowAlpha(bgAlpha);
            if (dropDown) {
                popupWindow.showAsDropDown(anchor, x, y);
            } else if (anchor == null) {
                // no place given: in the middle of the activity
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } else {
                popupWindow.showAtLocation(anchor, gravity, x, y);
            }
        }

        private void setWindowAlpha(float alpha) {
            if (!(context instanceof Activity)) return;
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
