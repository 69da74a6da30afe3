/*
 * Binds an AddGroupFragment4 to its layout by finding three ImageViews and three
 * ConstraintLayouts. Clicks on each layout and on the next button go to onViewClicked. The image
 * views are plain field lookups with no listener. unbind clears the fields, removes the four
 * listeners and throws if it is called a second time.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AddGroupFragment4_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value is what makes a repeated unbind throw.
   */
  private AddGroupFragment4 target;

  /**
   * Kept so unbind can remove this listener after the fragment's ctl1 field is cleared.
   */
  private View viewCtl1;

  private View viewCtl2;

  private View viewCtl3;

  private View viewBtnNext;

  public AddGroupFragment4_ViewBinding(final AddGroupFragment4 target, View source) {
    this.target = target;

    View view;
    // The icons only show or hide the selection, so they are bound without click handling. The
    // clickable area is the surrounding ctl layout.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Failing lookups name both the field and the method in the error, because this view backs
    // both of them.
    view = Utils.findRequiredView(source, R.id.ctl1, "field 'ctl1' and method 'onViewClicked'");
    target.ctl1 = Utils.castView(view, R.id.ctl1, "field 'ctl1'", ConstraintLayout.class);
    viewCtl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ctl2, "field 'ctl2' and method 'onViewClicked'");
    target.ctl2 = Utils.castView(view, R.id.ctl2, "field 'ctl2'", ConstraintLayout.class);
    viewCtl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ctl3, "field 'ctl3' and method 'onViewClicked'");
    target.ctl3 = Utils.castView(view, R.id.ctl3, "field 'ctl3'", ConstraintLayout.class);
    viewCtl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached to the next button. No fragment field refers to it.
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
    AddGroupFragment4 target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.ctl1 = null;
    target.iv2 = null;
    target.ctl2 = null;
    target.iv3 = null;
    target.ctl3 = null;

    // Each listener captures target, so detaching them releases the fragment from these views.
    viewCtl1.setOnClickListener(null);
    viewCtl1 = null;
    viewCtl2.setOnClickListener(null);
    viewCtl2 = null;
    viewCtl3.setOnClickListener(null);
    viewCtl3 = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
