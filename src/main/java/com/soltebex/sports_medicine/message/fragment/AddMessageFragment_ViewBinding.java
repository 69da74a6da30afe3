/*
 * Binds the fragment's view fields by id from the source view and fails fast if one is missing. It
 * also attaches a debouncing click listener on btn that calls onViewClicked. unbind nulls the
 * fields and detaches that listener, and can run only once per binding.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AddMessageFragment_ViewBinding implements Unbinder {
  private AddMessageFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View buttonView;

  public AddMessageFragment_ViewBinding(final AddMessageFragment target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The description string appears in the error thrown when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddMessageFragment target = this.target;
    // A second unbind finds target already null and throws, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.rv = null;
    target.btn = null;

    // Clearing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
