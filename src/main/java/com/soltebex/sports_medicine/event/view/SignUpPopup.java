/*
 * Bottom popup for signing up to an event, with a phone field, a people count with minus and plus
 * buttons, and a submit button. Submit passes the phone and count to an OnSignupListener once the
 * phone passes InputValidator. The popup is built once in the constructor, and bindViews wires its
 * views from the onShow hook. The count stays at least 1 and, for events with a limit, below the
 * places left. setEvent must be called before the views are bound, because the button logic reads
 * event.
 */
package com.soltebex.sports_medicine.event.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.txutils_ui.popupview.CommonPopupWindow;

public class SignUpPopup {

    private CommonPopupWindow popupWindow;
    private Activity activity;
    private OnSignupListener listener;
    private Event event;

    public SignUpPopup(Activity activity) {
        this.activity = activity;
        createPopup();
    }

    public void createPopup() {
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setLayoutRes(R.layout.event_sign_up_popview)
                .setLayout(-1, -2)
                .createPopupWindow()
                .setCancelButton(R.id.iv_close)
                .setOnShow((view, builder) -> {
                    bindViews(view, builder);
                })
                .showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0)
                .setAnim(R.style.bottom_pop_anim_style)
                .build();
    }

    /**
     * 设置按钮点击和监听
     */
    private void bindViews(View v, CommonPopupWindow.Builder builder) {
        EditText etPhone = (EditText) v.findViewById(R.id.et_phone);
        ImageView ivMinus = (ImageView) v.findViewById(R.id.iv_minus);
        ImageView ivAdd = (ImageView) v.findViewById(R.id.iv_add);
        TextView tvNum = ((TextView) v.findViewById(R.id.tv_num));
        Button btnSignUp = (Button) v.findViewById(R.id.btn_sign_up);

        // Integer.valueOf throws NumberFormatException if the count text is not an integer.
        updateButtonColors(ivMinus, ivAdd, Integer.valueOf(tvNum.getText().toString()));

        ivMinus.setOnClickListener(view -> onMinusClick(tvNum, ivMinus, ivAdd, view));
        ivAdd.setOnClickListener(view -> onAddClick(tvNum, ivMinus, ivAdd, view));
        btnSignUp.setOnClickListener(view -> onSubmitClick(etPhone, tvNum, view));
    }

    private void onMinusClick(TextView tvNum, ImageView ivMinus, ImageView ivAdd, View view) {
        int num = Integer.valueOf(tvNum.getText().toString());
        // The count never drops below 1, and the colours are refreshed with the new value before
        // the text changes.
        if (num <= 1) return;
        updateButtonColors(ivMinus, ivAdd, --num);
        tvNum.setText(num + "");
    }

    private void onAddClick(TextView tvNum, ImageView ivMinus, ImageView ivAdd, View view) {
        int num = Integer.valueOf(tvNum.getText().toString());
        // With a limit, adding stops once joined plus the current count reaches the limit. For
        // example, with limit 10 and 7 joined, a count of 3 stays 3 because 7+3 >= 10, while a
        // count of 2 becomes 3.
        if (event.isLimitNum() && event.getJoinNumber() + num >= event.getLimitNumber()) return;
        updateButtonColors(ivMinus, ivAdd, ++num);
        tvNum.setText(num + "");
    }

    private void onSubmitClick(EditText etPhone, TextView tvNum, View view) {
        String phone = etPhone.getText().toString();
        // An invalid phone returns here without calling the listener. The count is passed on as
        // its displayed text.
        if (!InputValidator.getInstance().isValidPhone(activity, phone)) return;
        if (listener != null) {
            listener.onSignupClick(phone, tvNum.getText().toString());
        }
    }

    /**
     * 设置监听并显示弹层
     */
    public void show(OnSignupListener listener) {
        this.listener = listener;
        if (!popupWindow.isShowing()) popupWindow.show();
    }

    public interface OnSignupListener {
        void onSignupClick(String phone, String num);
    }

    /**
     * 根据当前人数设置加减按钮的颜色
     */
    private void updateButtonColors(ImageView ivMinus, ImageView ivAdd, int activityNum) {
        int type1 = Color.parseColor("#dedede");
        int type2 = Color.parseColor("#4ccb7f");

        if ((!event.isLimitNum()) || (event.isLimitNum() && event.getJoinNumber() + activityNum < event.getLimitNumber())) {
            ivAdd.setColorFilter(type2);
        } else {
            ivAdd.setColorFilter(type1);
        }

        if (activityNum > 1) {
            ivMinus.setColorFilter(type2);
        } else {
            ivMinus.setColorFilter(type1);
        }
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
