/*
 * Wraps a popup that shows categories in a two-column grid and reports the tapped one to a
 * listener. The constructor builds the window; the builder's view callback creates the adapter,
 * and its show callback sizes the list to the current item count. Callers fill it with
 * setCategories or showWithCategories, and a tap calls the listener with the position and full
 * list and then dismisses the popup.
 */
package com.soltebex.sports_medicine.group.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.adapter.GroupCategoryAdapter;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.txutils.util.DensityUtil;
import com.soltebex.txutils_ui.popupview.CommonPopupWindow;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopup {
    private CommonPopupWindow popupWindow;
    private GroupCategoryAdapter adapter;
    private CategoryListener listener;

    public CategoryPopup(Activity activity) {
        createPopup(activity);
    }

    /**
     * adapter is assigned only inside initList, so getCategories, setCategories and
     * adjustListHeight depend on that callback having run; the control with id iv_pop_del is
     * registered as the cancel button.
     */
    public void createPopup(final Activity activity) {
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setLayoutRes(R.layout.group_category_popview)
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopupWindow().setCancelable(false)
                .initView((view, builder) -> initList(activity, view, builder))
                .setOnShow((view, builder) -> adjustListHeight(activity, view, builder))
                .setCancelButton(R.id.iv_pop_del).build();

    }

    private void initList(Activity activity, View view, CommonPopupWindow.Builder builder) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        adapter = new GroupCategoryAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(builder, quickAdapter, v, position));
        RecyclerUtils.setGrildLayout(activity, 2, rv, adapter);
    }

    /**
     * With no listener set, a tap still dismisses the popup without reporting anything.
     */
    private void onItemClick(CommonPopupWindow.Builder builder, BaseQuickAdapter quickAdapter, View v, int position) {
        if (listener != null) {
            listener.setOnItemClickListener(position, adapter.getData());
        }
        builder.onDismiss();
    }

    /**
     * Runs on each show: with 12 items or fewer, six rows in the two-column grid, the list wraps
     * its content; with 13 or more it is fixed at 300 dp converted to pixels, so long lists scroll
     * inside the popup.
     */
    private void adjustListHeight(Activity activity, View view, CommonPopupWindow.Builder builder) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        int newHeight = DensityUtil.dp2px(activity, 300);
        layoutParams.height = adapter.getItemCount() <= 12 ? ViewGroup.LayoutParams.WRAP_CONTENT : newHeight;
        rv.setLayoutParams(layoutParams);
    }

    public List<Category> getCategories() {
        return adapter.getData();
    }

    public void setCategories(List<Category> categories) {
        adapter.setNewData(categories);
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public void show() {
        popupWindow.show();
    }

    /**
     * Replaces both the data and any listener given earlier before showing.
     */
    public void showWithCategories(List<Category> categories, CategoryListener listener) {
        setCategories(categories);
        this.listener = listener;
        popupWindow.show();
    }

    public interface CategoryListener {
        void setOnItemClickListener(int position, List<Category> categories);
    }
}
