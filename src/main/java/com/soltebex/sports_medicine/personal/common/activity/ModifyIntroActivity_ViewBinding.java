/*
 * Binds ModifyIntroActivity's input field and two clickable views, the modify button and
 * ll_content, to its layout, and releases them in unbind. Both clickable views use the same
 * handler, which receives the clicked view and switches on its id.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ModifyIntroActivity_ViewBinding implements Unbinder {
    private ModifyIntroActivity target;

    private View viewBtnModify;
    private View viewLlContent;

    public ModifyIntroActivity_ViewBinding(final ModifyIntroActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if edt_input is missing or has another type.
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
        viewBtnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
        viewLlContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyIntroActivity target = this.target;
        // unbind can succeed only once; a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtInput = null;

        // Both listeners are removed so that neither view keeps a reference to the activity.
        viewBtnModify.setOnClickListener(null);
        viewBtnModify = null;
        viewLlContent.setOnClickListener(null);
        viewLlContent = null;
    }
}
