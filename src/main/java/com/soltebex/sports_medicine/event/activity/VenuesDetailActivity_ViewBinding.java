/*
 * Binds VenuesDetailActivity's nine view fields and attaches debouncing click listeners to the
 * contact icon, the contact text and the navigation button. All three listeners call the same
 * onViewClicked(View), passing the tapped view so that the method's switch on its id can choose
 * dialling or navigation. unbind reverses every step: it nulls the activity's fields, then
 * detaches each listener and drops the stored view.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class VenuesDetailActivity_ViewBinding implements Unbinder {
  private VenuesDetailActivity target;

  /**
   * Each clickable view is stored in its own field so that unbind can detach exactly the listeners
   * set here.
   */
  private View contactIconView;

  private View contactTextView;

  private View navigationView;

  public VenuesDetailActivity_ViewBinding(final VenuesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ctlParent = Utils.findRequiredViewAsType(source, R.id.ctl_parent, "field 'ctlParent'", ConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_venues, "method 'onViewClicked'");
    contactIconView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not dial
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same method as the icon; the view's id tells the switch it is a contact tap.
    view = Utils.findRequiredView(source, R.id.tv_contact_venues, "method 'onViewClicked'");
    contactTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Routed to the navigation branch, which hands the activity's stored venue to the presenter.
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.ctlParent = null;
    target.ivBg = null;
    target.title = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvContent = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity.
    contactIconView.setOnClickListener(null);
    contactIconView = null;
    contactTextView.setOnClickListener(null);
    contactTextView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
