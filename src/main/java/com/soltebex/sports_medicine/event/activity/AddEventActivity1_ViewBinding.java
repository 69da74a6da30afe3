/*
 * Connects an AddEventActivity1 to the views of its inflated layout. The constructor looks up each
 * required id under source and stores nine views on the activity's fields. It also hooks nine
 * views to the activity's single onViewClicked handler through debouncing click listeners. Views
 * that carry a listener are kept on this object as well, so that unbind can detach them. unbind
 * may run once, after construction; it clears the activity's fields and removes every listener.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class AddEventActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AddEventActivity1 target;

  /**
   * References to the nine clickable views, held so unbind can remove their listeners; the tvt_*
   * and btn_next views are not stored on the activity itself.
   */
  private View ivBgView;
  private View tvtCategoryView;
  private View tvtNameView;
  private View tvtAggregateTimeView;
  private View tvtPlaceView;
  private View tvtCostView;
  private View tvtPeopleNumView;
  private View tvtSignupTimeView;
  private View btnNextView;

  public AddEventActivity1_ViewBinding(AddEventActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // what was expected in that error; iv_bg is both stored as ivBg and used as a click source.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // All nine listeners forward to the same onViewClicked, so that method has to tell the views
    // apart by v's id; the debouncing base class drops repeat taps that arrive before an earlier
    // click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display views are bound without listeners; findRequiredViewAsType also fails if the view
    // found is not of the given class.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAggregateTime = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_time, "field 'tvAggregateTime'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvSignupTime = Utils.findRequiredViewAsType(source, R.id.tv_signup_time, "field 'tvSignupTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The tvt_* rows are views separate from the tv_* labels bound above: only the rows receive
    // taps, while the labels are only stored.
    view = Utils.findRequiredView(source, R.id.tvt_category, "method 'onViewClicked'");
    tvtCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_name, "method 'onViewClicked'");
    tvtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_aggregate_time, "method 'onViewClicked'");
    tvtAggregateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_place, "method 'onViewClicked'");
    tvtPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_cost, "method 'onViewClicked'");
    tvtCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_people_num, "method 'onViewClicked'");
    tvtPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_signup_time, "method 'onViewClicked'");
    tvtSignupTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_next joins the same handler as the rows, so onViewClicked also receives the next-step
    // tap.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEventActivity1 target = this.target;
    // A second call to unbind throws rather than passing silently; the target is captured in a
    // local and the field is cleared before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.ivBg = null;
    target.tvCategory = null;
    target.tvName = null;
    target.tvAggregateTime = null;
    target.tvPlace = null;
    target.tvCost = null;
    target.tvPeopleNum = null;
    target.tvSignupTime = null;
    target.title = null;

    // Each listener reaches the activity, so removing it from the view breaks that link; the view
    // is then dropped from this object too.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    tvtCategoryView.setOnClickListener(null);
    tvtCategoryView = null;
    tvtNameView.setOnClickListener(null);
    tvtNameView = null;
    tvtAggregateTimeView.setOnClickListener(null);
    tvtAggregateTimeView = null;
    tvtPlaceView.setOnClickListener(null);
    tvtPlaceView = null;
    tvtCostView.setOnClickListener(null);
    tvtCostView = null;
    tvtPeopleNumView.setOnClickListener(null);
    tvtPeopleNumView = null;
    tvtSignupTimeView.setOnClickListener(null);
    tvtSignupTimeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
