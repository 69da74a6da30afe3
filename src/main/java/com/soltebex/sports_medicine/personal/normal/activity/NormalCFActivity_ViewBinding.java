/*
 * Connects NormalCFActivity's annotated fields to views found under a layout root and routes
 * clicks on the seven clickable layouts to the activity's single onClick. The constructor looks up
 * each view by id, casts it to the field's type and assigns it. For clickable views it also keeps
 * the view in a field of its own and attaches a debouncing listener. unbind reverses this once: it
 * nulls every activity field, detaches the listeners through the saved views and clears its own
 * reference, so a second call fails.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NormalCFActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks this binding as used up.
   */
  private NormalCFActivity target;

  /**
   * Saved clickable views, kept only so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewStep1;

  private View viewStep2;

  private View viewStep3;

  private View viewStep4;

  private View viewStep5;

  private View viewNormalCF;

  private View viewPersonalCF;

  public NormalCFActivity_ViewBinding(final NormalCFActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source, using the description string in the
    // message, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.step1, "field 'step1' and method 'onClick'");
    target.step1 = Utils.castView(view, R.id.step1, "field 'step1'", LinearLayout.class);
    viewStep1 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on the previous one, then
    // forwards the tapped view to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The step1_next view lands in step2Next, matching the activity's field declarations that
    // showStep2 relies on.
    target.step2Next = Utils.findRequiredViewAsType(source, R.id.step1_next, "field 'step2Next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step2, "field 'step2' and method 'onClick'");
    target.step2 = Utils.castView(view, R.id.step2, "field 'step2'", LinearLayout.class);
    viewStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.step3Next = Utils.findRequiredViewAsType(source, R.id.step2_next, "field 'step3Next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step3, "field 'step3' and method 'onClick'");
    target.step3 = Utils.castView(view, R.id.step3, "field 'step3'", LinearLayout.class);
    viewStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // step4Root only needs a typed lookup, since it takes no clicks.
    target.step4Root = Utils.findRequiredViewAsType(source, R.id.step4Root, "field 'step4Root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.step4, "field 'step4' and method 'onClick'");
    target.step4 = Utils.castView(view, R.id.step4, "field 'step4'", LinearLayout.class);
    viewStep4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.step5Next = Utils.findRequiredViewAsType(source, R.id.step4_next, "field 'step5Next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step5, "field 'step5' and method 'onClick'");
    target.step5 = Utils.castView(view, R.id.step5, "field 'step5'", LinearLayout.class);
    viewStep5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Title and content views are plain typed lookups with no listener.
    target.step1Title = Utils.findRequiredViewAsType(source, R.id.step1Title, "field 'step1Title'", TextView.class);
    target.step1Content = Utils.findRequiredViewAsType(source, R.id.step1Content, "field 'step1Content'", TextView.class);
    target.step2Title = Utils.findRequiredViewAsType(source, R.id.step2Title, "field 'step2Title'", TextView.class);
    target.step2Content = Utils.findRequiredViewAsType(source, R.id.step2Content, "field 'step2Content'", TextView.class);
    target.step3Title = Utils.findRequiredViewAsType(source, R.id.step3Title, "field 'step3Title'", TextView.class);
    target.step3Content = Utils.findRequiredViewAsType(source, R.id.step3Content, "field 'step3Content'", TextView.class);
    target.step4Title = Utils.findRequiredViewAsType(source, R.id.step4Title, "field 'step4Title'", TextView.class);
    target.step4Content = Utils.findRequiredViewAsType(source, R.id.step4Content, "field 'step4Content'", TextView.class);
    target.step5Title = Utils.findRequiredViewAsType(source, R.id.step5Title, "field 'step5Title'", TextView.class);
    target.step5Content = Utils.findRequiredViewAsType(source, R.id.step5Content, "field 'step5Content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normalCF, "field 'normalCF' and method 'onClick'");
    target.normalCF = Utils.castView(view, R.id.normalCF, "field 'normalCF'", LinearLayout.class);
    viewNormalCF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalCF, "field 'personalCF' and method 'onClick'");
    target.personalCF = Utils.castView(view, R.id.personalCF, "field 'personalCF'", LinearLayout.class);
    viewPersonalCF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // sportCfDetail is bound but gets no listener, as its id is not in the activity's @OnClick
    // list.
    target.sportCfDetail = Utils.findRequiredViewAsType(source, R.id.sport_cf_detail, "field 'sportCfDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NormalCFActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // After this the activity's view fields are null, and any code that touches them sees null.
    target.step1 = null;
    target.step2Next = null;
    target.step2 = null;
    target.step3Next = null;
    target.step3 = null;
    target.step4Root = null;
    target.step4 = null;
    target.step5Next = null;
    target.step5 = null;
    target.step1Title = null;
    target.step1Content = null;
    target.step2Title = null;
    target.step2Content = null;
    target.step3Title = null;
    target.step3Content = null;
    target.step4Title = null;
    target.step4Content = null;
    target.step5Title = null;
    target.step5Content = null;
    target.normalCF = null;
    target.personalCF = null;
    target.sportCfDetail = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled; each listener captures the activity, so leaving it attached would keep the activity
    // reachable from the view.
    viewStep1.setOnClickListener(null);
    viewStep1 = null;
    viewStep2.setOnClickListener(null);
    viewStep2 = null;
    viewStep3.setOnClickListener(null);
    viewStep3 = null;
    viewStep4.setOnClickListener(null);
    viewStep4 = null;
    viewStep5.setOnClickListener(null);
    viewStep5 = null;
    viewNormalCF.setOnClickListener(null);
    viewNormalCF = null;
    viewPersonalCF.setOnClickListener(null);
    viewPersonalCF = null;
  }
}
