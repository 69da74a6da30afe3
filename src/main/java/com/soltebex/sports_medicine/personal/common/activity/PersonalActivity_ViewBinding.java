/*
 * Wires a PersonalActivity to its layout. The constructor finds each required row under source and
 * casts nine of them into the activity's SettingItemView fields. It gives ten clickable rows a
 * debouncing listener that forwards the clicked view to onViewClicked. unbind reverses all of
 * this, clearing fields and listeners so the views stop referencing the activity, and it can run
 * only once per binding.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value means unbind has already run.
     */
    private PersonalActivity activity;

    /**
     * Each of the ten view fields keeps one clickable row so that unbind can remove its listener;
     * nothing else reads them.
     */
    private View avatarView;

    private View nickView;

    private View pointView;

    private View phoneView;

    private View qqView;

    private View wechatView;

    private View weiboView;

    private View guahaoView;

    private View infoView;

    private View shareView;

    public PersonalActivity_ViewBinding(final PersonalActivity activity, View source) {
        this.activity = activity;

        // findRequiredView throws if R.id.siv_avatar is missing from source, and the exception
        // message names the field and the method.
        View avatarItem = Utils.findRequiredView(source, R.id.siv_avatar,
                "field 'sivAvatar' and method 'onViewClicked'");
        // castView checks that the found view is a SettingItemView and fails with the field
        // description otherwise, so the activity can safely call getIvRightIcon on it.
        activity.sivAvatar = Utils.castView(avatarItem, R.id.siv_avatar, "field 'sivAvatar'",
                SettingItemView.class);

        avatarView = avatarItem;

        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap starts only one avatar flow.
        avatarItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets onViewClicked choose its branch by view id.
                activity.onViewClicked(clickedView);
            }
        });

        // siv_name is bound only as a field and gets no listener, so unbind has no view of it to
        // clear.
        activity.sivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'sivName'",
                SettingItemView.class);

        View nickItem = Utils.findRequiredView(source, R.id.siv_nick,
                "field 'sivNick' and method 'onViewClicked'");
        activity.sivNick = Utils.castView(nickItem, R.id.siv_nick, "field 'sivNick'",
                SettingItemView.class);

        nickView = nickItem;

        nickItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View pointItem = Utils.findRequiredView(source, R.id.siv_point,
                "field 'sivPoint' and method 'onViewClicked'");
        activity.sivPoint = Utils.castView(pointItem, R.id.siv_point, "field 'sivPoint'",
                SettingItemView.class);

        pointView = pointItem;

        pointItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View phoneItem = Utils.findRequiredView(source, R.id.siv_phone,
                "field 'sivPhone' and method 'onViewClicked'");
        activity.sivPhone = Utils.castView(phoneItem, R.id.siv_phone, "field 'sivPhone'",
                SettingItemView.class);

        phoneView = phoneItem;

        phoneItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View qqItem = Utils.findRequiredView(source, R.id.siv_qq,
                "field 'sivQq' and method 'onViewClicked'");
        activity.sivQq = Utils.castView(qqItem, R.id.siv_qq, "field 'sivQq'",
                SettingItemView.class);

        qqView = qqItem;

        qqItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View wechatItem = Utils.findRequiredView(source, R.id.siv_wechat,
                "field 'sivWechat' and method 'onViewClicked'");
        activity.sivWechat = Utils.castView(wechatItem, R.id.siv_wechat, "field 'sivWechat'",
                SettingItemView.class);

        wechatView = wechatItem;

        wechatItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View weiboItem = Utils.findRequiredView(source, R.id.siv_weibo,
                "field 'sivWeibo' and method 'onViewClicked'");
        activity.sivWeibo = Utils.castView(weiboItem, R.id.siv_weibo, "field 'sivWeibo'",
                SettingItemView.class);

        weiboView = weiboItem;

        weiboItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View guahaoItem = Utils.findRequiredView(source, R.id.siv_guahao,
                "field 'sivGuahao' and method 'onViewClicked'");
        activity.sivGuahao = Utils.castView(guahaoItem, R.id.siv_guahao, "field 'sivGuahao'",
                SettingItemView.class);

        guahaoView = guahaoItem;

        guahaoItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        // siv_info and siv_share only get listeners: the activity has no field for them, so just
        // the local view reference is kept.
        infoView = Utils.findRequiredView(source, R.id.siv_info, "method 'onViewClicked'");

        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        shareView = Utils.findRequiredView(source, R.id.siv_share, "method 'onViewClicked'");

        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalActivity activity = this.activity;
        // A second unbind call fails here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Clearing these fields drops the activity's references to the views it no longer owns.
        activity.sivAvatar = null;
        activity.sivName = null;
        activity.sivNick = null;
        activity.sivPoint = null;
        activity.sivPhone = null;

        activity.sivQq = null;
        activity.sivWechat = null;
        activity.sivWeibo = null;

        activity.sivGuahao = null;

        // Each listener captured the activity, so removing them stops late clicks from reaching it
        // after the fields are cleared.
        avatarView.setOnClickListener(null);
        avatarView = null;

        nickView.setOnClickListener(null);
        nickView = null;

        pointView.setOnClickListener(null);
        pointView = null;

        phoneView.setOnClickListener(null);
        phoneView = null;

        qqView.setOnClickListener(null);
        qqView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        weiboView.setOnClickListener(null);
        weiboView = null;

        guahaoView.setOnClickListener(null);
        guahaoView = null;

        infoView.setOnClickListener(null);
        infoView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
