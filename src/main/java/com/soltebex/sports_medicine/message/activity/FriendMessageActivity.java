/*
 * Titled screen with two tabs, opened by start() without extras. initView places
 * AddMessageFragment and then InviteMessageFragment in the ViewPager and links the TabLayout to
 * it. The title and the shared message_common_activity layout come from the overrides, and that
 * layout must contain views with the ids tl and vp.
 */
package com.soltebex.sports_medicine.message.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.message.fragment.AddMessageFragment;
import com.soltebex.sports_medicine.message.fragment.InviteMessageFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.util.ArrayList;

public class FriendMessageActivity extends BaseTxTitleActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendMessageActivity.class));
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
        // Order matters here: the first title pairs with AddMessageFragment and the second with
        // InviteMessageFragment.
        String[] mtitle = new String[]{"加入申请", "邀请加入"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(AddMessageFragment.newInstance());
        mFragment.add(InviteMessageFragment.newInstance());
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mtitle));
        // This is called after setAdapter so the TabLayout can build one tab per page.
        tl.setupWithViewPager(vp);
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return "加入消息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.message_common_activity;
    }

}
