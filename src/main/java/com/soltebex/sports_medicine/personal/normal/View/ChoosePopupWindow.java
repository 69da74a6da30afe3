/*
 * Bottom sheet of plain text choices: the constructor inflates the list layout, fills it from the
 * given strings and wires the taps; showAtBottom then places it along the bottom of the activity's
 * window.
 */
package com.soltebex.sports_medicine.personal.normal.View;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.adapter.OnItemChooseListener;
import com.soltebex.sports_medicine.personal.normal.adapter.SimpleChoiceAdapter;

import java.util.List;

/**
 * List of strings shown at the bottom of the screen; a tap reports the item and its position,
 * then closes the popup.
 */
public class ChoosePopupWindow extends PopupWindow {
    private OnItemChooseListener onItemChooseListener;

    public ChoosePopupWindow(Activity activity, List<String> items) {
        // Full width and only as tall as its content; the last argument makes it focusable so it
        // takes key input such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_choose_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ListView lv = getContentView().findViewById(R.id.lv_choose);
        lv.setAdapter(new SimpleChoiceAdapter(items, activity));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The listener may be unset; the tap still closes the popup.
            if (onItemChooseListener != null) {
                // items is the same list the adapter shows, so position 2 reports the third
                // string.
                onItemChooseListener.onItemChoose(items.get(position), position);
            }
            dismiss();
        });
        // Cancel closes the popup without reporting anything.
        getContentView().findViewById(R.id.tv_choose_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        this.onItemChooseListener = listener;
    }

    public void showAtBottom(Activity activity) {
        View root = activity.getWindow().getDecorView();
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
