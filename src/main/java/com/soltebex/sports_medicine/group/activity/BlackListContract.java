/*
 * Declares the paged presenter and view for the blacklist screen; the view can also drop one row
 * by its position.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.BlackList;

public class BlackListContract {

    public interface BlackListPresenter extends IPagePresenter<BlackList> {

    }

    public interface BlackListView extends IPageView<BlackList> {
        void removeItem(int position);
    }
}
