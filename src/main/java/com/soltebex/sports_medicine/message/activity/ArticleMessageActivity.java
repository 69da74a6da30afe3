/*
 * Titled screen that opens through start() and shows a single ArticleMessageFragment in a
 * ViewPager through BaseFragmentPagerAdapter, with the TabLayout linked to it. The overrides
 * supply the title and the article_message_common_activity layout.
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
import com.soltebex.sports_medicine.message.fragment.ArticleMessageFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.util.ArrayList;

public class ArticleMessageActivity extends BaseTxTitleActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ArticleMessageActivity.class));
    }

    @Override
    public void initView() {
        // There is one title per fragment, in the same order, since both are handed to the adapter
        // together.
        String[] mtitle = new String[]{"文章评论"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(ArticleMessageFragment.newInstance());
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mtitle));
        // Linking after setAdapter lets the TabLayout build its tabs from the adapter's pages.
        tl.setupWithViewPager(vp);
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return "文章消息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.article_message_common_activity;
    }

}
