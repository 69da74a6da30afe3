/*
 * Shows a two-column grid of category titles passed in by the caller, marks the title at the
 * passed index as selected, and returns the tapped position as an activity result. initData reads
 * the title array and the index from the launching intent and builds one item per title. It then
 * hands the list to the adapter and sets up the grid. A tap updates the adapter's selection,
 * stores the position in the result intent under the same key it was read from, and finishes the
 * screen.
 */
package com.soltebex.sports_medicine.health.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.health.adapter.AllCategoryAdapter;
import com.soltebex.sports_medicine.health.model.AllcategoryItem;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCategorySelectActivity extends BaseMvpTitleActivity implements AllCategoryContract.AllCategoryView {
    private String[] titles;
    /**
     * Index read from the intent. It is -1 when the extra is absent, which matches no loop index,
     * so no item starts selected.
     */
    private int currentIndex;
    private AllCategoryAdapter categoryAdapter;
    private List<AllcategoryItem> categoryItems = new ArrayList<>();

    @BindView(R.id.vp)
    RecyclerView vp;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    protected AllCategorySelectPresenter buildPresenter() {
        return new AllCategorySelectPresenter(this, this);
    }

    @Override
    public void initView() {
        setRightOneIcon(R.mipmap.closed, view -> goBack());
    }

    @Override
    public void initData() {
        titles = getIntent().getStringArrayExtra("patchData");
        currentIndex = getIntent().getIntExtra("cuurentIndexTag", -1);
        if (titles != null) {
            int length = titles.length;
            for (int i = 0; i < length; i++) {
                AllcategoryItem item = new AllcategoryItem();
                item.setTitle(titles[i]);
                if (this.currentIndex == i) {
                    item.setSelected(true);
                }
                categoryItems.add(item);
            }
        } else {
            // With no titles the screen closes, but the rest of initData still runs and builds an
            // adapter over the empty list.
            goBack();
        }

        categoryAdapter = new AllCategoryAdapter(categoryItems);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        RecyclerUtils.setGrildLayout(this, 2, vp, categoryAdapter);
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View v, int position) {
        categoryAdapter.setSelectedPosition(position);

        AllcategoryItem item = (AllcategoryItem) categoryAdapter.getData().get(position);

        currentIndex = position;
        // Example: tapping the third cell sends 2 back as RESULT_OK under the same key that
        // carried the incoming index.
        finishWithSelection(currentIndex);
    }

    private void finishWithSelection(int position) {
        Intent intent = new Intent();
        intent.putExtra("cuurentIndexTag", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getTitleText() {
        return "全部频道";
    }

    @Override
    public int getViewByXml() {
        return R.layout.all_category_selected_activity;
    }
}
