/*
 * Builds a fixed two-tab setup locally, with no request: categories with ids 0 and 1 get their
 * titles, and each gets a MyCFFragment created from its id. The titles and fragments go to the
 * view in the same order.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.sports_medicine.personal.normal.fragment.MyCFFragment;

import java.util.ArrayList;
import java.util.List;

public class TabsPresenter extends BasePresenter<TabsContract.TabsView> implements TabsContract.TabsPresenterContract {

    public TabsPresenter(Activity activity, TabsContract.TabsView mView) {
        super(activity, mView);

    }

    public void loadTabs() {

        List<Category> categories = new ArrayList<>();

        // The id equals the loop index, and each fragment is created with this id.
        for(int i = 0; i < 2 ; i ++){
            Category jsonBean =new Category();
            jsonBean.setId(i);

            if(i == 0){
                jsonBean.setName("待处理");
            }
            if(i == 1){
                jsonBean.setName("已处理");
            }
            categories.add(jsonBean);
        }

        String[] titles = extractNames(categories);
        List<Fragment> fragments = new ArrayList<>();
        // Indexes categories by title position, which works because extractNames keeps the list
        // order.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MyCFFragment.newInstance(categories.get(i).getId()));
        }
        mView.showTabs(titles, fragments);
    }

    private String[] extractNames(List<Category> categories) {
        String[] strings = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            strings[i] = categories.get(i).getName();
        }
        return strings;
    }

}
