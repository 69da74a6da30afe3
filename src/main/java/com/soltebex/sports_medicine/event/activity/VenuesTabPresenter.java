/*
 * Builds the venue category tabs. loadCategories fetches the category list and gets one title per
 * category from getCategoryNames. It then creates a VenuesFragment for each category id in the
 * same order and passes titles and fragments to showTabs. Because titles and fragments share
 * indices, tab i shows category i.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.fragment.VenuesFragment;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class VenuesTabPresenter extends BasePresenter<VenuesTabContracts.VenuesTabView>
        implements VenuesTabContracts.VenuesTabPresenterContract {

    public VenuesTabPresenter(Activity activity, VenuesTabContracts.VenuesTabView view) {
        super(activity, view);
    }

    public void loadCategories() {
        addTxCall(EventApi.loadCategories(new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                handleCategories((HttpResult<List<Category>>) data);
            }

            public void handleCategories(HttpResult<List<Category>> result) {
                // categoryList is used for both titles and fragment ids, so each tab's title and
                // content come from the same category.
                List<Category> categoryList = result.getData();
                String[] titles = getCategoryNames(categoryList);
                List<Fragment> fragments = new ArrayList<>();
                // The loop bound is titles.length, which equals the list size, so the two
                // collections stay aligned; e.g. three categories give titles[0..2] and three
                // fragments built from the ids of categories 0, 1 and 2.
                for (int i = 0; i < titles.length; i++) {
                    fragments.add(VenuesFragment.newInstance(categoryList.get(i).getId()));
                }
                mView.showTabs(titles, fragments);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private String[] getCategoryNames(List<Category> categoryList) {
        // The array length equals the list size, so an empty list gives an empty array and
        // showTabs then gets no tabs.
        String[] titles = new String[categoryList.size()];
        for (int i = 0; i < categoryList.size(); i++) {
            titles[i] = categoryList.get(i).getName();
        }
        return titles;
    }

}
