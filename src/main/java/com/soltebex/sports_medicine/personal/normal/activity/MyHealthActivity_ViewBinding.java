/*
 * Attaches click listeners to MyHealthActivity's tv_info and tv_body views, forwarding clicks to
 * onViewClicked, and detaches them on unbind. The views are kept in fields only so unbind can
 * reach them.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class MyHealthActivity_ViewBinding implements Unbinder {
  private MyHealthActivity target;

  private View infoView;

  private View bodyView;

  public MyHealthActivity_ViewBinding(final MyHealthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    infoView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the clicked
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_body, "method 'onViewClicked'");
    bodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call; no fields of the activity are cleared here, because none were
    // bound.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    infoView.setOnClickListener(null);
    infoView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
