/*
 * Connects ExpertAnswerFragment's loadingLayout and rvAnswer fields to their views inside the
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

public class ExpertAnswerFragment_ViewBinding implements Unbinder {
  private ExpertAnswerFragment target;

  public ExpertAnswerFragment_ViewBinding(ExpertAnswerFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
  }

  /**
   * Clears the fragment's view fields so the views can be released. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    ExpertAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rvAnswer = null;
  }
}
