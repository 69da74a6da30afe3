/*
 * Builds three activity tabs for one circle: all, in progress and history, with ids 0 to 2. Each
 * tab's fragment gets its category id and the circle id read from the hosting
 * MyCircleEventActivity. Titles and fragments are then passed to the view in matching order.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.fragment.MyCircleActivityFragment;
import com.soltebex.sports_medicine.event.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * @class MyCircleTabPresenter
 * @description 活动tab
 */
public class MyCircleTabPresenter extends BasePresenter<MyCircleTabContract.View2> implements MyCircleTabContract.Presenter {

    /**
     * Filled in loadTabs from the activity's coterieId, not from the intent or a request.
     */
    private String userId;

    public MyCircleTabPresenter(Activity mActivity, MyCircleTabContract.View2 mView) {
        super(mActivity, mView);
    }

    public void loadTabs() {
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Category category = new Category();
            category.setId(i);
            if (i == 0) {
                category.setName("全部活动");
            }
            if (i == 1) {
                category.setName("进行中活动");
            }
            if (i == 2) {
                category.setName("历史活动");
            }
            categories.add(category);
        }

        String[] titles = getTitles(categories);
        List<Fragment> fragments = new ArrayList<>();
        // The cast requires the presenter to be hosted by a MyCircleEventActivity, and coterieId
        // must already be set there when loadTabs runs.
        userId = ((MyCircleEventActivity) mActivity).coterieId;
        for (int i = 0; i < titles.length; i++) {
            // Every tab gets the same circle id; only the category id differs between the three
            // fragments.
            fragments.add(MyCircleActivityFragment.newInstance(categories.get(i).getId(),userId));
        }
        mView.showTabs(titles, fragments);
    }

    private String[] getTitles(List<Category> categories) {
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).getName();
        }
        return titles;
    }
}
