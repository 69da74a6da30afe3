/*
 * Binds AuditMessageActivity's tl and vp fields from the given root view; findRequiredViewAsType
 * fails if an id is missing or the view has another type. unbind() nulls both fields and drops the
 * target, and a second unbind() throws IllegalStateException.
 */
package com.soltebex.sports_medicine.message.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AuditMessageActivity_ViewBinding implements Unbinder {
    private AuditMessageActivity target;

    public AuditMessageActivity_ViewBinding(AuditMessageActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AuditMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
    }
}
