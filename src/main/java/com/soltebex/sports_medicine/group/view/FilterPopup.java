/*
 * Shows a full-width drop-down under a FiltrateTab listing filter options in a two-column grid.
 * setData loads the options and the default tab title, show attaches the tab and confirm listener
 * and opens the window, and item taps, reset and confirm then work through pos, the index of the
 * tracked option. Confirming reports the chosen item or null to the listener, updates the tab's
 * title and colours, and dismisses; showing and dismissing also flip the tab's arrow.
 */
package com.soltebex.sports_medicine.group.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.GroupItem;
import com.soltebex.sports_medicine.group.adapter.GroupFilterAdapter;
import com.soltebex.txutils.util.DensityUtil;
import com.soltebex.txutils_ui.popupview.CommonPopupWindow;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 筛选弹出 popview
 */

public class FilterPopup {
    private CommonPopupWindow popupWindow;
    private Activity activity;
    private LinearLayout filterLayout;
    private GroupFilterAdapter adapter;
    private FilterConfirmListener listener;
    private FiltrateTab filtrateTab;
    private String defaultName;
    /**
     * Index into the adapter's data of the tracked option, or -1 when none is tracked; the item at
     * pos is not always selected.
     */
    private int pos = 0;

    public FilterPopup(Activity activity) {
        this.activity = activity;
        createPopup();
    }

    public void createPopup() {
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setLayoutRes(R.layout.group_filter_view)
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopupWindow()
                .setBgAlpha(1f)
                .setCancelable(false)
                .initView((view, builder) -> bindViews(view, builder))
                .setOnShow((view, builder) -> onShow(view, builder))
                .setOnDismiss((view, builder) -> onDismiss(view, builder))
                .setCancelButton(R.id.view_null)
                .setAnim(R.style.top_pop_anim_style)
                .build();
    }

    /**
     * adapter is created here, so setData and onShow depend on this callback having run; reset and
     * confirm also use filtrateTab, which only show assigns.
     */
    private void bindViews(View view, CommonPopupWindow.Builder builder) {
        Button tv_reset = (Button) view.findViewById(R.id.tv_reset);
        Button tv_confirm = (Button) view.findViewById(R.id.tv_confirm);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        filterLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        adapter = new GroupFilterAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((quickAdapter, v, p) -> onItemSelected(quickAdapter, v, p));
        RecyclerUtils.setGrildLayout(activity, 2, rv, adapter);
        tv_confirm.setOnClickListener(v -> onConfirm(builder, v));
        // Reset clears the tracked item and restores defaultName as the tab title, then sets pos
        // to -1 so a second reset does nothing; the tab's colours are not changed here.
        tv_reset.setOnClickListener(v -> {
            if (pos >= 0) {
                filtrateTab.setName(defaultName);
                adapter.getData().get(pos).setSelected(false);
                adapter.notifyItemChanged(pos);
                pos = -1;
            }
        });
    }

    /**
     * Example: with pos 0 and item 0 unselected, tapping item 3 clears item 0, selects item 3 and
     * sets pos to 3; tapping item 3 again toggles it off but keeps pos at 3. After a reset pos is
     * -1, so the tapped position is adopted and toggled.
     */
    private void onItemSelected(BaseQuickAdapter quickAdapter, View v, int position) {
        if (pos < 0) {
            pos = position;
        }
        if (pos == position) {
            adapter.getData().get(pos).setSelected(!adapter.getData().get(pos).isSelected());
            adapter.notifyItemChanged(pos);
        } else {
            adapter.getData().get(pos).setSelected(false);
            adapter.notifyItemChanged(pos);
            adapter.getData().get(position).setSelected(true);
            adapter.notifyItemChanged(position);
            pos = position;
        }
    }

    /**
     * With pos -1 the listener gets null and the tab keeps its current title and colours;
     * otherwise an unselected tracked item also reports null and restores defaultName, so the
     * listener sees an item only when one is selected.
     */
    private void onConfirm(CommonPopupWindow.Builder builder, View v) {
        GroupItem item = null;
        if (pos < 0) {
            if (listener != null) {
                listener.onConfirmClick(null);
            }
        } else {
            item = adapter.getData().get(pos);
            boolean selected = item.isSelected();
            if (listener != null) {
                listener.onConfirmClick(selected ? item : null);
            }
            filtrateTab.setName(selected ? item.getName() : defaultName);
            filtrateTab.setNameColor(selected);
            filtrateTab.setIvColor(selected);
        }
        builder.onDismiss();
    }

    /**
     * Above 10 options the list is fixed at 200 dp converted to pixels so it scrolls; at 10 or
     * fewer its layout height is left unchanged.
     */
    private void onShow(View popView, CommonPopupWindow.Builder builder) {
        filtrateTab.setUpState(true);
        if (adapter.getData().size() > 10) {
            RecyclerView rv = (RecyclerView) popView.findViewById(R.id.rv);
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            int newHeight = DensityUtil.dp2px(activity, 200);
            layoutParams.height = newHeight;
            rv.setLayoutParams(layoutParams);
        }
    }

    private boolean onDismiss(View v, CommonPopupWindow.Builder builder) {
        filtrateTab.setUpState(false);
        return true;
    }

    /**
     * Listener and tab are replaced on every call, even when the window is already open, in which
     * case nothing is shown again.
     */
    public void show(FiltrateTab filtrateTab, FilterConfirmListener listener) {
        this.listener = listener;
        this.filtrateTab = filtrateTab;
        if (!popupWindow.isShowing()) {
            popupWindow.getBuilder().showAsDropDown(filtrateTab, 0, 0);
            popupWindow.show();
        }
    }

    /**
     * pos starts at 0 even when no item is selected, or -1 for an empty list. When several items are selected, the last one
     * wins. indexOf uses equals, so an equal earlier entry gives that entry's index.
     */
    public void setData(String name, List<GroupItem> list) {
        pos = list.isEmpty() ? -1 : 0;
        this.defaultName = name;
        for (GroupItem item : list) {
            if (item.isSelected()) {
                pos = list.indexOf(item);
            }
        }
        adapter.setNewData(list);
    }

    public interface FilterConfirmListener {
        void onConfirmClick(GroupItem item);
    }
}
