/*
 * Presenter and view roles for a paged list of MyActivity entries, both empty extensions of the
 * generic page contracts.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.MyActivity;

public class MyActivityContract {

    public interface MyActivityPresenterContract extends IPagePresenter<MyActivity> {

    }

    public interface MyActivityView extends IPageView<MyActivity> {

    }
}
