/*
 * Screen that shows an exercise plan in two tabs, aerobic and resistance, and returns the edited
 * items to the caller. The launch extras choose which tab opens, which week selection is
 * preloaded, and whether submitting and week picking are allowed. Week handling is delegated to
 * WeekSelectPresenter. The presenter gets the intent in getIntentData, the initial weeks in
 * initView and initWeeks in initData. Its results come back through showItems and are broadcast on
 * EventBus to the tab fragments. On submit, the items from both fragments are collected into the
 * result intent and the screen closes.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.personal.normal.fragment.CFSportKZFragment;
import com.soltebex.sports_medicine.personal.normal.fragment.CFSportYYFragment;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportYYBean;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.db.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CFSportDetailActivity extends BaseMvpTitleActivity implements CFSelectContract.View2 {

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.add_plane)
    TextView addPlane;

    /**
     * Index 0 holds the aerobic fragment and index 1 the resistance fragment. The adapter override
     * below may replace these entries with the instances actually attached.
     */
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter pagerAdapter;
    private String title;
    private int type;
    private int parentType;
    /**
     * Filled only on submit by appending each fragment's items. They are sent back as the two
     * result extras.
     */
    private List<CFSportYYBean> yyBeans = new ArrayList<>();
    private List<CFSportKZBean> kzBeans = new ArrayList<>();
    private CFSportWayBean sportWayBean;
    private boolean isShow;

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_sport_detail_activity;
    }

    @Override
    protected WeekSelectPresenter createPresenter() {
        return new WeekSelectPresenter(this, this);
    }

    /**
     * The extra keys written here must match the keys read in getIntentData. The plan bean travels
     * as a Serializable extra. The caller receives the result in onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, String title, int requestCode, int type, int parentType, CFSportWayBean cfSportWayBean, boolean isShow) {
        Intent intent = new Intent(activity, CFSportDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("parentType", parentType);
        intent.putExtra("cfSportWayBean", cfSportWayBean);
        intent.putExtra("isShow", isShow);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The presenter sees the intent before the fields are read. Missing type and parentType fall
     * back to -1, and a missing isShow falls back to false.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((WeekSelectPresenter) presenter).handleIntent(intent);
        type = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("title");
        parentType = getIntent().getIntExtra("parentType", -1);
        sportWayBean = (CFSportWayBean) getIntent().getSerializableExtra("cfSportWayBean");
        isShow = getIntent().getBooleanExtra("isShow", false);
    }

    @Override
    public void initView() {
        getTitleView().setText(title);
        // Hidden mode uses INVISIBLE rather than GONE, so the add button keeps its space in the
        // layout. Turning off clickability also keeps stray taps from posting AddWeekEvent.
        if (isShow) {
            addPlane.setVisibility(View.VISIBLE);
            addPlane.setClickable(true);
        } else {
            addPlane.setVisibility(View.INVISIBLE);
            addPlane.setClickable(false);
        }
        // The titles are in the same order as the fragments added below, so a type of 0 opens the
        // aerobic tab and 1 opens the resistance tab.
        String[] typeTitle = new String[]{"有氧运动", "抗阻运动"};
        fragments = new ArrayList<>();
        fragments.add(CFSportYYFragment.newInstance(parentType, sportWayBean));
        fragments.add(CFSportKZFragment.newInstance(parentType, sportWayBean));
        // After a restore, the FragmentManager can hand back a previously added fragment instead
        // of the new instance in the list. Writing that returned instance into fragments keeps
        // onClick reading data from the fragment actually on screen.
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, typeTitle) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseLazyFragment fragment = (BaseLazyFragment) super.instantiateItem(container, position);
                CFSportDetailActivity.this.fragments.set(position, fragment);
                return fragment;
            }
        };
        vp.setAdapter(pagerAdapter);
        // There are only two pages, so any limit of 1 or more keeps both fragments alive while
        // switching tabs.
        vp.setOffscreenPageLimit(3);
        // A type of -1 means no tab was requested. The pager then stays on its first page, and no
        // weeks are preselected.
        if (type != -1) {
            vp.setCurrentItem(type);
            List<Integer> list = new ArrayList<>();

            // Reaching either branch dereferences sportWayBean, so callers passing type 0 or 1
            // must supply a non-null plan bean.
            if (type == 0) {
                if (sportWayBean.getOxygenPlan() == null) {
                    // no plan yet: preselect the odd weeks 1..11
                    for (int i = 1; i < 12; i++) {
                        // Only the odd i are added, giving [1, 3, 5, 7, 9, 11].
                        if (i % 2 != 0) {
                            list.add(i);
                        }
                    }
                } else {
                    List<CFSportWayBean.OxygenPlanBean> oxygenPlanBeans = sportWayBean.getOxygenPlan();
                    for (int i = 0; i < oxygenPlanBeans.size(); i++) {
                        // Each stored week is a string and must be numeric. A value like "3" adds
                        // 3, while a non-numeric value throws NumberFormatException here.
                        list.add(Integer.parseInt(oxygenPlanBeans.get(i).getWeek()));
                    }
                }
                Logger.info("加载初始化0:" + new Gson().toJson(list));
            } else if (type == 1) {

                if (sportWayBean.getImpedancePlan() == null) {
                    for (int i = 1; i < 12; i++) {
                        if (i % 2 != 0) {
                            list.add(i);
                        }
                    }
                } else {
                    List<CFSportWayBean.ImpedancePlanBean> impedancePlanBeen = sportWayBean.getImpedancePlan();
                    for (int i = 0; i < impedancePlanBeen.size(); i++) {
                        list.add(Integer.parseInt(impedancePlanBeen.get(i).getWeek()));
                    }
                }
                Logger.info("加载初始化1:" + new Gson().toJson(list));
            }
            // The list is empty only when an existing plan has no entries.
            showSelectedWeeks(list);
        }
        // The tabs take their labels from the adapter's titles.
        tl.setupWithViewPager(vp);
        // A parentType of 1 is the read-only case. Submit is removed, and the week picker is
        // disabled in onClick.
        if (parentType == 1) {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        ((WeekSelectPresenter) presenter).initWeeks();
    }


    @OnClick({R.id.submit, R.id.weeks, R.id.add_plane})
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            Intent intent = new Intent();
            // Fragments are recognised by class, not by position, so their order in the list does
            // not matter here.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof CFSportYYFragment) {
                    yyBeans.addAll(((CFSportYYFragment) fragments.get(i)).getSportBeans());
                }
                if (fragments.get(i) instanceof CFSportKZFragment) {
                    kzBeans.addAll(((CFSportKZFragment) fragments.get(i)).getItems());
                }
            }
            // yyBeans is returned under "cfSportWayBeanList" and kzBeans under "cfSportKZBeans".
            // The caller must read these exact keys.
            intent.putExtra("cfSportWayBeanList", (Serializable) yyBeans);
            intent.putExtra("cfSportKZBeans", (Serializable) kzBeans);
            setResult(RESULT_OK, intent);
            goBack();
        }
        if (view.getId() == R.id.weeks) {
            if (parentType != 1) {
                ((WeekSelectPresenter) presenter).showWeekPicker();
            }
        }
        if (view.getId() == R.id.add_plane) {
            // The add button does not touch the fragments directly. It relies on a registered
            // subscriber for AddWeekEvent.
            EventBus.getDefault().post(new CFSportYYFragment.AddWeekEvent());
        }
    }

    /**
     * The presenter's list is posted as a plain List, so any EventBus subscriber registered for
     * List receives it.
     */
    @Override
    public void showItems(List<String> items) {
        EventBus.getDefault().post(items);
    }

    /**
     * Also called from initView with the plan's weeks, before initData runs initWeeks.
     */
    public void showSelectedWeeks(List<Integer> weeks) {
        Logger.info("OnSelectedList:" + new Gson().toJson(weeks));
        ((WeekSelectPresenter) presenter).setSelectedWeeks(weeks);
    }
}
