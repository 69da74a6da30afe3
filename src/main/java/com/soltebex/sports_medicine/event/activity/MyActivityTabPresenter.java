/*
 * Builds the four activity tabs locally without any request. It creates categories with ids 0 to
 * 3, turns each into a title and a MyActivityFragment keyed by its id, then hands both lists to
 * the view.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.fragment.MyActivityFragment;
import com.soltebex.sports_medicine.event.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * @class MyActivityTabPresenter
 * @description 活动tab
 */
public class MyActivityTabPresenter extends BasePresenter<MyActivityTabContract.View2> implements MyActivityTabContract.Presenter {

    public MyActivityTabPresenter(Activity mActivity, MyActivityTabContract.View2 mView) {
        super(mActivity, mView);
    }

    /**
     * Each id from 0 to 3 gets exactly one name, so the title at index i always matches the
     * fragment at index i.
     */
    public void loadTabs() {
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Category category = new Category();
            category.setId(i);
            if (i == 0) {
                category.setName("全部");
            }
            if (i == 1) {
                category.setName("待完成");
            }
            if (i == 2) {
                category.setName("我参与的");
            }
            if (i == 3) {
                category.setName("我发起的");
            }
            categories.add(category);
        }

        String[] titles = getTitles(categories);
        List<Fragment> fragments = new ArrayList<>();
        // The loop runs over the titles, so it covers each category once, in the same order as the
        // titles.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MyActivityFragment.newInstance(categories.get(i).getId()));
        }
        mView.showTabs(titles, fragments);
    }

    /**
     * Copies the names in list order into an array of the same size.
     */
    private String[] getTitles(List<Category> categories) {
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).getName();
        }
        return titles;
    }
}
