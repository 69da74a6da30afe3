/*
 * Sets the fragment's rv field to the RecyclerView with id rv under the given root view, and nulls
 * it on unbind. findRequiredViewAsType throws if that view is missing or of another type.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class CFSportYYFragment_ViewBinding implements Unbinder {
  private CFSportYYFragment target;

  public CFSportYYFragment_ViewBinding(CFSportYYFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CFSportYYFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
