/*
 * Shows an editable impedance-training plan as a list of two-week blocks, each holding exercises
 * that have a title, a time value and a frequency value. initData asks PrescriptionSelectPresenter
 * for its option lists and builds the adapter. onOptionsLoaded then fills items from the passed-in
 * CFSportWayBean plan, or from a single default block. Row clicks call pickOption with a type
 * code, and showSelection writes the chosen value back into the row. items holds the blocks and
 * weeks holds the starting week of each block; weeks is pushed to CFSportDetailActivity. Bus
 * events either add a block or replace the whole set of week titles.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportDetailActivity;
import com.soltebex.sports_medicine.personal.normal.adapter.CFSportKZAdapter;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阻抗训练
 */
public class CFSportKZFragment extends BaseMvpLazyFragment implements PrescriptionContract.PrescriptionView {
    /**
     * Assigned by CFSportKZFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    private CFSportKZAdapter kzAdapter;
    private CFSportWayBean wayBean;
    private int position;
    /**
     * The same list object is passed to the adapter's constructor and to setNewData, so edits here
     * change what the adapter shows once it is notified.
     */
    private List<CFSportKZBean> items = new ArrayList<>();
    /**
     * Set on each click inside a nested exercise list, so showSelection can redraw the nested
     * adapter that raised the click. Adding an exercise is the only showSelection case that uses
     * kzAdapter instead.
     */
    private BaseQuickAdapter currentAdapter;//当前操作的adapter
    /**
     * Starting week of each block, kept index by index in step with items by onOptionsLoaded,
     * addWeek, week deletion and refreshWeeks. It is sent to the activity whenever this tab is
     * shown.
     */
    private List<Integer> weeks = new ArrayList<>();
    private CFSportDetailActivity detailActivity;
    /**
     * Guards onOptionsLoaded so the plan is appended to items only once per initData.
     */
    private boolean optionsShown;//计划数据已渲染

    /**
     * Returns the live list, not a copy, so callers see and can change the rows on screen.
     */
    public List<CFSportKZBean> getItems() {
        return items;
    }

    /**
     * initData reads the arguments back under the same keys; wayBean goes into the Bundle through
     * putSerializable.
     */
    public static CFSportKZFragment newInstance(int position, CFSportWayBean wayBean) {
        CFSportKZFragment fragment = new CFSportKZFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", position);
        bundle.putSerializable("key_2", wayBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_cf_sport_kz_layout;
    }

    @Override
    public void initView() {
        enableEventBus();
    }

    @Override
    public void initData() {
        //加载运动方式等选择数据
        ((PrescriptionSelectPresenter) presenter).loadOptions();

        // Clearing items and resetting the flag lets a repeated initData rebuild from the
        // arguments instead of adding to the old rows.
        position = getArguments().getInt("key_1");
        items.clear();
        optionsShown = false;
        wayBean = (CFSportWayBean) getArguments().getSerializable("key_2");

        // Handles clicks inside a block's nested exercise list: position is the block and
        // subPosition is the exercise. The codes 1, 2 and 3 passed to pickOption are the type
        // values that showSelection branches on.
        kzAdapter = new CFSportKZAdapter(items, (viewId, position, subPosition, adapter) -> {
            currentAdapter = adapter;
            switch (viewId) {
                case R.id.cf_sport_kz_sub_change://转换动作
                    ((PrescriptionSelectPresenter) presenter).pickOption(1, position, subPosition, items.get(position).getCfSportKZSubBean());
                    break;
                case R.id.cf_sport_kz_sub_time_root://设置时间
                    ((PrescriptionSelectPresenter) presenter).pickOption(2, position, subPosition, null);
                    break;
                case R.id.cf_sport_kz_sub_duration_root://设置频次
                    ((PrescriptionSelectPresenter) presenter).pickOption(3, position, subPosition, null);
                    break;
                case R.id.cf_sport_kz_sub_delete://删除动作
                    CFSportKZBean kzBean = (CFSportKZBean) kzAdapter.getItem(position);
                    // remove(int) drops the exercise at that index. Only the nested adapter is
                    // refreshed; the outer adapter is not notified.
                    kzBean.getCfSportKZSubBean().remove(subPosition);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }, position);

        kzAdapter.setHasStableIds(true);
        // Handles clicks on the block row itself. A subPosition of -1 tells showSelection to
        // append a new exercise rather than edit an existing one.
        kzAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //添加动作
            if (view.getId() == R.id.cf_sport_kz_add) {
                ((PrescriptionSelectPresenter) presenter).pickOption(1, position, -1, items.get(position).getCfSportKZSubBean());
            }
            //删除周
            if (view.getId() == R.id.delete_week) {
                // Both removals are by index, since position is an int. The size check skips weeks
                // when it is shorter than items.
                items.remove(position);
                if (position < weeks.size())
                    weeks.remove(position);
                // The new last block gets vis = true again. addWeek clears vis on the old last
                // block before appending, so only the final block keeps it.
                if (items.size() != 0)
                    items.get(items.size() - 1).setVis(true);
                kzAdapter.notifyDataSetChanged();
            }
        });
        RecyclerUtils.setVerticalLayout(getActivity(), rv, kzAdapter);
    }

    /**
     * 当用户修改动作时，可能需要选择某一个运动方式；
     */
    @Override
    public void showSelection(int type, String value, int selectedValue, int position, int subPosition) {
        // position indexes the outer adapter's data, which is items.
        CFSportKZBean itemBean = (CFSportKZBean) kzAdapter.getItem(position);
        List<CFSportKZBean.CFSportKZSubBean> cfSportDJSubBeans = itemBean.getCfSportKZSubBean();

        if (type == 1) {//选择运动
            // A subPosition of -1 comes from the add button. The new exercise gets the chosen
            // title, plus the first group option and the first frequency option as defaults.
            if (subPosition == -1) {//添加动作
                CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
                subBean.setCfSportKZSubTitle(value);
                subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
                subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));
                cfSportDJSubBeans.add(subBean);
                kzAdapter.notifyDataSetChanged();
            } else {
                //重新渲染
                CFSportKZBean.CFSportKZSubBean subBean = cfSportDJSubBeans.get(subPosition);
                subBean.setCfSportKZSubTitle(value);
                itemBean.getCfSportKZSubBean().set(subPosition, subBean);
                kzAdapter.getData().set(position, itemBean);
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            // Type 2 sets the time; every other type besides 1 and 2 is written as frequency.
            CFSportKZBean.CFSportKZSubBean subBean = cfSportDJSubBeans.get(subPosition);
            if (type == 2) {//动作时间
                subBean.setCfSportKZSubTime(value);
            } else {//动作频次
                subBean.setCfSportKZSubDuration(value);
            }
            currentAdapter.notifyDataSetChanged();
        }
    }

    //选择数据加载完成后
    @Override
    public void onOptionsLoaded() {
        Logger.log("阻抗刷新");
        // refreshWeeks calls loadOptions again. With the flag set, any later call returns at once
        // instead of appending the plan to items a second time.
        if (optionsShown) return;
        optionsShown = true;
        // A null or empty plan yields one default block titled 第1~2周, using the first option of
        // each list.
        if (wayBean.getImpedancePlan() == null || wayBean.getImpedancePlan().size() == 0) {
            CFSportKZBean bean = new CFSportKZBean();
            // The default block records week 1 in weeks.
            weeks.add(1);
            bean.setCfSportKZTitle(("第" + 1 + "~" + (1 + 1) + "周").replace(" ", ""));

            CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
            subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(0));
            subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
            subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));
            bean.getCfSportKZSubBean().add(subBean);
            items.add(bean);
        } else {
            List<CFSportWayBean.ImpedancePlanBean> impedancePlan = wayBean.getImpedancePlan();
            for (int i = 0; i < impedancePlan.size(); i++) {
                CFSportKZBean bean = new CFSportKZBean();
                // getWeek is parsed with Integer.parseInt, which throws NumberFormatException on a
                // string that is not a number. Week 3 gives the title 第3~4周.
                int week = Integer.parseInt(impedancePlan.get(i).getWeek());//某一周
                weeks.add(week);
                String s = "第" + week + "~" + (week + 1) + "周";
                bean.setCfSportKZTitle(s);
                for (int j = 0; j < impedancePlan.get(i).getList().size(); j++) {
                    CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
                    // sportWay, num and rate are indexes into the item, group and frequency option
                    // lists. An index outside its list makes get throw.
                    subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(impedancePlan.get(i).getList().get(j).getSportWay()));
                    subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(impedancePlan.get(i).getList().get(j).getNum()));
                    subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(impedancePlan.get(i).getList().get(j).getRate()));
                    bean.getCfSportKZSubBean().add(subBean);
                }
                items.add(bean);
            }
        }
        // setNewData is handed the same list object the adapter was built with.
        kzAdapter.setNewData(items);
    }

    /**
     * 更新周期
     */
    private void refreshWeeks(List<String> data) {
        // Reconciles the blocks with a new list of week titles, data, keeping existing blocks
        // whose titles survive. Example: old titles [第1~2周, 第3~4周] and data [第3~4周, 第5~6周].
        // containsAll fails and the intersection is [第3~4周], so the 第1~2周 block is removed and a
        // default 第5~6周 block is appended.
        Logger.log("刷新数据:" + new Gson().toJson(data));
        ((PrescriptionSelectPresenter) presenter).loadOptions();
        //刷新选择数据
        List<String> addData = new ArrayList<>();
        List<String> repeatData = new ArrayList<>();
        List<String> oldData = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            String week = items.get(i).getCfSportKZTitle();
            oldData.add(week);
        }
        //复制一份标题，retainAll 时不改动 oldData
        for (int i = 0; i < oldData.size(); i++) {
            repeatData.add(oldData.get(i));
        }

        for (int i = 0; i < data.size(); i++)//某一周
            addData.add(data.get(i));
        // When every old title is still present, the old blocks stay. Only titles not seen before
        // are appended, in data's order, each with one default exercise.
        if (data.containsAll(oldData))//以前也包含了，递增数据
        {
            addData.removeAll(oldData);
            for (int i = 0; i < addData.size(); i++)//某一周
            {
                CFSportKZBean bean = new CFSportKZBean();

                bean.setCfSportKZTitle(addData.get(i));

                CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
                subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(0));
                subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
                subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));
                bean.getCfSportKZSubBean().add(subBean);
                items.add(bean);
            }
        } else//不包含：部分重复或不存在关系
        {
            // retainAll trims repeatData to the titles found in both lists. In this branch at
            // least one old title is missing from data, so retainAll reports a change and the body
            // runs.
            if (repeatData.retainAll(data)) {//数据存在交集,移除不交互的数据
                if (repeatData.size() > 0)//去除重复项部分
                {
                    oldData.removeAll(repeatData);
                    // Walks backwards so that removing index i does not shift rows that are still
                    // to be checked.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        for (int j = 0; j < oldData.size(); j++) {
                            if (oldData.get(j).contains(items.get(i).getCfSportKZTitle())) {
                                items.remove(i);
                                break;
                            }
                        }
                    }
                    addData.removeAll(repeatData);
                    for (int i = 0; i < addData.size(); i++)//某一周
                    {
                        CFSportKZBean bean = new CFSportKZBean();

                        bean.setCfSportKZTitle(addData.get(i));

                        CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
                        subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(0));
                        subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
                        subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));
                        bean.getCfSportKZSubBean().add(subBean);
                        items.add(bean);
                    }
                } else//完全不同
                {
                    // With no title in common, every block is replaced by one default block per
                    // title in data.
                    items.clear();
                    for (int i = 0; i < data.size(); i++)//某一周
                    {
                        CFSportKZBean bean = new CFSportKZBean();
                        bean.setCfSportKZTitle((data.get(i)));

                        CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
                        subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(0));
                        subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
                        subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));
                        bean.getCfSportKZSubBean().add(subBean);
                        items.add(bean);
                    }
                }
            }
        }
        kzAdapter.setNewData(items);
        kzAdapter.notifyDataSetChanged();

        //更新week
        weeks.clear();
        // Rebuilds weeks from the titles. The text before '~' is stripped to its ASCII digits (48
        // to 57 are '0' to '9'), so 第7~8周 gives 7. A title with no digit there leaves res empty,
        // and parseInt then throws.
        for (int i = 0; i < items.size(); i++) {
            String[] s = items.get(i).getCfSportKZTitle().split("~");
            String str = s[0];
            String res = "";
            if (str != null && !"".equals(str)) {
                for (int j = 0; j < str.length(); j++) {
                    if (str.charAt(j) >= 48 && str.charAt(j) <= 57) {
                        res += str.charAt(j);
                    }
                }
            }
            weeks.add(Integer.parseInt(res));
        }
        // detailActivity is set only in onAttach, and only when the host is a
        // CFSportDetailActivity.
        detailActivity.showSelectedWeeks(weeks);
    }

    //更新周期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<String> data) {
        // Every List<String> posted on the bus reaches this method and is taken as the new set of
        // week titles. Until this tab has been shown (lazy initData) there are no rows to change.
        if (kzAdapter == null) return;
        refreshWeeks(data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on tab switches. The null check covers a call before onAttach, or a host of another
        // type.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (detailActivity != null) {
                detailActivity.showSelectedWeeks(weeks);
            }
            Logger.log("Fragment:CFSportKZFragment");
        }
    }

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On the show/hide path, this does the same week refresh as setUserVisibleHint.
        if (!hidden) {
            detailActivity.showSelectedWeeks(weeks);
            Logger.log("Fragment:CFSportKZFragment");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves detailActivity null.
        if (activity instanceof CFSportDetailActivity) {
            detailActivity = (CFSportDetailActivity) activity;
        }
    }

    /**
     * Every cast to PrescriptionSelectPresenter in this class depends on createPresenter returning
     * this type.
     */
    public PrescriptionSelectPresenter newPresenter() {
        return new PrescriptionSelectPresenter(getActivity(), this);
    }

    //接收增加周通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWeek(CFSportYYFragment.AddWeekEvent event) {
        // Like onEventMainThread, this ignores the event until initData has built the adapter.
        if (kzAdapter == null) return;
        Logger.log("添加有氧数据");
        // Each block covers two weeks, so the new block starts after the latest one left: with
        // blocks at weeks 1 and 5, start = 5 + 2 = 7. Its week joins weeks, as the picker's do.
        int start = weeks.isEmpty() ? 1 : Collections.max(weeks) + 2;//2周
        weeks.add(start);
        // The old last block loses its vis flag, and the notifyItemChanged call below redraws it.
        if (items.size() > 0)
            items.get(items.size() - 1).setVis(false);
        {
            CFSportKZBean bean = new CFSportKZBean();
            // The post-increment makes the title use start and then start + 1. With start = 5 this
            // gives "第5~6周".
            bean.setCfSportKZTitle(("第" + start++ + "~" + (start) + "周").replace(" ", ""));

            CFSportKZBean.CFSportKZSubBean subBean = new CFSportKZBean.CFSportKZSubBean();
            subBean.setCfSportKZSubTitle(((PrescriptionSelectPresenter) presenter).getItemOptions().get(0));
            subBean.setCfSportKZSubTime(((PrescriptionSelectPresenter) presenter).getGroupOptions().get(0));
            subBean.setCfSportKZSubDuration(((PrescriptionSelectPresenter) presenter).getFrequencyOptions().get(0));

            bean.getCfSportKZSubBean().add(subBean);
            items.add(bean);
        }
        // Redraws the former last row for its vis change, then animates only the appended row
        // instead of doing a full refresh.
        if (items.size() > 1)
            kzAdapter.notifyItemChanged(items.size() - 2);
        kzAdapter.notifyItemInserted(items.size() - 1);
    }
}
