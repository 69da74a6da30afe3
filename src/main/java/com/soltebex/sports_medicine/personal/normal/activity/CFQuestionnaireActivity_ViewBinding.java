/*
 * Binds a questionnaire activity's views and submit click handler to a root view, then releases
 * them on unbind. The constructor looks up each view by id, stores it in the activity's fields and
 * wires the submit button's clicks to the activity's onClick. unbind reverses this and must be
 * called at most once, after construction.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;

public class CFQuestionnaireActivity_ViewBinding implements Unbinder {
    private CFQuestionnaireActivity target;
    /**
     * Kept only so unbind can detach the click listener from the submit button later.
     */
    private View submitView;

    public CFQuestionnaireActivity_ViewBinding(final CFQuestionnaireActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.testRoot = Utils.findRequiredViewAsType(source, R.id.testRoot, "field 'testRoot'", RadioGroup.class);
        target.rootTouch = Utils.findRequiredViewAsType(source, R.id.rootTouch, "field 'rootTouch'", ChildClickableLinearLayout.class);
        // One lookup serves both the submit field and the click listener, so the view is fetched
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps before forwarding a click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.test1 = Utils.findRequiredViewAsType(source, R.id.test1, "field 'test1'", RadioButton.class);
        target.test2 = Utils.findRequiredViewAsType(source, R.id.test2, "field 'test2'", RadioButton.class);
        target.test3 = Utils.findRequiredViewAsType(source, R.id.test3, "field 'test3'", RadioButton.class);
        target.test4 = Utils.findRequiredViewAsType(source, R.id.test4, "field 'test4'", RadioButton.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CFQuestionnaireActivity target = this.target;
        // A second unbind finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testRoot = null;
        target.rootTouch = null;
        target.submit = null;
        target.test1 = null;
        target.test2 = null;
        target.test3 = null;
        target.test4 = null;
        target.tips = null;
        target.tipsTitle = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the button no
        // longer keeps it reachable.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
