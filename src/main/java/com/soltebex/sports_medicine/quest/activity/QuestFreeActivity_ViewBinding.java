/*
 * Binds the views of a QuestFreeActivity layout to the activity's fields and routes taps on two of
 * those views to one click handler. On unbind it undoes all of this. The constructor looks up each
 * required view under the source view and casts it to the field's type. It keeps the two clickable
 * views in private fields so their listeners can be removed later. Call unbind at most once: it
 * nulls the target reference first, so a second call throws IllegalStateException.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class QuestFreeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private QuestFreeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewLlCate;

  private View viewIvPick;

  public QuestFreeActivity_ViewBinding(final QuestFreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source hierarchy; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_cate, "field 'llCate' and method 'onViewClicked'");
    target.llCate = Utils.castView(view, R.id.ll_cate, "field 'llCate'", LinearLayout.class);
    viewLlCate = view;
    // DebouncingOnClickListener delivers taps through doClick and drops rapid repeats. Both the
    // category row and the pick image call the same onViewClicked, so the activity must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pick, "field 'ivPick' and method 'onViewClicked'");
    target.ivPick = Utils.castView(view, R.id.iv_pick, "field 'ivPick'", ImageView.class);
    viewIvPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.clExpert = Utils.findRequiredViewAsType(source, R.id.cl_expert, "field 'clExpert'", ConstraintLayout.class);
    target.ivExpert = Utils.findRequiredViewAsType(source, R.id.iv_expert, "field 'ivExpert'", ImageView.class);
    target.cbExpert = Utils.findRequiredViewAsType(source, R.id.cb_expert, "field 'cbExpert'", CheckBox.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCate = null;
    target.tvCate = null;
    target.etInput = null;
    target.tvCount = null;
    target.ivPick = null;
    target.rvImg = null;
    target.clExpert = null;
    target.ivExpert = null;
    target.cbExpert = null;
    target.tvExpertName = null;

    // The listeners are detached because each anonymous listener captures the activity.
    viewLlCate.setOnClickListener(null);
    viewLlCate = null;
    viewIvPick.setOnClickListener(null);
    viewIvPick = null;
  }
}
