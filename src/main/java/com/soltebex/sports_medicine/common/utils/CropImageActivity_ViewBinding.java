/*
 * Binds CropImageActivity's views. The constructor looks up the crop view and both buttons in the
 * given source view, stores the crop view on the activity and routes clicks on cancel and choose
 * to onViewClicked. unbind reverses this and may run only once, after the constructor.
 */
package com.soltebex.sports_medicine.common.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lyft.android.scissors.CropView;
import com.soltebex.sports_medicine.R;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View cancelView;

  private View chooseView;

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // re-enabled clicks after the first, so a double tap on choose does not crop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;

    // Removing the listeners stops the views from holding references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
