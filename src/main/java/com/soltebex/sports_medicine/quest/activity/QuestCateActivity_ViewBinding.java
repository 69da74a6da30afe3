/*
 * Fills the two view fields of QuestCateActivity from a root view and clears them again. The
 * constructor looks up loadingLayout and rvCate by id and required type. unbind nulls both fields
 * and its own target.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class QuestCateActivity_ViewBinding implements Unbinder {
  private QuestCateActivity target;

  public QuestCateActivity_ViewBinding(QuestCateActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestCateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rvCate = null;
  }
}
