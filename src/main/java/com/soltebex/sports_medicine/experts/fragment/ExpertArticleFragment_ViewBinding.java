/*
 * Connects ExpertArticleFragment's loadingLayout and rvArticle fields to their views inside the
 * given root view. findRequiredViewAsType fails if either id is missing or the view has the wrong
 * type.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class ExpertArticleFragment_ViewBinding implements Unbinder {
  private ExpertArticleFragment target;

  public ExpertArticleFragment_ViewBinding(ExpertArticleFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
  }

  /**
   * Clears the fragment's view fields so the views can be released. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    ExpertArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rvArticle = null;
  }
}
