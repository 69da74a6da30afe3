package com.soltebex.sports_medicine.api.service;

import com.soltebex.sports_medicine.sports.model.MonthAverageStep;
import com.soltebex.sports_medicine.sports.model.RankGroup;
import com.soltebex.sports_medicine.sports.model.Step;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;

/**
 * Step endpoints. Each call returns a CallWrapper around the server's HttpResult envelope, and the
 * generic argument gives the type of the payload.
 */
public interface StepApi {

    /**
     * Unlike the other calls, this result has no typed payload. The whole steps value is sent as
     * one string under the name steps.
     */
    @o(a = "steps/obtainDayStep")
    CallWrapper<HttpResult> obtainDayStep(@t(a = "steps") String steps);//获取某天步数

    @f(a = "steps/selectByCoterie")
    CallWrapper<HttpResult<List<RankGroup>>> getRankGroups(@t(a = "stepTime") String stepTime);//查询圈子里用户步数排名

    @f(a = "steps/selectByDate")
    CallWrapper<HttpResult<Step>> getStepByDate(@t(a = "stepTime") String stepTime);//获取某天步数

    @f(a = "steps/selectMonthStep")
    CallWrapper<HttpResult<List<Step>>> getMonthSteps(@t(a = "year") int year, @t(a = "month") int month);//获取某月步数

    @f(a = "steps/selectMonthAverageStep")
    CallWrapper<HttpResult<MonthAverageStep>> getMonthAverageStep(@t(a = "year") int year, @t(a = "month") int month);//获取某月平均步数
}
