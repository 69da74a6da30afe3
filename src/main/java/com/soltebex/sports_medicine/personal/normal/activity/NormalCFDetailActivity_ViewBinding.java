/*
 * Binds the nine display views of NormalCFDetailActivity's layout to its fields and routes clicks
 * on the submit view to its onClick through a debouncing listener. unbind may run only once; it
 * clears the target, nulls each field and detaches the click listener.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NormalCFDetailActivity_ViewBinding implements Unbinder {
  private NormalCFDetailActivity target;

  /**
   * Submit has no activity field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View submitView;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or, for the typed
   * ones, if the view has another type.
   */
  public NormalCFDetailActivity_ViewBinding(NormalCFDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the constructor parameter, so it would still reach the activity after unbind
        // unless the listener is removed.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NormalCFDetailActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuthor = null;
    target.webView = null;
    target.ivQrCode = null;
    target.tvBrowse = null;
    target.ivLove = null;
    target.tvLoveNumber = null;
    target.llLove = null;
    target.tvTime = null;

    // The listener is removed before the field is nulled, since this field is the only handle on
    // the submit view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
