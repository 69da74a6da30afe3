/*
 * Connects BaseInfoActivity's name, gender and blood-group views to the inflated layout and sends
 * clicks on gender and blood group to onViewClicked; unbind undoes both. The required-view lookups
 * fail when an id is missing from the layout.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

//根据名称和类型查找view于view注入
public class BaseInfoActivity_ViewBinding implements Unbinder {
    private BaseInfoActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View genderView;
    private View bloodGroupView;

    public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // One lookup serves both the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        genderView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blood_group, "field 'tvBloodGroup' and method 'onViewClicked'");
        target.tvBloodGroup = Utils.castView(view, R.id.tv_blood_group, "field 'tvBloodGroup'", TextView.class);
        bloodGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseInfoActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.tvGender = null;
        target.tvBloodGroup = null;

        genderView.setOnClickListener(null);
        genderView = null;
        bloodGroupView.setOnClickListener(null);
        bloodGroupView = null;
    }
}
