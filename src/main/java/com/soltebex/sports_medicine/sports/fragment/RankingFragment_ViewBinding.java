/*
 * Fills RankingFragment's ButterKnife fields from the inflated view: loading and rv are found by
 * id and cast to their types, and default_bg is resolved from color resources. unbind clears the
 * two view fields and the stored target, and a second call throws IllegalStateException.
 */
package com.soltebex.sports_medicine.sports.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The color is a plain int, so unbind leaves it as it is.
        target.default_bg = ContextCompat.getColor(source.getContext(), R.color.default_bg);
    }

    @Override
    public void unbind() {
        RankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.rv = null;
    }
}
