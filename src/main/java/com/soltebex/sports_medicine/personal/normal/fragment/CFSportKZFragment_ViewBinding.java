/*
 * Binds the fragment's RecyclerView: the constructor looks up R.id.rv in the inflated view and
 * assigns it to target.rv, and unbind clears that field.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class CFSportKZFragment_ViewBinding implements Unbinder {
    private CFSportKZFragment target;

    public CFSportKZFragment_ViewBinding(CFSportKZFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CFSportKZFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
