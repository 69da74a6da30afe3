/*
 * The constructor inflates the list layout, binds a SourceAdapter over the given rows and routes
 * its item taps to the listener; the activity is kept because showPopup anchors to its window's
 * decor view.
 */
package com.soltebex.sports_medicine.personal.normal.View;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.adapter.SourceAdapter;
import com.soltebex.sports_medicine.personal.normal.model.SourceBean;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

/**
 * Bottom popup listing the free time slots of one schedule; a tap reports the slot and closes it.
 */
public class SourcePopupWindow extends PopupWindow {
    private final Activity activity;
    private OnPopItemClickListener onPopItemClickListener;

    public SourcePopupWindow(Activity activity, List<SourceBean> sources) {
        // Full width, content height and focusable, as in ChoosePopupWindow.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_source_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        RecyclerView rv = getContentView().findViewById(R.id.rv_source);
        SourceAdapter adapter = new SourceAdapter(sources);
        adapter.setOnItemClickListener((a, view, position) -> {
            // With no listener set, the tap only closes the popup.
            if (onPopItemClickListener != null) {
                // Position comes first, then the row from the same list the adapter shows, so both
                // refer to the tapped slot.
                onPopItemClickListener.onPopItemClick(position, sources.get(position));
            }
            dismiss();
        });
        RecyclerUtils.setVerticalLayout(activity, rv, adapter);
    }

    public void setOnPopItemClickListener(OnPopItemClickListener listener) {
        this.onPopItemClickListener = listener;
    }

    public void showPopup() {
        // Gravity.BOTTOM with zero offsets puts it flush with the bottom of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The popup's one callback; it fires before the popup is dismissed.
     */
    public interface OnPopItemClickListener {
        void onPopItemClick(int position, SourceBean item);
    }
}
