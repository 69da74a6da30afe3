/*
 * Binds the rv field to the required RecyclerView with id rv, throwing if it is missing or of
 * another type. unbind clears the field and throws if called a second time.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class EventMemberActivity_ViewBinding implements Unbinder {
  private EventMemberActivity target;

  public EventMemberActivity_ViewBinding(EventMemberActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
