/*
 * Binds GroupListFragment's views by id. It looks up the parent layout, the list and three filter
 * tabs, and sends clicks on each tab to the fragment's onViewClicked through a debouncing
 * listener. The tab views are kept in fields so unbind() can remove their listeners after it
 * clears the fragment's view fields. unbind() may be called only once.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.view.FiltrateTab;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  /**
   * A missing view or a view of the wrong type makes findRequiredView or castView throw, naming
   * the field in the message.
   */
  public GroupListFragment_ViewBinding(final GroupListFragment target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The same View instance is bound to the field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", FiltrateTab.class);
    tab1View = view;
    // Clicks that follow each other too quickly are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", FiltrateTab.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", FiltrateTab.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // A second unbind() throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rv = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;

    // Removing the listener stops clicks from reaching a fragment whose fields were just nulled.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
