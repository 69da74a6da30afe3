/*
 * Wires AddGroupFragment6's views from a root view. Each required view is looked up by id and
 * stored in the fragment's fields. The photo image and the next button get debounced click
 * listeners that pass the clicked view to onViewClicked(View). unbind reverses this by clearing
 * the fields and detaching both listeners, and it may run only once per binding.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class AddGroupFragment6_ViewBinding implements Unbinder {
  private AddGroupFragment6 target;

  /**
   * Held only so unbind can detach the photo's click listener; viewBtnNext does the same for the
   * button.
   */
  private View viewIvPhoto;

  private View viewBtnNext;

  public AddGroupFragment6_ViewBinding(final AddGroupFragment6 target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", CleanableEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", CleanableEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", CleanableEditText.class);
    // The photo view is both a field and a click target, so it is found once, cast to ImageView,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupFragment6 target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.ivPhoto = null;

    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
