/*
 * Connects PersonalFragment to its layout views and later disconnects them. The constructor looks
 * up the three views the fragment keeps as fields and twelve clickable views. Each click goes
 * through a DebouncingOnClickListener that passes the clicked view to target.onViewClicked. Each
 * clickable view is kept in its own field so unbind can remove its listener. unbind clears the
 * fragment's view fields and all twelve listeners, and it can succeed only once per instance.
 */
package com.soltebex.sports_medicine.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. A null value means the bindings
     * are already released.
     */
    private PersonalFragment target;

    /**
     * These references are held only so unbind can detach the listeners. Each one is null after
     * unbind.
     */
    private View viewLlLogin;
    private View viewLlTab;
    private View viewSivHealth;
    private View viewSivGuide;
    private View viewSivScale;
    private View viewSivSport;
    private View viewSivBlackList;
    private View viewSivSetting;
    private View viewSivQuestionN;
    private View viewSivExpertN;
    private View viewSivchufangListN;
    private View viewSivyuyueListN;

    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // absent from source or the view has another type. A layout mismatch therefore fails here
        // rather than later as a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The quoted text appears in the error if the view is missing. The debouncing listener
        // drops a repeat click that arrives before the previous one is released, so a quick double
        // tap opens LoginActivity only once.
        view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
        viewLlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab, "method 'onViewClicked'");
        viewLlTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_health, "method 'onViewClicked'");
        viewSivHealth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_guide, "method 'onViewClicked'");
        viewSivGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_scale, "method 'onViewClicked'");
        viewSivScale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_sport, "method 'onViewClicked'");
        viewSivSport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_black_list, "method 'onViewClicked'");
        viewSivBlackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // siv_setting shares the same handler, and onViewClicked tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.siv_setting, "method 'onViewClicked'");
        viewSivSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_question_n, "method 'onViewClicked'");
        viewSivQuestionN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_expert_n, "method 'onViewClicked'");
        viewSivExpertN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivchufang_list_n, "method 'onViewClicked'");
        viewSivchufangListN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sivyuyue_list_n, "method 'onViewClicked'");
        viewSivyuyueListN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the field resets below after the member
        // is cleared.
        this.target = null;

        // Nulling these lets the fragment outlive its view without holding on to the old views.
        target.title = null;
        target.llContent = null;
        target.flContent = null;

        // Removing each listener drops the view's reference to the target, which the anonymous
        // listener held.
        viewLlLogin.setOnClickListener(null);
        viewLlLogin = null;
        viewLlTab.setOnClickListener(null);
        viewLlTab = null;
        viewSivHealth.setOnClickListener(null);
        viewSivHealth = null;
        viewSivGuide.setOnClickListener(null);
        viewSivGuide = null;
        viewSivScale.setOnClickListener(null);
        viewSivScale = null;
        viewSivSport.setOnClickListener(null);
        viewSivSport = null;
        viewSivBlackList.setOnClickListener(null);
        viewSivBlackList = null;
        viewSivSetting.setOnClickListener(null);
        viewSivSetting = null;
        viewSivQuestionN.setOnClickListener(null);
        viewSivQuestionN = null;
        viewSivExpertN.setOnClickListener(null);
        viewSivExpertN = null;
        viewSivchufangListN.setOnClickListener(null);
        viewSivchufangListN = null;
        viewSivyuyueListN.setOnClickListener(null);
        viewSivyuyueListN = null;
    }
}
