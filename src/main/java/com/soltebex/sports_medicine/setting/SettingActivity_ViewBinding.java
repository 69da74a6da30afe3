/*
 * Connects SettingActivity's two view fields and six clickable items to the layout. Every click
 * goes to the single onViewClicked(View) method, which tells the items apart by id. Each clicked
 * view is kept in its own field so unbind can detach its listener. The target reference is cleared
 * on unbind, so a second unbind fails.
 */
package com.soltebex.sports_medicine.setting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and a non-null value marks the binding as still active.
     */
    private SettingActivity target;
    /**
     * Each view field below holds one clickable item until unbind removes its listener.
     */
    private View modifyPwdView;
    private View logoutView;
    private View checkUpdateView;
    private View feedbackView;
    private View aboutUsView;
    private View shareAppView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // The first two lookups also assign activity fields, because the activity changes those
        // views' visibility at runtime.
        View modifyPwdItem = Utils.findRequiredView(source, R.id.siv_modify_pwd, "field 'sivModifyPwd' and method 'onViewClicked'");
        target.sivModifyPwd = Utils.castView(modifyPwdItem, R.id.siv_modify_pwd, "field 'sivModifyPwd'", SettingItemView.class);
        modifyPwdView = modifyPwdItem;
        modifyPwdItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        View logoutItem = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(logoutItem, R.id.btn_logout, "field 'btnLogout'", Button.class);
        logoutView = logoutItem;
        logoutItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four items are looked up only to attach listeners, and the activity keeps
        // no field for them.
        View checkUpdateItem = Utils.findRequiredView(source, R.id.siv_check_update, "method 'onViewClicked'");
        checkUpdateView = checkUpdateItem;
        checkUpdateItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View feedbackItem = Utils.findRequiredView(source, R.id.siv_feedback, "method 'onViewClicked'");
        feedbackView = feedbackItem;
        feedbackItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View aboutUsItem = Utils.findRequiredView(source, R.id.siv_about_us, "method 'onViewClicked'");
        aboutUsView = aboutUsItem;
        aboutUsItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View shareAppItem = Utils.findRequiredView(source, R.id.siv_share_app, "method 'onViewClicked'");
        shareAppView = shareAppItem;
        shareAppItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first, then each of the six listeners is removed, so no click can
        // reach the activity after unbind.
        target.sivModifyPwd = null;
        target.btnLogout = null;

        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
    }
}
