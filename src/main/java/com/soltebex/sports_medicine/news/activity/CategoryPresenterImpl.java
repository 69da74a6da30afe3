/*
 * Fetches the news categories and turns the chosen category into tabs for the view. Each
 * sub-category gets one NewsFragment tab, and the page falls back to a single tab when no category
 * matches. readArguments must run first, because it sets the id and name that the other methods
 * read. loadCategories then builds the tabs through buildTabs on success or through loadTabs on
 * error. categoryMap holds the latest category list keyed by id. loadCount counts how many times
 * tabs have been built.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.news.fragment.NewsFragment;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.sports_medicine.news.model.CategoryResult;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenterImpl extends BasePresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryPresenter {

    private int categoryId;
    private String categoryName;
    private Map<Integer, Category> categoryMap = new HashMap<>();
    /**
     * Starts at -1, and loadTabs raises it once per call. So it is -1 before any tabs exist and 0
     * after the first build.
     */
    private int loadCount = -1;

    public CategoryPresenterImpl(AppCompatActivity activity, CategoryContract.CategoryView view) {
        super(activity, view);
    }

    /**
     * Defaults to -1 when the intent has no "key_1" extra.
     */
    public void readArguments(Intent intent) {
        categoryId = intent.getIntExtra("key_1", -1);
        categoryName = intent.getStringExtra("key_2");
    }

    /**
     * Requires readArguments to have set categoryName. Because loadCount starts at -1, this stays
     * true for the first tab build as well as before it.
     */
    public boolean isKnowledgeFirstLoad() {
        return categoryName.equals("云知识") && loadCount <= 0;
    }

    public void loadCategories() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleCategories((HttpResult<CategoryResult>) result);
            }

            @Override
            public void onError(TxException e) {
                // On failure there may be no categories, so loadTabs shows a single tab for
                // categoryId alone.
                loadTabs(categoryId);
            }

            public void handleCategories(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                // The list is cached under "news_category" before buildTabs appends the extra
                // category to it.
                DataCache.getInstance().put("news_category", categories);
                buildTabs(categoryId, categories);
            }
        }));
    }

    /**
     * Appends a fixed category 65 with sub-categories 66, 67 and 68 and their three names. It then
     * rebuilds categoryMap from the full list, where a later duplicate id overwrites an earlier
     * one, and finally builds the tabs.
     */
    private void buildTabs(int categoryId, List<Category> categories) {
        Category category = new Category();
        category.setId(65);
        List<Category.SubBeanX> subBeenList = new ArrayList<>();
        String[] names = {"书法", "字画", "摄影"};
        int[] ids = {66, 67, 68};
        for (int i = 0; i < ids.length; i++) {
            Category.SubBeanX subBeanX = new Category.SubBeanX();
            subBeanX.setId(ids[i]);
            subBeanX.setName(names[i]);
            subBeenList.add(subBeanX);
        }
        category.setSub(subBeenList);
        categories.add(category);

        categoryMap.clear();
        for (Category category1 : categories) {
            categoryMap.put(category1.getId(), category1);
        }
        loadTabs(categoryId);
        // Only category 3 also gets the category strip, holding the map entries for 3, 7, 11 and
        // 15 in that order. An id missing from the map adds a null entry.
        if (categoryId == 3) {
            if (!categoryMap.isEmpty()) {
                List<Category> list = new ArrayList<>();
                list.add(categoryMap.get(3));
                list.add(categoryMap.get(7));
                list.add(categoryMap.get(11));
                list.add(categoryMap.get(15));
                mView.showCategories(list);
            }
        }
    }

    /**
     * An unknown id gives one tab for the id itself, with a one-slot title array left null. A
     * known id gives one tab per sub-category, titled with its name in list order. For example,
     * category 65 yields three tabs for ids 66, 67 and 68.
     */
    public void loadTabs(int categoryId) {
        Category category = categoryMap.get(categoryId);
        List<Fragment> fragmentList = new ArrayList<>();
        String[] title;
        if (category == null) {
            Fragment fragment = NewsFragment.newInstance(categoryId, true);
            fragmentList.add(fragment);
            title = new String[fragmentList.size()];
        } else {
            List<Category.SubBeanX> subs = category.getSub();
            title = new String[category.getSub().size()];
            for (int i = 0; i < subs.size(); i++) {
                Category.SubBeanX sub = subs.get(i);

                if (sub.getName().equals("视频")) {
                    fragmentList.add(NewsFragment.newInstance(sub.getId(), true));
                } else {
                    fragmentList.add(NewsFragment.newInstance(sub.getId(), true));
                }
                title[i] = sub.getName();
            }
        }
        // Counted before showTabs so that isKnowledgeFirstLoad sees the updated value.
        loadCount++;
        mView.showTabs(title, fragmentList);
    }

}
