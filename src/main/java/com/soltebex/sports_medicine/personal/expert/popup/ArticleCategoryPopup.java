/*
 * Wraps a CommonPopupWindow that lists article categories in a RecyclerView and reports a tapped
 * row to one listener. The constructor builds the popup: its initView callback creates the
 * adapter, its show callback resizes the list, and a row tap forwards the position and the
 * adapter's data and then dismisses. getCategories and setCategories use the adapter created in
 * that initView callback, so they need it to have run first.
 */
package com.soltebex.sports_medicine.personal.expert.popup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.expert.adapter.ArticleCategoryAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ArticleCategoryBean;
import com.soltebex.txutils.util.UnitUtils;
import com.soltebex.txutils_ui.popupview.CommonPopupWindow;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryPopup {
    private CommonPopupWindow popupWindow;
    private ArticleCategoryAdapter adapter;
    /**
     * Read at tap time, so it may be set or replaced after the popup is built; null means taps
     * only dismiss.
     */
    private OnCategoryItemClickListener listener;
    public ArticleCategoryPopup(Activity context) {
        createPopup(context);
    }

    public void createPopup(Activity context) {
        // With cancelable off, the popup is closed through the iv_pop_del button or a row tap.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setLayoutRes(R.layout.group_category_popview)
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopupWindow()
                .setCancelable(false)
                .initView((view, builder) -> initRecyclerView(context, view, builder))
                .setOnShow((view, builder) -> updateListHeight(context, view, builder))
                .setCancelButton(R.id.iv_pop_del)
                .build();
    }

    private void initRecyclerView(Activity context, View view, CommonPopupWindow.Builder builder) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // The row callback is tied to this builder so a tap can dismiss the same popup.
        adapter = new ArticleCategoryAdapter(new ArrayList<>(), (adapter, v, position) ->
                onCategoryItemClick(builder, adapter, v, position));
        RecyclerUtils.setVerticalLayout(context, rv, adapter);
    }

    private void onCategoryItemClick(CommonPopupWindow.Builder builder, BaseQuickAdapter adapter, View v, int position) {
        if (listener != null) {
            listener.setOnItemClickListener(position, adapter.getData());
        }
        // Dismisses whether or not a listener is set.
        builder.onDismiss();
    }

    // Caps the list at 300dp once it holds more than 12 categories
    private void updateListHeight(Activity context, View view, CommonPopupWindow.Builder builder) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        // Runs on every show, so a list changed between shows is resized: 12 items wrap their
        // content, while 13 get the fixed height.
        int px = UnitUtils.dp2px(context, 300.0F);
        layoutParams.height = (adapter.getItemCount() <= 12) ? ViewGroup.LayoutParams.WRAP_CONTENT : px;
        rv.setLayoutParams(layoutParams);
    }

    public List<ArticleCategoryBean> getCategories() {
        return adapter.getData();
    }

    public void setCategories(List<ArticleCategoryBean> categories) {
        // Replaces the whole list rather than adding to it.
        adapter.setNewData(categories);
    }

    public void setItemClickListener(OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popupWindow.show();
    }

    public interface OnCategoryItemClickListener {
        void setOnItemClickListener(int position, List<ArticleCategoryBean.ListBean> groupTypes);
    }
}
