/*
 * Binds the activity's container field to the layout view with that id when constructed, and
 * clears it again on unbind.
 */
package com.soltebex.sports_medicine.group.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a FrameLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddGroupActivity target = this.target;
        // unbind may run only once; a second call throws because the target has already been set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
