/*
 * Binds the fragment's RecyclerView by id and fails if it is absent. unbind clears the field and
 * throws on a second call.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class EventAuditMessageFragment_ViewBinding implements Unbinder {
  private EventAuditMessageFragment target;

  public EventAuditMessageFragment_ViewBinding(EventAuditMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventAuditMessageFragment target = this.target;
    // A null target means unbind already ran, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
