/*
 * Shows step figures for a chosen day and for the current month: the day's count, a daily average
 * and a line chart of daily steps. initView fills the date range from the first of the month to
 * today, hands the displayed count to SportsPresenter.loadData and sets up the chart. The
 * presenter reports back through the SportsView methods. Live counts arrive as StepEvent posts on
 * the main thread. Tapping the calendar icon opens the presenter's date picker, and the title
 * bar's right text opens RankingActivity.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.sports.event.StepEvent;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsActivity extends BaseMvpActivity<SportsPresenter> implements SportsContract.SportsView {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_today_step)
    TextView tvTodayStep;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_DayAverageStep)
    TextView tvDayAverageStep;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SportsActivity.class));
    }

    @Override
    protected SportsPresenter createPresenter() {
        return new SportsPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.sports_activity;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        StatusBarUtils.setColor(this, Color.BLACK);
        title.setLeftIconClick(v -> finish());
        title.setRightTextClick(v -> RankingActivity.launch(SportsActivity.this));
        tvDate1.setText(DateUtils.getFirstDayOfMonth());
        tvDate2.setText(DateUtils.getCurrentDate());
        // Passes whatever tvTodayStep shows at this point; the presenter uploads it only when it
        // is positive.
        presenter.loadData(tvTodayStep.getText().toString());
        // Chart setup comes after loadData, and the month results reach the chart later through
        // refreshChart.
        presenter.setupChart(lineChart);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.iv_calendar)
    public void onViewClicked() {
        presenter.showDatePicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stepEvent(StepEvent event) {
        // Live counts apply only while the label reads 今日; after a past date is picked, that day's
        // figure is not overwritten, and zero counts are ignored.
        if (event.steps > 0 && tvDate.getText().toString().equals("今日")) {
            tvTodayStep.setText("" + event.steps);
        }
    }

    @Override
    public void showTodayStep(String step) {
        tvTodayStep.setText("" + step);
    }

    @Override
    public void showDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public void showAverageStep(int averageStep) {
        tvDayAverageStep.setText("" + averageStep);
    }

    @Override
    public void refreshChart() {
        // Called once month data arrives: the presenter rebuilds the data set and invalidate
        // redraws the chart.
        presenter.refreshChartData(lineChart);
        lineChart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the chart's data once the activity is torn down.
        lineChart.clear();
    }


}
