/*
 * Wires GroupFragment's title bar, title block, group list, tab strip, pager, refresh layout and
 * scroll view from a root view. The title block becomes a debounced click target that calls
 * onViewClicked. unbind nulls all seven fields and removes that listener, and calling it twice
 * throws.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * Kept so unbind can detach the title block's listener.
   */
  private View viewCtlTitle;

  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // ctl_title is both a field and a click target. It is looked up once, cast to
    // ConstraintLayout, and reused for the listener. A missing or wrongly typed view makes Butter
    // Knife throw with the given description.
    view = Utils.findRequiredView(source, R.id.ctl_title, "field 'ctlTitle' and method 'onViewClicked'");
    target.ctlTitle = Utils.castView(view, R.id.ctl_title, "field 'ctlTitle'", ConstraintLayout.class);
    viewCtlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ctlTitle = null;
    target.rv = null;
    target.tl = null;
    target.vp = null;
    target.srl = null;
    target.sv = null;

    viewCtlTitle.setOnClickListener(null);
    viewCtlTitle = null;
  }
}
