/*
 * Loads the registration entries for one appointment id and submits a booking built from one
 * chosen entry plus the logged-in user's details. The constructor takes the user from the session,
 * readArguments sets the id, and reload fetches the entries and hands them to the view.
 * submitAppointment posts a flat string map and relays the server's status and message through
 * showResult. Both requests are registered through addTxCall on the base presenter.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.AppointBean;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointPresenter extends BasePresenter<AppointContract.View2> implements
    AppointContract.Presenter {

  private User user;
  /**
   * Stays 0 until readArguments runs, so readArguments must come before reload or the request asks
   * for id "0".
   */
  private int appointId;

  public User getUser() {
    return user;
  }

  public AppointPresenter(Activity activity, AppointContract.View2 view) {
    super(activity, view);
    user = SessionManager.getInstance().getUserAs(User.class);
  }

  public void readArguments(Bundle bundle) {
    // An absent "key_1" extra gives 0 here rather than failing.
    appointId = bundle.getInt("key_1");
  }

  private void loadRegInfo() {
    // The id is sent as its decimal string, for example 42 becomes "42", alongside the user's id
    // card and real name.
    addTxCall(MainApi.getAppointment(mActivity, user.getIdCard(), user.getRealName(), appointId + "", new HttpCallback() {
      @Override
      public void onSuccess(Object o) {
        HttpResult<AppointBean> result = (HttpResult<AppointBean>) o;
        // Only the regInfo list of the reply reaches the view; other fields of AppointBean are
        // ignored here.
        mView.showRegInfo(result.getData().getRegInfo());
      }

      @Override
      public void onError(TxException e) {
        // Load failures reuse showResult with the fixed status 602, so the view must tell 602
        // apart from statuses that submitAppointment relays from the server.
        mView.showResult(602, e.getMessage());
      }
    }));
  }

  @Override
  public void reload() {
    loadRegInfo();
  }

  public void submitAppointment(AppointBean.RegInfoBean mRegInfo) {
    Map<String, String> params = new HashMap<>();
    params.put("hospitalName", mRegInfo.getHospName());
    params.put("idCard", getUser().getIdCard());
    params.put("name", getUser().getRealName());
    params.put("phone", getUser().getRealPhone());
    // insureType is already stored as the position in visit_type (AppointInfoActivity).
    params.put("insureType", getUser().getInsureType());
    params.put("departName", mRegInfo.getDepartName());
    params.put("doctorName", mRegInfo.getDoctorName());
    // The clinic date-time is cut by position: the first ten characters are the date, characters
    // at indexes 11 to 15 the start time and 17 to 21 the end time, so the string must be at least
    // 22 characters or substring throws.
    params.put("workDate", mRegInfo.getClinicDateTime().substring(0, 10));
    params.put("workType", mRegInfo.getWorkType());
    params.put("startTime", mRegInfo.getClinicDateTime().substring(11, 16));
    params.put("endTime", mRegInfo.getClinicDateTime().substring(17, 22));
    params.put("sn", mRegInfo.getSN());

    addTxCall(MainApi.bindWithContext(mActivity, params, new HttpCallback(mActivity) {
      @Override
      public void onSuccess(Object o) {
        HttpResult result = (HttpResult) o;
        // The raw status and message from the server go to the view unchanged, whether the booking
        // succeeded or not.
        mView.showResult(result.getStatus(), result.getMsg());
      }

      @Override
      public void onError(TxException e) {

      }
    }));
  }
}
