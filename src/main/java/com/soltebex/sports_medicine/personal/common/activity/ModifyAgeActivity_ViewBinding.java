/*
 * Binds ModifyAgeActivity's input field and modify button to its layout, and releases both in
 * unbind, which throws if it is called a second time.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ModifyAgeActivity_ViewBinding implements Unbinder {
    private ModifyAgeActivity target;

    private View viewBtnModify;

    public ModifyAgeActivity_ViewBinding(final ModifyAgeActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if edt_input is missing or is not an EditText.
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
        viewBtnModify = view;
        // The debounce keeps a quick double tap from calling onViewClicked, and so updateAge,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyAgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtInput = null;

        // Detaching the listener drops the button's reference to the activity.
        viewBtnModify.setOnClickListener(null);
        viewBtnModify = null;
    }
}
