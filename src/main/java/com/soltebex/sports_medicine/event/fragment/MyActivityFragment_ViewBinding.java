/*
 * Binder for MyActivityFragment. The constructor finds the views with ids rv, header and loading
 * in source, checks each against its expected type and stores it into the fragment. unbind nulls
 * all three and clears target, so a second unbind throws IllegalStateException.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyActivityFragment_ViewBinding implements Unbinder {
    private MyActivityFragment target;

    public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        MyActivityFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.header = null;
        target.loading = null;

    }
}
