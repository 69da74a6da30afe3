/*
 * Binds the tab strip tl and the pager vp to their required views, throwing if either id is
 * missing or of another type. unbind clears both fields and throws if called a second time.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;

public class MyCircleEventActivity_ViewBinding implements Unbinder {
  private MyCircleEventActivity target;

  public MyCircleEventActivity_ViewBinding(MyCircleEventActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCircleEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
  }
}
