package com.soltebex.sports_medicine.health.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.health.model.AllcategoryListItem;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.List;

/**
 * showCategories fills the top row. showAllCategoryItems gets one entry per sub-category that
 * loaded, sent only once all of them have answered.
 */
public class AllCategoryContract {
    public interface View2 extends IPageView<Category> {
            void showCategories(List<Category> categories);

            void showAllCategoryItems(List<AllcategoryListItem> datas);
    }
    public interface Presenter extends IPagePresenter<Category> {
    }
}
