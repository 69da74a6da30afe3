/*
 * Fetches the news category tree and turns the sub-categories of one category, chosen by type,
 * into tabs with one NewsFragment each. readArguments must run first, since loadCategories and
 * reloadCategories use type and isKnowledgeFirstTab uses categoryName. On success, buildTabs
 * appends a fixed category 65, indexes everything in categoriesById, and calls showTabsFor. On
 * failure, showTabsFor runs with whatever the map already holds. For type 3 the view also receives
 * four chosen categories.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.news.fragment.NewsFragment;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.sports_medicine.news.model.Category.SubBeanX;
import com.soltebex.sports_medicine.news.model.CategoryResult;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻主页数据
 */
public class NewsCategoryPresenter extends BasePresenter<CategoryContract2.View2> implements CategoryContract2.Presenter {
    private Map<Integer, Category> categoriesById = new HashMap<>();
    /**
     * Starts at -1 and goes up on each showTabsFor call, so it is 0 after the first tab build and
     * 1 after the next.
     */
    private int selectedIndex = -1;

    private int type;
    private String categoryName;
    private boolean videoMode;

    public NewsCategoryPresenter(Activity activity, CategoryContract2.View2 view) {
        super(activity, view);
    }

    public boolean isVideoMode() {
        return videoMode;
    }

    /**
     * key_1 defaults to -1; key_3 defaults to false when absent.
     */
    public void readArguments(Bundle arguments) {
        type = arguments.getInt("key_1", -1);
        categoryName = arguments.getString("key_2");
        videoMode = arguments.getBoolean("key_3");

    }

    public boolean isKnowledgeFirstTab() {
        // categoryName must be non-null here. The method returns true only when categoryName
        // matches and showTabsFor has run at most once, for example right after the first load but
        // not after a reload.
        if (categoryName.equals("云知识")) {
            return selectedIndex <= 0;
        }
        return false;
    }

    public void loadCategories() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<CategoryResult>) result);
            }

            public void handleResult(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                DataCache.getInstance().put("news_category", categories);
                buildTabs(type, categories);
            }

            @Override
            public void onError(TxException e) {
                // If the map is still empty, as on a first failed load, this falls back to a
                // single tab for type; after an earlier success, it rebuilds from the old data.
                showTabsFor(type);
            }
        }));
    }

    private void buildTabs(int type, List<Category> categories) {
        // Category 65 gets one sub-category that is also id 65, so type 65 yields one tab loading
        // category 65.
        Category category = new Category();
        category.setId(65);
        List<SubBeanX> list = new ArrayList<>();
        String[] wantName={"全部"};
        int[] wantId={65};
        for (int i = 0; i < wantId.length; i++) {
            SubBeanX subBeanX = new SubBeanX();
            subBeanX.setId(wantId[i]);
            subBeanX.setName(wantName[i]);
            list.add(subBeanX);

        }

        category.setSub(list);

        categories.add(category);

        // 将所有分类放在 categoriesById 中
        categoriesById.clear();
        for (Category item : categories) {
            categoriesById.put(item.getId(), item);
        }

        // Tabs are built before the type 3 category list is sent.
        showTabsFor(type);

        // type 为 3 时另外显示 3、7、11、15 这几个分类
        if (type == 3 && !categoriesById.isEmpty()) {
            List<Category> list9 = new ArrayList<>();
            list9.add(categoriesById.get(3));
            list9.add(categoriesById.get(7));
            list9.add(categoriesById.get(11));
            list9.add(categoriesById.get(15));
            mView.showCategories(list9);
        }
    }

    //显示title下面的小内容标签
    public void showTabsFor(int type) {
        Category category = categoriesById.get(type);
        List<Fragment> fragmentList = new ArrayList<>();
        final String[] titles;
        // Unknown type: one NewsFragment for type itself, and the single title entry stays null.
        if (category == null) {
            fragmentList.add(NewsFragment.newInstance(type,isVideoMode()));
            titles = new String[fragmentList.size()];
        } else {
            List<SubBeanX> list = category.getSub();
            titles = new String[category.getSub().size()];
            for (int i = 0; i < list.size(); i++) {
                SubBeanX subBeanX = list.get(i);
                // Each sub-category becomes a NewsFragment for its own id whatever its name; the
                // name becomes its title at the same index.
                if (subBeanX.getName().equals("视频")) {
                    fragmentList.add(NewsFragment.newInstance(subBeanX.getId(),isVideoMode()));
                } else {
                    fragmentList.add(NewsFragment.newInstance(subBeanX.getId(),isVideoMode()));
                }
                titles[i] = subBeanX.getName();
            }
        }

        selectedIndex++;

        mView.showTabs(titles, fragmentList);
    }

    /**
     * Same flow as loadCategories.
     */
    public void reloadCategories() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<CategoryResult>) result);
            }

            public void handleResult(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                DataCache.getInstance().put("news_category", categories);
                buildTabs(type, categories);
            }

            @Override
            public void onError(TxException e) {
                showTabsFor(type);
            }
        }));
    }
}
