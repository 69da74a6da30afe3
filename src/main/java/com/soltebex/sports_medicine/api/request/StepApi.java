/*
 * Wraps the step service in static helpers for rank groups, step syncing, monthly averages,
 * monthly step lists and a single day's steps. The service is created lazily once and then shared.
 * Every helper passes its arguments on unchanged, enqueues the call with the caller's callback and
 * returns that wrapper. No date string or year and month value is checked or formatted here, so
 * callers must pass values in the form the service expects.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.sports.model.MonthAverageStep;
import com.soltebex.sports_medicine.sports.model.RankGroup;
import com.soltebex.sports_medicine.sports.model.Step;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class StepApi {

  /**
   * The fully qualified name is needed because, inside this class, the simple name StepApi means
   * this class and not the service interface.
   */
  private static volatile com.soltebex.sports_medicine.api.service.StepApi service;

  /**
   * Double-checked locking on the service interface's class object, so at most one service is
   * built even when threads race on first use.
   */
  public static com.soltebex.sports_medicine.api.service.StepApi getService() {
    if (service == null) {
      synchronized (com.soltebex.sports_medicine.api.service.StepApi.class) {
        if (service == null) {
          service = ServiceFactory.getService(
              com.soltebex.sports_medicine.api.service.StepApi.class);
        }
      }
    }
    return service;
  }

  /**
   * 获取 排名
   *
   * @param date 日期
   */
  public static CallWrapper getRankGroups(String date,
      HttpCallback<HttpResult<List<RankGroup>>> callback) {
    CallWrapper<HttpResult<List<RankGroup>>> call = getService().getRankGroups(date);
    call.enqueue(callback);
    return call;
  }

  /**
   * 同步步数
   */
  public static CallWrapper syncSteps(String data, HttpCallback<HttpResult> callback) {
    // data goes to obtainDayStep as one string; building that string is the caller's job.
    CallWrapper<HttpResult> call = getService().obtainDayStep(data);
    call.enqueue(callback);
    return call;
  }

  /**
   * 获取 平均 步数
   *
   * @param year 年
   * @param month 月
   */
  public static CallWrapper getMonthAverageStep(int year, int month,
      HttpCallback<HttpResult<MonthAverageStep>> callback) {
    CallWrapper<HttpResult<MonthAverageStep>> call = getService().getMonthAverageStep(year, month);
    call.enqueue(callback);
    return call;
  }

  /**
   * 获取某月步数
   *
   * @param year 年
   * @param month 月
   */
  public static CallWrapper getSteps(int year, int month,
      HttpCallback<HttpResult<List<Step>>> callback) {
    CallWrapper<HttpResult<List<Step>>> call = getService().getMonthSteps(year, month);
    call.enqueue(callback);
    return call;
  }

  /**
   * The date string is passed unchanged to getStepByDate and returns a single Step, not a list.
   */
  public static CallWrapper getStepDetail(String date,
      HttpCallback<HttpResult<Step>> callback) {
    CallWrapper<HttpResult<Step>> call = getService().getStepByDate(date);
    call.enqueue(callback);
    return call;
  }
}
