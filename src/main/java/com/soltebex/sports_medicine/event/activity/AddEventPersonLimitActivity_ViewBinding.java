/*
 * Finds the count field and its label in source and assigns them to the activity.
 * findRequiredViewAsType throws if either id is absent or names a view of another type. unbind
 * sets both fields to null and refuses a second call with an exception.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class AddEventPersonLimitActivity_ViewBinding implements Unbinder {
    private AddEventPersonLimitActivity target;

    public AddEventPersonLimitActivity_ViewBinding(AddEventPersonLimitActivity target, View source) {
        this.target = target;


        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        AddEventPersonLimitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.et = null;
        target.tvNum = null;

    }
}
