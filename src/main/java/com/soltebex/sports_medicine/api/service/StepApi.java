/*
 * Declares Retrofit endpoints for step data by day, by month, as a monthly average and as a
 * ranking within a circle. Each call returns a CallWrapper around the server's HttpResult
 * envelope, with a date sent as a query string or as year and month integers.
 */
package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.sports.model.MonthAverageStep;
import com.soltebex.sports_medicine.sports.model.RankGroup;
import com.soltebex.sports_medicine.sports.model.Step;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StepApi {

    /**
     * Returns an untyped HttpResult, so callers get no parsed payload from this call.
     */
    @POST("steps/obtainDayStep")
    CallWrapper<HttpResult> obtainDayStep(@Query("steps") String steps);//获取某天步数

    @GET("steps/selectByCoterie")
    CallWrapper<HttpResult<List<RankGroup>>> getRankGroups(@Query("stepTime") String stepTime);//查询圈子里用户步数排名

    @GET("steps/selectByDate")
    CallWrapper<HttpResult<Step>> getStepByDate(@Query("stepTime") String stepTime);//获取某天步数

    /**
     * Year and month are sent as plain integers in whatever range the server expects; nothing here
     * checks them.
     */
    @GET("steps/selectMonthStep")
    CallWrapper<HttpResult<List<Step>>> getMonthSteps(@Query("year") int year, @Query("month") int month);//获取某月步数

    @GET("steps/selectMonthAverageStep")
    CallWrapper<HttpResult<MonthAverageStep>> getMonthAverageStep(@Query("year") int year, @Query("month") int month);//获取某月平均步数
}
