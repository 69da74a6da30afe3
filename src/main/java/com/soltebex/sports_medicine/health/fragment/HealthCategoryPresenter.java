/*
 * Builds a fixed set of six tabs, each with a title and its own fragment, and hands them to the
 * view without any network request. loadCategories creates a HealthCategory for ids 1 to 6 and
 * picks the fragment by index. Next, getTitles copies the titles into an array in the same order
 * as the fragments, and the view receives both before showEmpty is called. refresh simply rebuilds
 * the same tabs.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.health.model.Banner;
import com.soltebex.sports_medicine.health.model.HealthCategory;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthCategoryPresenter extends BasePresenter<ExtraCategoryContract.ExtraCategoryView> implements ExtraCategoryContract.ExtraCategoryPresenterContract {
    private final int spanCount = 4;
    private final int columnCount=2;

    private List<Banner> banners = new ArrayList<>();
    private Map<Integer, Category> categoriesById = new HashMap<>();

    public HealthCategoryPresenter(Activity activity, ExtraCategoryContract.ExtraCategoryView view) {
        super(activity, view);
    }

    public void refresh() {
        loadCategories();
    }


    public void loadCategories() {
        List<HealthCategory> categoryList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // Each index i picks titleName[i] and one fragment, so titleName needs at least six
        // entries and the titles and fragments stay aligned by index.
        String[] titleName={"云动态","健身荟萃","运动百科","云基地","运动修养","快乐运动"};
        for (int i = 0; i <6; i++) {
            HealthCategory category = new HealthCategory();
            category.setId(i + 1);
            if (i == 0) {
                category.setTitle(titleName[0]);
                fragmentList.add(NewsCategoryFragment.newInstance(mActivity, 2, titleName[0], false));

            } else if (i == 1) {
                category.setTitle(titleName[1]);
                fragmentList.add(NewListFragment.newInstance(mActivity, 25,"健康荟萃"));

            } else if (i == 2) {
                category.setTitle(titleName[2]);
                fragmentList.add(NewsCategoryMainFragment.newInstance(mActivity, 3,titleName[2]));

            }else if(i==3){
                category.setTitle(titleName[3]);
                fragmentList.add(NewsCategoryFragment.newInstance(mActivity, 20,titleName[3],false));
            }else if(i==4){
                category.setTitle(titleName[4]);
                // The value 65 is the same category id that buildTabs in NewsCategoryPresenter and
                // AllCategoryPresenter appends.
                fragmentList.add(NewsCategoryFragment.newInstance(mActivity, 65,titleName[4],true));
            }else if (i==5){
                category.setTitle(titleName[5]);
                fragmentList.add(SportHappyFragment.newInstance(mActivity));
            }

            categoryList.add(category);
        }

        String[] titles = getTitles(categoryList);
        mView.showCategories(titles, fragmentList);
        mView.showEmpty();
    }

    /**
     * Returns titles in list order; an empty list gives an empty array.
     */
    private String[] getTitles(List<HealthCategory> list) {
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getTitle();
        }
        return titles;
    }

}
