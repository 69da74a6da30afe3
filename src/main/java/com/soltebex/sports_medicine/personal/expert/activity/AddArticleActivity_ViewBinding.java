/*
 * Butter Knife binding for AddArticleActivity. The constructor finds the four views in source and
 * stores them in the activity's fields; findRequiredViewAsType fails if a view is absent or has
 * the wrong type. It also attaches a debounced click listener to the ll view that calls
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class AddArticleActivity_ViewBinding implements Unbinder {
  private AddArticleActivity target;

  private View llView;

  public AddArticleActivity_ViewBinding(final AddArticleActivity target, View source) {
    this.target = target;

    View view;
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.iv_nine_grid, "field 'ivNineGrid'", NineGridImageView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
    // The ll view is kept so that unbind can detach its listener later.
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddArticleActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNineGrid = null;
    target.et1 = null;
    target.etContent = null;
    target.etTitle = null;

    llView.setOnClickListener(null);
    llView = null;
  }
}
