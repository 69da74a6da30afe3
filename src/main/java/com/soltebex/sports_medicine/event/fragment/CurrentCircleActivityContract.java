/*
 * Pairs a presenter and a view for a paged list of CurrentCircleActivityBean items. Both
 * interfaces only inherit the generic page contracts and add no methods.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;

public class CurrentCircleActivityContract {

    public interface CurrentCircleActivityPresenterContract extends IPagePresenter<CurrentCircleActivityBean> {

    }

    public interface CurrentCircleActivityView extends IPageView<CurrentCircleActivityBean> {

    }
}
