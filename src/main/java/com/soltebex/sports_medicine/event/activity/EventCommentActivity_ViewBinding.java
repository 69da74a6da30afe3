/*
 * Binds the one text view of EventCommentActivity to its et_content field, and unbind clears it
 * again; a second unbind throws.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class EventCommentActivity_ViewBinding implements Unbinder {

    private EventCommentActivity target;

    public EventCommentActivity_ViewBinding(EventCommentActivity target, View source) {
        this.target = target;

        // A required lookup: it throws if et_content is absent or is not a TextView.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    }

    @Override
    public void unbind() {
        EventCommentActivity target = this.target;
        // Prevents a second unbind, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_content = null;
    }
}
