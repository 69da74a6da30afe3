/*
 * Main screen that hosts five fragments in a ViewPager linked to a BounceTabLayout. initView
 * builds the tab entries from parallel title and icon arrays, adds the fragments in the same
 * order, binds the step service through StepUploader, and queues a jump to the tab index passed in
 * the intent. onDestroy stops that StepUploader. Permission results are forwarded to
 * PositionService after the base handling.
 */
package com.soltebex.sports_medicine.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.event.fragment.EventFragment;
import com.soltebex.sports_medicine.event.view.PositionService;
import com.soltebex.sports_medicine.experts.fragment.ExpertFragment;
import com.soltebex.sports_medicine.group.fragment.GroupFragment;
import com.soltebex.sports_medicine.health.fragment.HealthFragment;
import com.soltebex.sports_medicine.personal.PersonalFragment;
import com.soltebex.sports_medicine.sports.StepUploader;
import com.soltebex.txutils.TxMainInitializer;
import com.soltebex.txutils.activity.TxBaseMainActivity;
import com.soltebex.txutils_ui.tablayout.BounceTabLayout;
import com.soltebex.txutils_ui.tablayout.CustomTabEntity;
import com.soltebex.txutils_ui.tablayout.TabEntity;

import java.util.ArrayList;

/**
 * 程序主界面
 */
public class MainActivity extends TxBaseMainActivity {

    @BindView(R.id.tabLayout)
    BounceTabLayout tabLayout;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;

    /**
     * Index i of both icon arrays and of tabTitles describes tab i. All three must keep the same
     * length, since the loop in initView runs over tabTitles and indexes the other two.
     */
    private int[] uncheckedIcons = new int[]{R.mipmap.main_health_unchecked, R.mipmap.main_group_unchecked,
            R.mipmap.main_event_unchecked, R.mipmap.main_expert_unchecked, R.mipmap.main_personal_unchecked};
    private int[] checkedIcons = new int[]{R.mipmap.main_health_checked, R.mipmap.main_group_checked,
            R.mipmap.main_event_checked, R.mipmap.main_expert_checked, R.mipmap.main_personal_checked};
    private String[] tabTitles = new String[]{"健康", "圈子", "活动", "专家", "个人"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private StepUploader sportsManager;
    private int initialTabIndex;

    @Override
    public void initView() {

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], checkedIcons[i], uncheckedIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);

        //健康
        fragments.add(HealthFragment.newInstance());
        //圈子
        fragments.add(GroupFragment.newInstance());
        //活动
        fragments.add(EventFragment.newInstance());
        //专家
        fragments.add(ExpertFragment.newInstance());
        //个人
        fragments.add(PersonalFragment.newInstance());

        // The fragments list must stay in the same order as tabTitles, since both are handed to
        // the adapter and tab i should show fragment i.
        vpContainer.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // A limit of length - 1, which is 4 for five tabs, keeps every other page alive, so
        // switching tabs does not recreate fragments.
        vpContainer.setOffscreenPageLimit(tabTitles.length - 1);
        tabLayout.setUpViewPager(vpContainer);

        // The StepUploader is created and bound here and stopped in onDestroy, which relies on
        // initView having run.
        sportsManager = StepUploader.create(this);
        sportsManager.bindStepService();

        // The intent extra "data" picks the starting tab and defaults to 0. Posting the switch
        // defers it until after initView returns and already queued UI work has run.
        initialTabIndex = getIntent().getIntExtra("data", 0);
        vpContainer.post(this::selectInitialTab);
    }

    private void selectInitialTab() {
        vpContainer.setCurrentItem(initialTabIndex);
    }

    @Override
    public void initData() {
        TxMainInitializer.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("页面检查", "页面初始化");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The event tab asks PositionService for location, which requests the permission
        // on this activity.
        PositionService.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        sportsManager.stop();

        super.onDestroy();
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_main;
    }


}
