/*
 * Binds an AddGroupFragment5 to its layout, setting the tab, three edit fields and the photo view.
 * Clicks on the photo and the next button are routed to onViewClicked. unbind nulls those fields,
 * removes both listeners and refuses to run twice.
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

public class AddGroupFragment5_ViewBinding implements Unbinder {
  private AddGroupFragment5 target;

  /**
   * Kept separately because unbind nulls target.ivPhoto before it removes this listener.
   */
  private View viewPhoto;

  private View viewBtnNext;

  public AddGroupFragment5_ViewBinding(final AddGroupFragment5 target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", CleanableEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", CleanableEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", CleanableEditText.class);
    // A single lookup backs both the ivPhoto field and the photo click handler.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewPhoto = view;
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
    AddGroupFragment5 target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.ivPhoto = null;

    // The listeners hold target, so they are removed to release the fragment from the views.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
