/*
 * Looks up the five views that ExtraServiceFragment uses, by id under a root view, and assigns
 * them to its fields. unbind later sets all of them to null.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class ExtraServiceFragment_ViewBinding implements Unbinder {
    private ExtraServiceFragment target;

    public ExtraServiceFragment_ViewBinding(ExtraServiceFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so the layout must contain all five ids.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ExtraServiceFragment target = this.target;
        // unbind works only once, and a second call throws. target is cleared before the fields so
        // this object drops its reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of rv, banner, srl or loading in the fragment, such as
        // banner.startTurning in onResume, would throw NullPointerException.
        target.rv = null;
        target.banner = null;
        target.llParent = null;
        target.srl = null;
        target.loading = null;
    }
}
