/*
 * Keeps an editable list of plan rows, one per week range, each holding a method, duration,
 * frequency and four further option texts chosen through SelectPresenter. initView builds the
 * adapter over sportBeans and asks the presenter to load its option lists. onOptionsLoaded then
 * fills the rows once, from the plan in sportWay or as one default row. A child click sends
 * pickOption a type code, and the presenter answers through showSelection or showItemList, which
 * write text into the row at that position. EventBus events rebuild the rows from a list of titles
 * or append a row, and weekNumbers, each row's start week, is pushed to CFSportDetailActivity
 * through showSelectedWeeks.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportDetailActivity;
import com.soltebex.sports_medicine.personal.normal.adapter.CFSportYYAdapter;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportYYBean;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CFSportYYFragment extends BaseMvpLazyFragment implements CFSportContract.CFSportView {
    /**
     * Row list shared with the adapter: the adapter is built over this same list and is handed it
     * again through setNewData, so changes made here show after a notify call.
     */
    private List<CFSportYYBean> sportBeans = new ArrayList<>();
    /**
     * Start week of each row, kept in the same order as sportBeans; the delete handler removes the
     * entry at the row's position, and refreshSportBeans rebuilds the whole list from the titles.
     */
    private List<Integer> weekNumbers = new ArrayList<>();
    /**
     * Set only in onAttach, when the host is a CFSportDetailActivity; otherwise it stays null, and
     * the delete handler and setUserVisibleHint check for that.
     */
    private CFSportDetailActivity detailActivity;
    /**
     * Makes onOptionsLoaded build rows from sportWay only once; initView resets it to false.
     */
    private boolean optionsShown;//计划数据已渲染

    private CFSportYYAdapter sportAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int sportType;
    private CFSportWayBean sportWay;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the live list itself, after logging it as JSON, so callers see and can change the
     * fragment's own rows.
     */
    public List<CFSportYYBean> getSportBeans(){
        Logger.log("获取有氧数据:" + new Gson().toJson(sportBeans));
        return sportBeans;
    }

    /**
     * initView reads the type and plan back under these same two keys, so the keys must stay in
     * step.
     */
    public static CFSportYYFragment newInstance(int sportType, CFSportWayBean sportWay) {
        CFSportYYFragment fragment = new CFSportYYFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", sportType);
        bundle.putSerializable("key_2", sportWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.cf_sport_yy_fragment;
    }

    @Override
    public void initView() {
        // Registers for EventBus so that onEventMainThread and addWeek receive posts.
        enableEventBus();
        ((SelectPresenter) presenter).loadOptions();
        sportType = getArguments().getInt("key_1");
        sportWay = (CFSportWayBean) getArguments().getSerializable("key_2");
        // Emptying the rows and clearing the flag lets a rebuilt view fill the list again from
        // sportWay.
        sportBeans.clear();
        optionsShown = false;
        sportAdapter = new CFSportYYAdapter(sportBeans, sportType);
        sportAdapter.setHasStableIds(true);
        sportAdapter.setOnItemChildClickListener(this::onItemChildClick);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, sportAdapter);
    }

    /**
     * Maps the tapped child view to a type code: 1 is method, 2 duration, 3 frequency, 4 and 6 the
     * two strong roots, and 5 and 7 the two bxl roots. showSelection picks its setter by the same
     * codes, so the two tables must match.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.yy_method_root) {
            ((SelectPresenter) presenter).pickOption(1, position);
        }
        if (view.getId() == R.id.yy_duration_root) {
            ((SelectPresenter) presenter).pickOption(2, position);
        }
        if (view.getId() == R.id.yy_frequence_root) {
            ((SelectPresenter) presenter).pickOption(3, position);
        }
        if (view.getId() == R.id.yy_strong_root1) {
            ((SelectPresenter) presenter).pickOption(4, position);
        }
        if (view.getId() == R.id.yy_strong_root2) {
            ((SelectPresenter) presenter).pickOption(6, position);
        }
        if (view.getId() == R.id.yy_bxl_root1) {
            ((SelectPresenter) presenter).pickOption(5, position);
        }
        if (view.getId() == R.id.yy_bxl_root2) {
            ((SelectPresenter) presenter).pickOption(7, position);
        }
        // Removes the row and the week at the same position; the size check keeps a shorter
        // weekNumbers from throwing. The new last row then gets its vis flag, as in addWeek, and
        // the activity is given the remaining weeks.
        if(view.getId() == R.id.delete_week){
            sportBeans.remove(position);
            if (position < weekNumbers.size()) {
                weekNumbers.remove(position);
            }
            if (sportBeans.size() != 0) {
                sportBeans.get(sportBeans.size() - 1).setVis(true);
            }
            sportAdapter.notifyDataSetChanged();
            if (detailActivity != null) {
                detailActivity.showSelectedWeeks(weekNumbers);
            }
        }
    }

    @Override
    public void initData() {

    }

    public SelectPresenter newPresenter() {
        return new SelectPresenter(getActivity(), this);
    }

    /**
     * Writes the chosen text into the row at position, using the setter for the same type code
     * that onItemChildClick sent; cursor is not used. Any other type changes nothing but still
     * redraws.
     */
    @Override
    public void showSelection(int type, String text, int cursor, int position) {
        CFSportYYBean bean = sportBeans.get(position);
        if (type == 1) {
            Logger.log("当前内容:" + text);
            bean.setCfSportWay(text);
        }
        if (type == 2) {
            bean.setCfSportDuration(text);
        }
        if (type == 3) {
            bean.setCfSportFrequence(text);
        }
        if (type == 4) {
            bean.setCfSportStrongFirst(text);
        }
        if (type == 5) {
            bean.setCfSportBXLFirst(text);
        }
        if (type == 6) {
            bean.setCfSportStrongSecond(text);
        }
        if (type == 7) {
            bean.setCfSportBXLSecond(text);
        }
        sportAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only on type 1, the method: it joins the options with "/" between them, so [A, B, C]
     * gives "A/B/C" and an empty list gives "". Any other type is ignored.
     */
    @Override
    public void showItemList(int type, List<String> options, int cursor, int position) {
        CFSportYYBean bean = sportBeans.get(position);
        if (type == 1) {
            String s = "";
            for (int i = 0; i < options.size(); i++) {
                if (i < options.size() - 1) {
                    s += options.get(i) + "/";
                } else {
                    s += options.get(i);
                }
            }
            bean.setCfSportWay(s);
            sportBeans.set(position, bean);

            sportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOptionsLoaded() {

        Logger.log("有氧刷新");
        if (optionsShown) return;
        optionsShown = true;
        //处理获取到的数据
        if (sportWay.getOxygenPlan() != null&&sportWay.getOxygenPlan().size()!=0) {
            List<CFSportWayBean.OxygenPlanBean> oxygenPlan = sportWay.getOxygenPlan();
            for (int i = 0; i < oxygenPlan.size(); i++) {
                CFSportYYBean bean = new CFSportYYBean();
                int week = Integer.parseInt(oxygenPlan.get(i).getWeek());
                weekNumbers.add(week);
                // The title spans two weeks from the start week; week 3 gives 第3~4周.
                bean.setCfSportTitle("第"+(week)+"~"+(week+1)+"周");
                String cfSportWayStr = oxygenPlan.get(i).getSportWay();
                String[] cfSportWay = cfSportWayStr.split(",");
                Logger.log("获取数据:"+new Gson().toJson(cfSportWay));
                String s = "";
                // Empty pieces are skipped. "0,,2" splits to ["0", "", "2"] and yields option 0,
                // "/", then option 2. A non-number piece makes parseInt throw.
                for (int j = 0; j < cfSportWay.length; j++) {
                    if (!TextUtils.isEmpty(cfSportWay[j])) {
                        if (j < cfSportWay.length - 1) {
                            s += ((SelectPresenter) presenter).getOptions().get(Integer.parseInt(cfSportWay[j])) + "/";
                        } else {
                            s += ((SelectPresenter) presenter).getOptions().get(Integer.parseInt(cfSportWay[j]));
                        }
                    }
                }
                // An empty sportWay splits to one empty piece and leaves s empty, so the row falls
                // back to the first option.
                if (TextUtils.isEmpty(s)){
                    s = ((SelectPresenter) presenter).getOptions().get(0);
                }
                bean.setCfSportWay(s);
                bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(Integer.parseInt(oxygenPlan.get(i).getSportTime())));
                bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(Integer.parseInt(oxygenPlan.get(i).getSportRate())));
                sportBeans.add(bean);
            }
        }else {
            // With no plan, a single row for weeks 1~2 is made from index 0 of each option list,
            // and week 1 is recorded.
            weekNumbers.add(1);
            CFSportYYBean bean = new CFSportYYBean();
            bean.setCfSportTitle(("第"+1+"~"+2+"周").replace(" ",""));
            bean.setCfSportWay(((SelectPresenter) presenter).getOptions().get(0));
            bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(0));
            bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(0));
            sportBeans.add(bean);
        }

        sportAdapter.setNewData(sportBeans);
        sportAdapter.notifyDataSetChanged();
    }

    /**
     * Reconciles the rows with a list of titles from an event. Rows whose titles remain keep their
     * chosen values, and new titles get index 0 of each option list. Afterwards weekNumbers is
     * rebuilt from the titles and sent to the activity.
     */
    private void refreshSportBeans(List<String> list) {
        Logger.log("刷新数据:" + new Gson().toJson(list));
        ((SelectPresenter) presenter).loadOptions();
        List<String> addData = new ArrayList<>();
        List<String> allData = new ArrayList<>();
        List<String> oldData = new ArrayList<>();

        for (int i = 0; i < sportBeans.size(); i++) {
            oldData.add(sportBeans.get(i).getCfSportTitle());
        }
        for (int i = 0; i<oldData.size();i++){
            allData.add(oldData.get(i));
        }
        for (int i = 0; i<list.size();i++){
            addData.add(list.get(i));
        }
        // Every old title is still present, so only the extra titles are appended. Old [A] with
        // list [A, B] appends B, and with no rows at all every title is appended.
        if (list.containsAll(oldData)) {
            addData.removeAll(oldData);
            for (int i = 0; i < addData.size(); i++) {
                CFSportYYBean bean = new CFSportYYBean();
                bean.setCfSportTitle(addData.get(i));
                bean.setCfSportWay(((SelectPresenter) presenter).getOptions().get(0));
                bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(0));
                bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(0));
                sportBeans.add(bean);
            }
        }else if (allData.retainAll(list)) {
            Logger.log("交集数据:"+new Gson().toJson(allData));
            if (allData.size() > 0) {
                // oldData now holds the dropped titles. Old [A, B] with list [B, C] leaves [A];
                // row A is removed, C is appended, and the result is [B, C].
                oldData.removeAll(allData);

                // Walks backwards, so a removal does not shift rows that are still to be checked.
                // A row goes when a dropped title contains its title.
                for (int i = sportBeans.size() - 1; i >= 0; i--){
                    for (int j = 0;j<oldData.size();j++){
                        if (oldData.get(j).contains(sportBeans.get(i).getCfSportTitle())){
                            sportBeans.remove(i);
                            break;
                        }
                    }
                }

                addData.removeAll(allData);
                for (int i = 0; i < addData.size(); i++) {
                    CFSportYYBean bean = new CFSportYYBean();
                    bean.setCfSportTitle(addData.get(i));
                    bean.setCfSportWay(((SelectPresenter) presenter).getOptions().get(0));
                    bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(0));
                    bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(0));
                    sportBeans.add(bean);
                }
            } else {
                // No old title remains, so every row is replaced by one default row per title.
                sportBeans.clear();
                for (int i = 0; i < list.size(); i++) {
                    CFSportYYBean bean = new CFSportYYBean();
                    bean.setCfSportTitle(list.get(i));
                    bean.setCfSportWay(((SelectPresenter) presenter).getOptions().get(0));
                    bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(0));
                    bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(0));
                    sportBeans.add(bean);
                }
            }


        }
        Logger.log("刷新数据后:"+new Gson().toJson(sportBeans));
        sportAdapter.setNewData(sportBeans);
        sportAdapter.notifyDataSetChanged();
        weekNumbers.clear();
        // 取标题中 "~" 之前的数字作为起始周
        for (int i = 0; i < sportBeans.size(); i++) {
            // For 第12~13周 the part before "~" is 第12. Codes 48 to 57 are the characters '0' to
            // '9', so dest becomes "12". A title with no digit there leaves dest empty, and
            // parseInt throws.
            String numbers = sportBeans.get(i).getCfSportTitle().split("~")[0];
            String dest = "";
            if (numbers != null) {
                char[] charArray = numbers.toCharArray();
                for (int j = 0; j < charArray.length; j++) {
                    if (numbers.charAt(j) >= 48 && numbers.charAt(j) <= 57) {
                        dest += numbers.charAt(j);
                    }
                }
            }
            weekNumbers.add(Integer.parseInt(dest));
        }
        detailActivity.showSelectedWeeks(weekNumbers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<String> list) {
        refreshSportBeans(list);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (detailActivity != null)
                detailActivity.showSelectedWeeks(this.weekNumbers);
            Logger.log("Fragment:CFSportKZFragment");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            detailActivity.showSelectedWeeks(this.weekNumbers);
            Logger.log("Fragment:CFSportYYFragment");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CFSportDetailActivity) {
            detailActivity = (CFSportDetailActivity) activity;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWeek(AddWeekEvent event){
        Logger.log("添加有氧数据");
        // The new row starts two weeks after the latest row left: after rows at weeks 1 and 5,
        // that gives "第7~8周". Its week joins weekNumbers, as the picker's do.
        int i1 = weekNumbers.isEmpty() ? 1 : Collections.max(weekNumbers) + 2;
        weekNumbers.add(i1);
        // Only the last row carries the vis flag, so the old last row loses it before the new row,
        // which sets it, is added.
        if (sportBeans.size()>0)
            sportBeans.get(sportBeans.size()-1).setVis(false);
        CFSportYYBean bean = new CFSportYYBean();
        bean.setCfSportTitle(("第"+i1+"~"+(i1+1)+"周").replace(" ",""));
        bean.setCfSportWay(((SelectPresenter) presenter).getOptions().get(0));
        bean.setCfSportDuration(((SelectPresenter) presenter).getMinutes().get(0));
        bean.setCfSportFrequence(((SelectPresenter) presenter).getDays().get(0));
        bean.setVis(true);
        sportBeans.add(bean);
        // Redraws the previous last row, whose flag was cleared, and reports the new one as inserted.
        if (sportBeans.size() > 1)
            sportAdapter.notifyItemChanged(sportBeans.size()-2);
        sportAdapter.notifyItemInserted(sportBeans.size()-1);
    }

    /**
     * Empty marker event: posting one on EventBus appends a row through addWeek.
     */
    public static class AddWeekEvent{
    }
}
