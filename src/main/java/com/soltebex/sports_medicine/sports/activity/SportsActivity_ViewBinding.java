/*
 * Connects SportsActivity's fields to views in its layout and sends taps on the calendar icon to
 * onViewClicked. unbind nulls every field and detaches that click listener.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class SportsActivity_ViewBinding implements Unbinder {
	private SportsActivity target;

	/**
	 * Kept apart from target so unbind can remove the click listener after the target's fields are
	 * nulled.
	 */
	private View calendarView;

	public SportsActivity_ViewBinding(final SportsActivity target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
		target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
		target.tvTodayStep = Utils.findRequiredViewAsType(source, R.id.tv_today_step, "field 'tvTodayStep'", TextView.class);
		View view;
		// A single lookup serves both the field and the click handler, hence the combined
		// description used in error messages.
		view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
		target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
		calendarView = view;
		// The debouncing listener drops rapid repeated taps before calling onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.tvDayAverageStep = Utils.findRequiredViewAsType(source, R.id.tv_DayAverageStep, "field 'tvDayAverageStep'", TextView.class);
		target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
	}

	@Override
	public void unbind() {
		SportsActivity target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.tvDate = null;
		target.tvDate1 = null;
		target.tvDate2 = null;
		target.tvTodayStep = null;
		target.ivCalendar = null;
		target.tvDayAverageStep = null;
		target.lineChart = null;

		// Removing the listener stops later taps from reaching a released activity.
		calendarView.setOnClickListener(null);
		calendarView = null;
	}
}
