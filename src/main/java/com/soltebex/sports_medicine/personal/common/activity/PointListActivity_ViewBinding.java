/*
 * Fills the three view fields of a PointListActivity from the inflated layout and clears them
 * again. The constructor looks up each id in source and fails if the view is missing or has the
 * wrong type. unbind nulls the fields and may run only once; a second call finds target already
 * cleared and throws IllegalStateException.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class PointListActivity_ViewBinding implements Unbinder {
    private PointListActivity target;

    public PointListActivity_ViewBinding(PointListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loadingLayout = null;
        target.rv = null;
    }
}
