/*
 * Connects RankingActivity's four @BindView fields to views found in the inflated layout and
 * clears them again in unbind.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class RankingActivity_ViewBinding implements Unbinder {
	private RankingActivity target;

	public RankingActivity_ViewBinding(RankingActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view has another type, so a layout
		// mismatch shows up at bind time.
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
		target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
		target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		RankingActivity target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so the target is released even if a later step fails.
		this.target = null;

		target.loading = null;
		target.parent = null;
		target.tl = null;
		target.vp = null;
	}
}
