/*
 * Builds the tabs for a category screen. loadCategories posts a fixed request to the menu
 * endpoint, and the callback turns each returned item into a title and an ExtraServiceFragment
 * before passing both to the view. readArguments only fills local fields; loadCategories sends the
 * same request body whatever they hold.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.api.request.ExtraServiceApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.health.model.CategoryBean;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter extends BasePresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryPresenterContract {

    /**
     * Filled by readArguments from the fragment's argument bundle.
     */
    private String title;
    private int position;
    private boolean flag;
    private Map<Integer, Category> categoryMap = new HashMap<>();
    private int selectedIndex = -1;

    public CategoryPresenter(Activity activity, CategoryContract.CategoryView view) {
        super(activity, view);
    }

    /**
     * A missing key_1 gives a position of -1, a missing key_2 gives a null title, and a missing
     * key_3 gives false.
     */
    public void readArguments(Bundle bundle) {
        position = bundle.getInt("key_1", -1);
        title = bundle.getString("key_2");
        flag = bundle.getBoolean("key_3");
    }

    public void loadCategories() {
        // The form fields are fixed, so every call asks for the same menu; the reply comes back
        // later in the callback, and each call sends a new request.
        Map<String, String> h = new HashMap<>();
        h.put("typename", "5");
        h.put("idList", "3381611c-2ff1-11e7-a034-0050568207f8");
        ExtraServiceApi.postCategory("Report/Collection/GeMenuBySiteId", h, new ExtraServiceApi.Callback2<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean categoryBean) {
                List<Fragment> fragments = new ArrayList<>();
                // Only the first data entry is read; an empty data list shows no tabs. Titles
                // and fragments are filled in one loop, so their indexes line up.
                if (categoryBean.getData().isEmpty()) {
                    mView.showCategories(new String[0], fragments);
                    return;
                }
                // The array is sized to the item count, so 4 items give titles 0..3 next to
                // fragments 0..3.
                String[] data = new String[categoryBean.getData().get(0).getItemList().size()];
                for (int i = 0; i < categoryBean.getData().get(0).getItemList().size(); i++) {
                    data[i] = categoryBean.getData().get(0).getItemList().get(i).getName();
                    // Each tab's fragment is built from its item's ID, so tab i shows the content
                    // of item i.
                    fragments.add(ExtraServiceFragment.newInstance(categoryBean.getData().get(0).getItemList().get(i).getID()));
                }

                mView.showCategories(data, fragments);
            }

            // On failure the view is not called, so the tabs stay as they were; the error is shown.
            @Override
            public void onFailure(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        });
    }
}
