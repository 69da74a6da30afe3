/*
 * Binds ExpertPersonalFragment's views: the constructor looks up seven view fields and fourteen
 * clickable views in the inflated layout and routes every click through a
 * DebouncingOnClickListener to target.onViewClicked, which switches on the view id. The clickable
 * views are kept in fields only so unbind can detach their listeners later. unbind must be called
 * at most once; after it, the fragment's view fields are null and none of the views holds a
 * listener that points back at the fragment.
 */
package com.soltebex.sports_medicine.personal.expert.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.reddot.RedPointTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertPersonalFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and used as the marker that binding is still active.
     */
    private ExpertPersonalFragment target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener; no other use is
     * made of them.
     */
    private View viewLlInfoE;
    private View viewLlTab1E;
    private View viewLlTab2E;
    private View viewLlTab3E;
    private View viewSivAnswerE;
    private View viewSivPatientE;
    private View viewSivScaleE;
    private View viewSivGuideE;
    private View viewSivArticleE;
    private View viewSivSportE;
    private View viewSivSettingE;
    private View viewSivBlackListE;
    private View viewSivExportE;
    private View viewSivCfE;

    public ExpertPersonalFragment_ViewBinding(final ExpertPersonalFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here rather than on first use.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.civAvatarE = Utils.findRequiredViewAsType(source, R.id.civ_avatar_e, "field 'civAvatarE'", CircleImageView.class);
        target.tvNameE = Utils.findRequiredViewAsType(source, R.id.tv_name_e, "field 'tvNameE'", TextView.class);
        target.tvSignatureE = Utils.findRequiredViewAsType(source, R.id.tv_signature_e, "field 'tvSignatureE'", TextView.class);
        target.tvCommunicateE = Utils.findRequiredViewAsType(source, R.id.tv_communicate_e, "field 'tvCommunicateE'", TextView.class);
        target.tvActivityE = Utils.findRequiredViewAsType(source, R.id.tv_activity_e, "field 'tvActivityE'", TextView.class);
        target.tvMessageE = Utils.findRequiredViewAsType(source, R.id.tv_message_e, "field 'tvMessageE'", RedPointTextView.class);
        // One local is reused for every clickable view; the matching field keeps each view after
        // the local moves on.
        View view;
        // ll_info_e leads to the case that opens PersonalActivity only for a logged-in session.
        view = Utils.findRequiredView(source, R.id.ll_info_e, "method 'onViewClicked'");
        viewLlInfoE = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap doesn't start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_tab1_e leads to MyGroupActivity.start.
        view = Utils.findRequiredView(source, R.id.ll_tab1_e, "method 'onViewClicked'");
        viewLlTab1E = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_tab2_e leads to the case that only shows a toast.
        view = Utils.findRequiredView(source, R.id.ll_tab2_e, "method 'onViewClicked'");
        viewLlTab2E = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_tab3_e leads to MyMessageActivity.start.
        view = Utils.findRequiredView(source, R.id.ll_tab3_e, "method 'onViewClicked'");
        viewLlTab3E = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_answer_e leads to the case that starts MyAnswerActivity.
        view = Utils.findRequiredView(source, R.id.siv_answer_e, "method 'onViewClicked'");
        viewSivAnswerE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_patient_e leads to the case that starts MyPatientActivity.
        view = Utils.findRequiredView(source, R.id.siv_patient_e, "method 'onViewClicked'");
        viewSivPatientE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_scale_e, "method 'onViewClicked'");
        viewSivScaleE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_guide_e, "method 'onViewClicked'");
        viewSivGuideE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_article_e leads to the case that starts PublicArticleActivity.
        view = Utils.findRequiredView(source, R.id.siv_article_e, "method 'onViewClicked'");
        viewSivArticleE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_sport_e leads to SportsActivity.launch.
        view = Utils.findRequiredView(source, R.id.siv_sport_e, "method 'onViewClicked'");
        viewSivSportE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_setting_e leads to the case that starts SettingActivity.
        view = Utils.findRequiredView(source, R.id.siv_setting_e, "method 'onViewClicked'");
        viewSivSettingE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_black_list_e leads to openBlackList, which checks hasCreatedGroup first.
        view = Utils.findRequiredView(source, R.id.siv_black_list_e, "method 'onViewClicked'");
        viewSivBlackListE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_export_e leads to EditArticleActivity.start with the fragment's current
        // introduction.
        view = Utils.findRequiredView(source, R.id.siv_export_e, "method 'onViewClicked'");
        viewSivExportE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_cf_e leads to the case that starts MyCFActivity.
        view = Utils.findRequiredView(source, R.id.siv_cf_e, "method 'onViewClicked'");
        viewSivCfE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertPersonalFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is gone, so
        // any use of them after this point fails.
        target.srl = null;
        target.civAvatarE = null;
        target.tvNameE = null;
        target.tvSignatureE = null;
        target.tvCommunicateE = null;
        target.tvActivityE = null;
        target.tvMessageE = null;

        // Removing each listener drops the views' reference to the anonymous listeners, which
        // capture target.
        viewLlInfoE.setOnClickListener(null);
        viewLlInfoE = null;
        viewLlTab1E.setOnClickListener(null);
        viewLlTab1E = null;
        viewLlTab2E.setOnClickListener(null);
        viewLlTab2E = null;
        viewLlTab3E.setOnClickListener(null);
        viewLlTab3E = null;
        viewSivAnswerE.setOnClickListener(null);
        viewSivAnswerE = null;
        viewSivPatientE.setOnClickListener(null);
        viewSivPatientE = null;
        viewSivScaleE.setOnClickListener(null);
        viewSivScaleE = null;
        viewSivGuideE.setOnClickListener(null);
        viewSivGuideE = null;
        viewSivArticleE.setOnClickListener(null);
        viewSivArticleE = null;
        viewSivSportE.setOnClickListener(null);
        viewSivSportE = null;
        viewSivSettingE.setOnClickListener(null);
        viewSivSettingE = null;
        viewSivBlackListE.setOnClickListener(null);
        viewSivBlackListE = null;
        viewSivExportE.setOnClickListener(null);
        viewSivExportE = null;
        viewSivCfE.setOnClickListener(null);
        viewSivCfE = null;
    }
}
