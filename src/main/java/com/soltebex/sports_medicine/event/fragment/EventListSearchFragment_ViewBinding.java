/*
 * Binder for EventListSearchFragment. The constructor stores the required RecyclerView with id rv
 * into the fragment and throws if the layout lacks it. unbind nulls that field and clears target,
 * so a second unbind throws.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class EventListSearchFragment_ViewBinding implements Unbinder {
    private EventListSearchFragment target;

    public EventListSearchFragment_ViewBinding(EventListSearchFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventListSearchFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

    }
}
