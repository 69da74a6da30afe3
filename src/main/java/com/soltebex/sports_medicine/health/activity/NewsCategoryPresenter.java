/*
 * Builds the tabs of a news-category screen. parseIntent must run first to set the type, name and
 * selected index from the intent. loadCategories then fetches the category tree, caches it under
 * "news_category", appends a locally built category with id 65 and indexes every category by id in
 * categoryMap. loadFragments reads that map to choose the fragments and titles the view shows, and
 * it also runs after a failed request, when the map may still be empty. loadCount counts
 * loadFragments calls and drives isCloudKnowledgeFirstLoad.
 */
package com.soltebex.sports_medicine.health.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.health.fragment.ExtraServiceCategoryFragment;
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

public class NewsCategoryPresenter extends BasePresenter<NewsCategoryContract.NewsCategoryView>
    implements NewsCategoryContract.NewsCategoryPresenterContract {

    private int categoryType;
    private String categoryName;
    /**
     * Index of the sub-category whose fragment is built; -1, the default and the intent fallback,
     * selects none.
     */
    private int selectedIndex = -1;
    /**
     * Category id to category, cleared and refilled on each successful load and empty before the
     * first one.
     */
    private Map<Integer, Category> categoryMap = new HashMap<>();
    /**
     * Starts at -1 and rises by one on each loadFragments call, so it reads 0 after the first
     * call.
     */
    private int loadCount = -1;

    public NewsCategoryPresenter(AppCompatActivity context, NewsCategoryContract.NewsCategoryView view) {
        super(context, view);
    }

    public String getCategoryName(){
        return categoryName;
    }

    /**
     * A missing int extra falls back to -1 and a missing "key_2" leaves categoryName null.
     */
    public void parseIntent(Intent intent) {
        categoryType = intent.getIntExtra("key_1", -1);
        categoryName = intent.getStringExtra("key_2");
        selectedIndex = intent.getIntExtra("key_3", -1);
    }

    /**
     * True only when categoryName equals "云知识" and loadFragments has run at most once: loadCount
     * -1 (no call) or 0 (one call) gives true, 1 gives false. categoryName must have been set by
     * parseIntent beforehand.
     */
    public boolean isCloudKnowledgeFirstLoad() {
        if (categoryName.equals("云知识")) {
            return loadCount <= 0;
        }
        return false;
    }

    public void loadCategories() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object responseObj) {
                // The callback receives an untyped object, and the cast assumes the response
                // carries a CategoryResult.
                HttpResult<CategoryResult> result = (HttpResult<CategoryResult>) responseObj;
                onCategoriesResult(result);
            }

            @Override
            public void onError(TxException e) {
                // On error the fragments are still built from whatever categoryMap holds, so the
                // view always gets showFragments.
                loadFragments(categoryType);
            }

            @SuppressWarnings("unchecked")
            public void onCategoriesResult(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                // Cached before setupCategories runs, under the key "news_category".
                DataCache.getInstance().put("news_category",categories);
                setupCategories(categoryType, categories);
            }
        }));
    }

    /**
     * Appends a fixed category with id 65 and three subs, then rebuilds categoryMap from the whole
     * list; because the local category is added last, it replaces any server category with id 65
     * in the map.
     */
    private void setupCategories(int type, List<Category> categories) {
        Category c = new Category();
        c.setId(65);//自定义分类集合：书法、摄影、字画
        List<Category.SubBeanX> list = new ArrayList<>();
        String[] name = new String[]{"书法", "字画", "摄影"};
        int[] ids = new int[]{66, 67, 68};
        // name and ids are parallel arrays: index 0 pairs "书法" with 66, index 1 "字画" with 67,
        // index 2 "摄影" with 68.
        for (int i = 0; i < ids.length; i++) {
            Category.SubBeanX s = new Category.SubBeanX();
            s.setId(ids[i]);
            s.setName(name[i]);
            list.add(s);
        }
        c.setSub(list);
        // categories is changed in place, so the list passed in must accept add.
        categories.add(c);
        categoryMap.clear();
        for (Category category : categories) {
            categoryMap.put(category.getId(), category);
        }
        // Fragments are loaded first, so the view gets showFragments before any showCategories
        // call.
        loadFragments(type);
        // Type 3 additionally shows a fixed set of categories
        if (type == 3 && !categoryMap.isEmpty()) {
            List<Category> cloudKnowledge = new ArrayList<>();
            // get returns null for an id the map lacks, so the list sent to the view can hold null
            // entries.
            cloudKnowledge.add(categoryMap.get(3));
            cloudKnowledge.add(categoryMap.get(7));
            cloudKnowledge.add(categoryMap.get(11));
            cloudKnowledge.add(categoryMap.get(15));
            mView.showCategories(cloudKnowledge);
        }
    }

    /**
     * Chooses fragments by type. With no category for type, for example an unknown id or a map
     * left empty by an error, it builds one fragment: ExtraServiceCategoryFragment for type 6,
     * otherwise a NewsFragment for type. With a category, only the sub at selectedIndex gets a
     * fragment, and an out-of-range index gives empty arrays.
     */
    public void loadFragments(int type) {
        Category category = categoryMap.get(type);
        List<Fragment> fragments = new ArrayList<>();
        String[] titles;

        if (category == null) {
            if (type == 6) {
                fragments.add(ExtraServiceCategoryFragment.newInstance(type, null, false));
            } else {
                fragments.add(NewsFragment.newInstance(type, true));
            }
            // The array length matches fragments.size(), which is always 1 here, but its one entry
            // stays null.
            titles = new String[fragments.size()];
        } else {
            List<Category.SubBeanX> subs = category.getSub();
            // Only the sub at selectedIndex gets a title and fragment.
            // For example, 4 subs with selectedIndex 2 give [name] and one fragment.
            titles = new String[selectedIndex >= 0 && selectedIndex < subs.size() ? 1 : 0];
            for (int i = 0; i < subs.size(); i++) {
                Category.SubBeanX subBeanX = subs.get(i);
                if (selectedIndex == i) {
                    if (subBeanX.getName().equals("视频")) {
                        fragments.add(NewsFragment.newInstance(subBeanX.getId(), true));
                    } else {
                        fragments.add(NewsFragment.newInstance(subBeanX.getId(), true));
                    }
                    titles[0] = subBeanX.getName();
                }
            }
        }
        // Counted on every call, including ones that produce no fragments.
        loadCount++;
        mView.showFragments(titles, fragments);
    }
}
