/*
 * Loads step statistics for SportsActivity. loadData opens a progress dialog and fires three
 * requests: upload today's count, fetch the month's average and fetch its daily records. Each one
 * reports its end to onRequestFinished, which closes the dialog after the third. Daily records
 * collect in dailySteps keyed by day of month, and refreshChartData turns them into one point per
 * day up to today. The date picker works on its own: an accepted date updates the label and
 * fetches that day's count through loadTodayStep, which leaves the counter alone.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.StepApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.sports.model.MonthAverageStep;
import com.soltebex.sports_medicine.sports.model.Step;
import com.soltebex.sports_medicine.sports.view.StepMarkerView;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SportsPresenter extends BasePresenter<SportsContract.SportsView> implements SportsContract.SportsPresenterContract {
    /**
     * Last accepted picker date; the dialog opens on it, starting from today.
     */
    private Calendar selectedDate;
    private ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Maps day of month to step count; loadMonthSteps writes it, and entries are replaced per day
     * but never removed.
     */
    private Map<Integer, Integer> dailySteps;
    /**
     * Counts finished loadData requests and goes back to 0 when it reaches 3.
     */
    private int pendingRequests;

    {
        dailySteps = new HashMap<Integer, Integer>();
        selectedDate = Calendar.getInstance(Locale.CHINA);
    }

    public SportsPresenter(Activity activity, SportsContract.SportsView view) {
        super(activity, view);
    }

    /**
     * 显示日期对话框
     */
    public void showDatePicker() {
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Created when the dialog opens, so its time of day becomes the 'now' that onDateSet
        // compares against.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        new DatePickerDialog(mActivity,
                (view, year1, monthOfYear, dayOfMonth) -> onDateSet(calendar, view, year1, monthOfYear, dayOfMonth),
                year, month, day).show();
    }

    /**
     * 日期选择回调
     *
     * @param calendar    日历
     * @param view        日期选择控件
     * @param year        选择的时间的年
     * @param month       选择的时间的月
     * @param dayOfMonth  选择的时间的日
     */
    private void onDateSet(Calendar calendar, DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change and the time of day stays. Dialog opened at 14:00 on the
        // 10th: picking the 10th gives date == now and is accepted, while the 11th is 24 hours
        // later and is rejected.
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        long date = calendar.getTimeInMillis();
        //判断是否是未来
        if (date <= now) {
            selectedDate = calendar;
            String dateStr = DateUtils.format2(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // Today's date is shown as 今日, which lets the activity apply live step events again.
            mView.showDate(dateStr.equals(DateUtils.getCurrentDate()) ? "今日" : dateStr);
            loadTodayStep(dateStr);
        } else {
            ToastUtils.show("不能选择未来日期~");
        }
    }

    /**
     * 配置折线统计图
     *
     * @param lineChart 统计图
     */
    public void setupChart(LineChart lineChart) {
        lineChart.setDescription("");
        //初始化图表
        lineChart.setScaleEnabled(false);
        lineChart.setMarkerView(new StepMarkerView(mActivity, R.layout.sports_chart_marker_view));
        //配置左Y轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setAxisMinValue(0f);
        leftYAxis.setStartAtZero(true);
        leftYAxis.setTextColor(Color.WHITE);
        // Leaves 20 percent of headroom above the highest point.
        leftYAxis.setSpaceTop(20f);
        //配置右Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        //配置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly five x-axis labels, however many days are plotted.
        xAxis.setLabelCount(5, true);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        // Draws the current dailySteps at once, all zeros until loadMonthSteps has filled it.
        refreshChartData(lineChart);
    }

    /**
     * 刷新折线统计图数据
     *
     * @param lineChart 统计图
     */
    public void refreshChartData(LineChart lineChart) {
        // Empties entries and drops the chart's data before the points are rebuilt from
        // dailySteps.
        entries.clear();
        lineChart.setData(null);
        // Plots day 1 through today's day of month: on the 15th there are 15 points, and days
        // missing from dailySteps plot as 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        for (int date = 1; date <= today; date++) {
            entries.add(new Entry(date, dailySteps.containsKey(date)
                    ? dailySteps.get(date) : 0));
        }
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(entries);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setColor(Color.rgb(174, 124, 243));
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);
            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
            lineChart.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     *
     * @param todayStep 今日步数
     */
    public void loadData(String todayStep) {

        Calendar dateTime = Calendar.getInstance();
        int year = dateTime.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads 2 and the requests get 3.
        int month = dateTime.get(Calendar.MONTH) + 1;

        // onRequestFinished dismisses the dialog once all three requests below have reported.
        ProgressUtils.showProgressDialog(mActivity);
        uploadTodayStep(todayStep);
        loadMonthAverage(year, month);
        loadMonthSteps(year, month);
    }

    /**
     * 上传步数
     *
     * @param todayStep 今日步数
     */
    public void uploadTodayStep(String todayStep) {
        int count = Integer.parseInt(todayStep);
        // A count of zero or less skips the upload but still counts as one finished request, so
        // the counter can reach 3 and the dialog can close.
        if (count <= 0) {
            onRequestFinished();
            return;
        }
        List<Step> steps = new ArrayList<>();
        steps.add(new Step(DateUtils.getCurrentDate(), todayStep));
        addTxCall(StepApi.syncSteps(JsonUtils.toJson(steps), new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                handleUploadResult((HttpResult) result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The counter advances from onFinish, not from onSuccess.
                onRequestFinished();
            }

            public void handleUploadResult(HttpResult httpResult) {

            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 加载月平均步数统计情况
     *
     * @param year  年
     * @param month 月
     */
    public void loadMonthAverage(int year, int month) {
        addTxCall(StepApi.getMonthAverageStep(year, month, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                showMonthAverage((HttpResult) result);
            }

            public void showMonthAverage(HttpResult<MonthAverageStep> httpResult) {
                MonthAverageStep result = httpResult.getData();
                //更新平均步数
                mView.showAverageStep(result.getAverageStep());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 加载本月每日步数
     *
     * @param year  年
     * @param month 月
     */
    public void loadMonthSteps(int year, int month) {
        addTxCall(StepApi.getSteps(year, month, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                applyMonthSteps((HttpResult) result);
            }

            public void applyMonthSteps(HttpResult<List<Step>> httpResult) {
                List<Step> records = httpResult.getData();
                for (Step record : records) {
                    // A second record for the same day replaces the first instead of adding to it.
                    dailySteps.put(record.getStepDay(), Integer.parseInt(record.getStep()));
                }
                // The view answers by calling refreshChartData and redrawing.
                mView.refreshChart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 加载选中日期的步数
     *
     * @param date 日期
     */
    public void loadTodayStep(String date) {
        // Unlike the loadData requests, this one does not report to onRequestFinished.
        addTxCall(StepApi.getStepDetail(date, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                showTodayResult((HttpResult) result);
            }

            public void showTodayResult(HttpResult<Step> stepHttpResult) {
                Step step = stepHttpResult.getData();
                mView.showTodayStep(step.getStep());
            }

            @Override
            public void onError(TxException e) {
                // On a failed lookup the view shows 0 instead of keeping the previous day's count.
                mView.showTodayStep("0");
            }
        }));
    }

    private void onRequestFinished() {
        // After the upload, average and month callbacks, the third increment closes the dialog and
        // resets the counter for the next loadData.
        pendingRequests++;
        if (pendingRequests == 3) {
            ProgressUtils.dismissProgressDialog();
            pendingRequests = 0;
        }
    }
}
