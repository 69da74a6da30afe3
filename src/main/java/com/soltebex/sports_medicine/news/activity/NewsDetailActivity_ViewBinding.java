/*
 * Binds the nine annotated views of NewsDetailActivity by id when constructed, and sets each one
 * back to null in unbind. findRequiredViewAsType fails binding if an id is absent from the layout
 * or its view is of another type.
 */
package com.soltebex.sports_medicine.news.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    // tvTime is bound last, apart from its place among the declared fields; the order of lookups
    // does not matter.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // target is cleared before its fields, so a repeated unbind throws instead of nulling the
    // views twice.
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
    // After this, every bound field of the activity is null, so its code must not touch these
    // views.
    target.tvTime = null;
  }
}
