/*
 * Wires the grid RecyclerView of the category-picking screen into its field and clears it again on
 * unbind.
 */
package com.soltebex.sports_medicine.health.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AllCategorySelectActivity_ViewBinding implements Unbinder {
    private AllCategorySelectActivity target;

    public AllCategorySelectActivity_ViewBinding(AllCategorySelectActivity target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllCategorySelectActivity target = this.target;
        // A second unbind call throws, because the first call drops the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
    }
}
