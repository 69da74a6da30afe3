/*
 * Binds the paged list view and presenter interfaces to MyCFHandleBean items without adding
 * methods of their own.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;

public class CFHandleContract {

  public interface View2 extends IPageView<MyCFHandleBean> {

  }

  public interface Presenter extends IPagePresenter<MyCFHandleBean> {

  }
}
