/*
 * Connects EventDetailActivity's annotated fields to views found in the source view, and routes
 * clicks on four views to onViewClicked; unbind undoes both. Each lookup goes through
 * Utils.findRequired…, which throws if the id is missing or the view has the wrong type, so the
 * layout must contain every one of these ids. The four clickable views are kept in fields only so
 * unbind can clear their listeners. Clicks pass through ButterKnife's DebouncingOnClickListener,
 * which ignores a second click that arrives before the main thread has run again.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private EventDetailActivity target;

  private View rv1View;
  private View addCommentView;
  private View signUpView;
  private View moreMemberView;

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    // The view is fetched once as a plain View so it can both be cast into the field and get a
    // listener. The description string is only used in the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'onViewClicked'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
    rv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // Same pattern as rv1: one lookup serves the field, the listener and the reference that unbind
    // later clears.
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onViewClicked'");
    target.tvAddComment = Utils.castView(view, R.id.tv_add_comment, "field 'tvAddComment'", TextView.class);
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", GradientTitleScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The sign-up button's clicks reach onViewClicked, where the login check and the label check
    // are applied.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // moreMember has no field in the activity, only a click handler, so it is looked up solely to
    // attach the listener, and the message names only the method.
    view = Utils.findRequiredView(source, R.id.moreMember, "method 'onViewClicked'");
    moreMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvName = null;
    target.tvCountdown = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvSignUp = null;
    target.rv1 = null;
    target.tvIntroduce = null;
    target.tvAddComment = null;
    target.rv2 = null;
    target.sv = null;
    target.title = null;
    target.loading = null;
    target.btnSignUp = null;
    target.tvCost = null;

    // Clearing the listeners drops each view's reference to the activity through the anonymous
    // listener classes.
    rv1View.setOnClickListener(null);
    rv1View = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    moreMemberView.setOnClickListener(null);
    moreMemberView = null;
  }
}
