/*
 * Binds the questionnaire screen's four views to the activity's fields and routes submit clicks to
 * its onClick; unbind undoes both. The constructor throws if any required view is missing or has
 * the wrong type.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;

public class PARQuestionnaireActivity_ViewBinding implements Unbinder {
  private PARQuestionnaireActivity target;

  /**
   * Keeps the submit button so that unbind can detach its click listener.
   */
  private View view2131297158;

  public PARQuestionnaireActivity_ViewBinding(final PARQuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", RecyclerView.class);
    target.rootTouch = Utils.findRequiredViewAsType(source, R.id.rootTouch, "field 'rootTouch'", ChildClickableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297158 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a fast double tap on submit normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    PARQuestionnaireActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rootTouch = null;
    target.submit = null;
    target.tips = null;

    // Removing the listener stops a later click from calling into an activity whose fields are now
    // null.
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
