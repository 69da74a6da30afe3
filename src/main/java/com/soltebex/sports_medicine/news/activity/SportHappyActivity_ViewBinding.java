/*
 * Binds the rv and loading views of SportHappyActivity from a source view. unbind nulls those
 * fields and can run only once.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class SportHappyActivity_ViewBinding implements Unbinder {
	private SportHappyActivity target;

	public SportHappyActivity_ViewBinding(SportHappyActivity target, View source) {
		this.target = target;

		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
				RecyclerView.class);
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading,
				"field 'loading'", LoadingLayout.class);
	}

	@Override
	public void unbind() {
		SportHappyActivity target = this.target;
		// A second unbind throws, because target was cleared by the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;
		target.loading = null;
	}
}
