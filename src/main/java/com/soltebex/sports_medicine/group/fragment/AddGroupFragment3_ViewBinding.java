/*
 * Binds an AddGroupFragment3 to its inflated layout by looking up a tab, three edit fields and two
 * images, and sends clicks on both images and the next button to the fragment's onViewClicked. The
 * constructor does all the lookups and listener wiring at once. Butter Knife's required-view
 * helpers throw if an id is missing or has the wrong type. unbind undoes both the fields and the
 * listeners and may run only once per binding.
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

public class AddGroupFragment3_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind, so a null value here also marks the binding as already cleared.
   */
  private AddGroupFragment3 target;

  /**
   * Holds the image view so unbind can still detach its listener after target.iv1 has been nulled.
   */
  private View viewImage1;

  private View viewImage2;

  private View viewBtnNext;

  public AddGroupFragment3_ViewBinding(final AddGroupFragment3 target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", CleanableEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", CleanableEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", CleanableEditText.class);
    // One lookup serves as both the iv1 field and the click source, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.image1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.image1, "field 'iv1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.image2, "field 'iv2'", ImageView.class);
    viewImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button gets no field on the fragment, so viewBtnNext is the only reference kept for
    // removing its listener.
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
    AddGroupFragment3 target = this.target;
    // A second call to unbind fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.iv1 = null;
    target.iv2 = null;

    // The anonymous listeners capture target, so they are detached here to drop that reference.
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewImage2.setOnClickListener(null);
    viewImage2 = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
