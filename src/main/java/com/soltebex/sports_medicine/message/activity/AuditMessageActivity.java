/*
 * Titled screen opened by start() without extras. initView shows one GroupAuditMessageFragment in
 * the ViewPager and hides the TabLayout. The layout is message_common_activity, which the
 * CommentMessageActivity and FriendMessageActivity screens also use.
 */
package com.soltebex.sports_medicine.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.message.fragment.GroupAuditMessageFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.util.ArrayList;

public class AuditMessageActivity extends BaseTxTitleActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuditMessageActivity.class));
    }

    /**
     * Only defers to the base class; no extras are read here.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initView() {
        String[] mtitle = new String[]{"圈子审核"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(GroupAuditMessageFragment.newInstance());
        // With a single page the tab strip is hidden, but setupWithViewPager still runs, so the
        // TabLayout stays linked to the pager.
        tl.setVisibility(View.GONE);
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mtitle));
        tl.setupWithViewPager(vp);
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return "审核消息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.message_common_activity;
    }

}
