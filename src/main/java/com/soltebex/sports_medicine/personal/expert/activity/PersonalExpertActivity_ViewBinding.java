/*
 * Binds PersonalExpertActivity's six setting rows from the inflated layout and wires four of them
 * (gender, title, major and intro) to the activity's onViewClicked. Each clickable row is looked
 * up once, cast to its field type and kept in its own field so unbind can detach the listener
 * later. unbind nulls the activity's fields first, then removes the click listeners and drops the
 * stored views.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalExpertActivity_ViewBinding implements Unbinder {
    private PersonalExpertActivity target;

    private View genderView;
    private View titleView;
    private View majorView;
    private View introView;

    public PersonalExpertActivity_ViewBinding(final PersonalExpertActivity target, View source) {
        this.target = target;

        target.sivUsername = Utils.findRequiredViewAsType(source, R.id.siv_username, "field 'sivUsername'", SettingItemView.class);
        target.sivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'sivName'", SettingItemView.class);
        View view;
        // The message names both the field and the method, so a missing view reports both of its
        // uses.
        view = Utils.findRequiredView(source, R.id.siv_gender, "field 'sivGender' and method 'onViewClicked'");
        target.sivGender = Utils.castView(view, R.id.siv_gender, "field 'sivGender'", SettingItemView.class);
        // Kept here because unbind still needs this view after the activity's field has been
        // cleared.
        genderView = view;
        // The debouncing listener passes the clicked view on to onViewClicked, which picks the
        // action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_title, "field 'sivTitle' and method 'onViewClicked'");
        target.sivTitle = Utils.castView(view, R.id.siv_title, "field 'sivTitle'", SettingItemView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_major, "field 'sivMajor' and method 'onViewClicked'");
        target.sivMajor = Utils.castView(view, R.id.siv_major, "field 'sivMajor'", SettingItemView.class);
        majorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_intro, "field 'sivIntro' and method 'onViewClicked'");
        target.sivIntro = Utils.castView(view, R.id.siv_intro, "field 'sivIntro'", SettingItemView.class);
        introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalExpertActivity target = this.target;
        // Guards against a second unbind; target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivUsername = null;
        target.sivName = null;
        target.sivGender = null;
        target.sivTitle = null;
        target.sivMajor = null;
        target.sivIntro = null;

        // Listeners are removed so the views no longer call into the activity once it is unbound.
        genderView.setOnClickListener(null);
        genderView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        majorView.setOnClickListener(null);
        majorView = null;
        introView.setOnClickListener(null);
        introView = null;
    }
}
