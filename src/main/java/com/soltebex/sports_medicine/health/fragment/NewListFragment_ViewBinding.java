/*
 * Assigns NewListFragment's rv and banner fields from the views with matching ids, and sets them
 * back to null in unbind.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;

public class NewListFragment_ViewBinding implements Unbinder {
    private NewListFragment target;

    public NewListFragment_ViewBinding(NewListFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field when an id is missing or its view has another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        NewListFragment target = this.target;
        // Only one unbind is allowed, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.banner = null;
    }
}
