/*
 * Titled screen with two tabs, opened by start() without extras. initView puts
 * GroupMessageFragment and then EventMessageFragment into the ViewPager and links the TabLayout to
 * it. The title and the shared message_common_activity layout come from the overrides.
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
import com.soltebex.sports_medicine.message.fragment.EventMessageFragment;
import com.soltebex.sports_medicine.message.fragment.GroupMessageFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.util.ArrayList;

public class CommentMessageActivity extends BaseTxTitleActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentMessageActivity.class));
    }

    @Override
    public void initView() {
        // Titles and fragments are kept in the same order, so the first title goes with
        // GroupMessageFragment and the second with EventMessageFragment.
        String[] mtitle = new String[]{"圈子评论", "活动评论"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(GroupMessageFragment.newInstance());
        mFragment.add(EventMessageFragment.newInstance());
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mtitle));
        tl.setupWithViewPager(vp);
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return "评论消息";
    }

    @Override
    public int getViewByXml() {
        // This layout must hold views with the ids tl and vp, which the binding requires.
        return R.layout.message_common_activity;
    }

}
