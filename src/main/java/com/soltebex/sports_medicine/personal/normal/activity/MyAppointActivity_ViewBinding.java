/*
 * Binds the CommonTabLayout with id ctl_title to MyAppointActivity.ctlTitle and clears it on
 * unbind. There are no click bindings.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.soltebex.sports_medicine.R;

public class MyAppointActivity_ViewBinding implements Unbinder {
    private MyAppointActivity target;

    public MyAppointActivity_ViewBinding(MyAppointActivity target, View source) {
        this.target = target;

        target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MyAppointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTitle = null;
    }
}
