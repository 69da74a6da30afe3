/*
 * Connects a ModifyTitleActivity to its views. The constructor finds the edit text and the modify
 * button under source, and routes button clicks to onViewClicked. unbind undoes both, so the views
 * no longer reference the activity.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ModifyTitleActivity_ViewBinding implements Unbinder {

    private ModifyTitleActivity activity;

    private View button;

    public ModifyTitleActivity_ViewBinding(final ModifyTitleActivity activity, View source) {
        this.activity = activity;

        // The description string only appears in the exception that is thrown when R.id.edt_input
        // is missing from source.
        activity.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input,
                "field 'edtInput'", EditText.class);

        button = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");

        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyTitleActivity activity = this.activity;
        // A second unbind call fails here, because the first call already cleared activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.edtInput = null;

        button.setOnClickListener(null);
        button = null;
    }
}
