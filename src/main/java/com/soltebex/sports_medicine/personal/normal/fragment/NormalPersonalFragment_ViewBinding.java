/*
 * Wires NormalPersonalFragment to its layout. Each annotated field is looked up by id in source
 * and assigned. Each of the fourteen clickable rows gets a DebouncingOnClickListener that forwards
 * to target.onViewClicked, so one method handles every tap. Lookups throw at bind time if an id is
 * missing or a view has the wrong type, naming the field or method in the message. Each clicked
 * view is kept in a field only so unbind can later remove its listener. unbind nulls target first,
 * so a second call throws; it then clears the fragment's view fields and every listener.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.reddot.RedPointTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NormalPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private NormalPersonalFragment target;

  /**
   * These view fields exist so unbind can detach the listeners set in the constructor.
   */
  private View viewInfo;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewQuestion;

  private View viewExpert;

  private View viewHealth;

  private View viewGuide;

  private View viewScale;

  private View viewSport;

  private View viewSetting;

  private View viewBlackList;

  private View viewPrescriptionList;

  private View viewAppointList;

  public NormalPersonalFragment_ViewBinding(final NormalPersonalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.civAvatarN = Utils.findRequiredViewAsType(source, R.id.civ_avatar_n, "field 'civAvatarN'", CircleImageView.class);
    target.tvNameN = Utils.findRequiredViewAsType(source, R.id.tv_name_n, "field 'tvNameN'", TextView.class);
    target.tvSignatureN = Utils.findRequiredViewAsType(source, R.id.tv_signature_n, "field 'tvSignatureN'", TextView.class);
    target.tvCommunicateN = Utils.findRequiredViewAsType(source, R.id.tv_communicate_n, "field 'tvCommunicateN'", TextView.class);
    target.tvActivityN = Utils.findRequiredViewAsType(source, R.id.tv_activity_n, "field 'tvActivityN'", TextView.class);
    target.tvMsgN = Utils.findRequiredViewAsType(source, R.id.tv_msg_n, "field 'tvMsgN'", RedPointTextView.class);
    // One local is reused for every clickable row; the matching field keeps each view after the
    // local moves on.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_info_n, "method 'onViewClicked'");
    viewInfo = view;
    // The anonymous listener captures target, so the view holds the fragment until unbind removes
    // the listener; rapid repeat clicks are filtered by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1_n, "method 'onViewClicked'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_n, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3_n, "method 'onViewClicked'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_question_n, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_expert_n, "method 'onViewClicked'");
    viewExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_health_n, "method 'onViewClicked'");
    viewHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // guide and scale forward to onViewClicked like the other rows; what a tap does is decided
    // there by the view's id.
    view = Utils.findRequiredView(source, R.id.siv_guide_n, "method 'onViewClicked'");
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_scale_n, "method 'onViewClicked'");
    viewScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_sport_n, "method 'onViewClicked'");
    viewSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_setting_n, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_black_list_n, "method 'onViewClicked'");
    viewBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The prescription and appointment rows are bound last, in the same pattern.
    view = Utils.findRequiredView(source, R.id.sivchufang_list_n, "method 'onViewClicked'");
    viewPrescriptionList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivyuyue_list_n, "method 'onViewClicked'");
    viewAppointList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field marks the binding cleared while the rest
    // of the method still uses the fragment.
    NormalPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view tree be freed while the fragment
    // object lives on.
    target.srl = null;
    target.civAvatarN = null;
    target.tvNameN = null;
    target.tvSignatureN = null;
    target.tvCommunicateN = null;
    target.tvActivityN = null;
    target.tvMsgN = null;

    // Each listener is removed before its view field is nulled, because the listener is what ties
    // the view back to the fragment.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewExpert.setOnClickListener(null);
    viewExpert = null;
    viewHealth.setOnClickListener(null);
    viewHealth = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewScale.setOnClickListener(null);
    viewScale = null;
    viewSport.setOnClickListener(null);
    viewSport = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
    viewPrescriptionList.setOnClickListener(null);
    viewPrescriptionList = null;
    viewAppointList.setOnClickListener(null);
    viewAppointList = null;
  }
}
