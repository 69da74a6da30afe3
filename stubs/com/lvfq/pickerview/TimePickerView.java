// Stand-in for the lvfq PickerView library (com.lvfq.pickerview), not served by any registry:
// a dialog at the bottom of the screen with year, month, day, hour and minute wheels; 确定 hands
// the picked time to the listener. Written from the app's calls; only the members it uses.
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows the five wheels in a Dialog pinned to the bottom of the window, rebuilds the day wheel to
 * the picked month's length when the year or month wheel settles, and on 确定 hands the listener a
 * Date made from the wheel positions with seconds cleared.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** Which wheels show: ALL is year, month, day, hour and minute. */
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog mDialog;
    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final WheelView mHour;
    private final WheelView mMinute;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(padding, padding, padding, padding);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> onSubmit());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mYear = addWheel(wheels, START_YEAR, END_YEAR, "年");
        mMonth = addWheel(wheels, 1, 12, "月");
        mDay = addWheel(wheels, 1, 31, "日");
        mHour = addWheel(wheels, 0, 23, "时");
        mMinute = addWheel(wheels, 0, 59, "分");
        mYear.setOnItemSelectedListener(index -> updateDays());
        mMonth.setOnItemSelectedListener(index -> updateDays());
        root.addView(wheels);

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTime(new Date());
    }

    private static WheelView addWheel(LinearLayout wheels, int from, int to, String label) {
        WheelView wheel = new WheelView(wheels.getContext());
        wheel.setAdapter(new ArrayWheelAdapter<>(labels(from, to, label)));
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static ArrayList<String> labels(int from, int to, String label) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            labels.add(i + label);
        }
        return labels;
    }

    /** The day wheel holds as many days as the picked month has. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDay.getCurrentItem(), days - 1);
        mDay.setAdapter(new ArrayWheelAdapter<>(labels(1, days, "日")));
        mDay.setCurrentItem(day);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        mYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        mMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        mDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        mHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        mYear.setCyclic(cyclic);
        mMonth.setCyclic(cyclic);
        mDay.setCyclic(cyclic);
        mHour.setCyclic(cyclic);
        mMinute.setCyclic(cyclic);
    }

    /** Whether a touch outside or the back key closes the picker. */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    /** In sp. */
    public void setTextSize(float size) {
        mYear.setTextSize(size);
        mMonth.setTextSize(size);
        mDay.setTextSize(size);
        mHour.setTextSize(size);
        mMinute.setTextSize(size);
    }

    public void show() {
        mDialog.show();
    }

    private void onSubmit() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1,
                mHour.getCurrentItem(), mMinute.getCurrentItem());
        mDialog.dismiss();
        if (mListener != null) mListener.onTimeSelect(calendar.getTime());
    }
}
