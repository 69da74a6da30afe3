/*
 * Binds MyPatientActivity's refresh layout, loading layout and list view from the inflated layout
 * by resource id, and clears them again on unbind. The constructor fails through
 * findRequiredViewAsType if a view is missing or has another type.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyPatientActivity_ViewBinding implements Unbinder {
    private MyPatientActivity target;

    public MyPatientActivity_ViewBinding(MyPatientActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPatientActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loadingLayout = null;
        target.rv = null;
    }
}
