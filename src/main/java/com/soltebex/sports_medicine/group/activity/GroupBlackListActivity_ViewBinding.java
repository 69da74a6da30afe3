/*
 * Binds the blacklist activity's RecyclerView field from the layout, and clears it again on
 * unbind.
 */
package com.soltebex.sports_medicine.group.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class GroupBlackListActivity_ViewBinding implements Unbinder {
    private GroupBlackListActivity target;

    public GroupBlackListActivity_ViewBinding(GroupBlackListActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView, so rv is non-null
        // after binding.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupBlackListActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
