/*
 * Declares the view and presenter interfaces for the appointment screen: the view shows
 * registration entries or a status with a message, and the presenter can reload.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.personal.normal.model.AppointBean;

import java.util.List;

public class AppointContract {

  public interface View2 extends MvpView {

    void showRegInfo(List<AppointBean.RegInfoBean> beans);

    void showResult(int status, String message);
  }

  public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {

    void reload();
  }
}
