/*
 * Wires a GroupDetailActivity to its inflated layout. The constructor looks up eleven views by id
 * and stores them in the activity's fields. It then attaches a debounced click listener to eight
 * views, and all of them forward to the activity's onViewClicked(View), which can tell them apart
 * by the view it receives. unbind() reverses this exactly once: it nulls the activity's view
 * fields, then detaches and drops each listener so the layout can be released with the activity.
 */
package com.soltebex.sports_medicine.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private GroupDetailActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener. tvTab4 is also a
   * field of the activity; the other seven clickable views are not.
   */
  private View viewTvTab4;

  private View viewLlTab1;

  private View viewTvTab3;

  private View viewLlTab2;

  private View viewLlTab3;

  private View viewTvTab1;

  private View viewTvTab2;

  private View viewCtlTitle;

  /**
   * Each findRequired call throws IllegalStateException naming its field or method string when the
   * id is absent from source. A layout missing any of these ids therefore fails here at bind time,
   * not later with a null field.
   */
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", GradientTitleScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // tv_tab4 is looked up once as a plain View for the listener and then cast to TextView for the
    // field, so one lookup serves both uses. castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    viewTvTab4 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab containers and the text tabs after tvTab4 get no activity field. They are bound only
    // as click sources for the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onViewClicked'");
    viewLlTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onViewClicked'");
    viewLlTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onViewClicked'");
    viewLlTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
    viewTvTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
    viewTvTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
    viewTvTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title view is clickable too and reaches the same handler.
    view = Utils.findRequiredView(source, R.id.ctl_title, "method 'onViewClicked'");
    viewCtlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before anything else. A second unbind()
    // then finds null and throws instead of clearing twice.
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.sv = null;
    target.title = null;
    target.ivBg = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvSlogan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTab4 = null;

    // Each listener is detached before its reference is dropped. Dropping the reference alone
    // would leave the view holding a listener that points back at the activity.
    viewTvTab4.setOnClickListener(null);
    viewTvTab4 = null;
    viewLlTab1.setOnClickListener(null);
    viewLlTab1 = null;
    viewLlTab2.setOnClickListener(null);
    viewLlTab2 = null;
    viewLlTab3.setOnClickListener(null);
    viewLlTab3 = null;
    viewTvTab1.setOnClickListener(null);
    viewTvTab1 = null;
    viewTvTab2.setOnClickListener(null);
    viewTvTab2 = null;
    viewTvTab3.setOnClickListener(null);
    viewTvTab3 = null;
    viewCtlTitle.setOnClickListener(null);
    viewCtlTitle = null;
  }
}
