/*
 * Runs a seven-question PAR-Q health questionnaire. initData builds the question list, then asks
 * the presenter for previously saved answers, which come back through showSelected and mark the
 * matching questions as yes. A user whose role is 100 loads their own answers and can change and
 * submit them. For any other role, child clicks are turned off, the submit button and tips are
 * hidden, and answers are loaded for the id of the presenter's handle bean. Submitting sends the
 * one-based positions of the yes answers to the presenter, and showParq shows the result, returns
 * it to the caller and posts an update event.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;
import com.soltebex.sports_medicine.personal.normal.adapter.PARQuestionnaireAdapter;
import com.soltebex.sports_medicine.personal.normal.model.CFQuestionnaireBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.PARQBean;
import com.soltebex.sports_medicine.personal.normal.model.PARQuestionItem;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PARQuestionnaireActivity extends BaseMvpTitleActivity implements PARQContract.PARQView {


    @BindView(R.id.vp)
    RecyclerView vp;
    @BindView(R.id.rootTouch)
    ChildClickableLinearLayout rootTouch;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * The adapter, the click listener and showSelected all share this one list and change its
     * items in place, so the item flags are the answers that onClick reads.
     */
    private List<PARQuestionItem> items = new ArrayList<>();
    private PARQuestionnaireAdapter adapter;
    private CFQuestionnaireBean cfBean = null;

    @Override
    protected String getTitleText() {
        return "PAR_Q问卷";
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_qarq_questionnaire_activity;
    }

    /**
     * Opens the questionnaire for a result under request code req, passing the bean as extra
     * "key_1". The intent later reaches the presenter through getIntentData.
     */
    public static void start(Activity activity, int req, MyCFHandleBean bean) {
        Intent intent = new Intent(activity, PARQuestionnaireActivity.class);
        intent.putExtra("key_1", bean);
        activity.startActivityForResult(intent, req);
    }

    /**
     * Both this method and createPresenter return a PARQPresenter, and every cast of presenter in
     * this class relies on that.
     */
    protected PARQPresenter newPresenter() {
        return new PARQPresenter(this, this);
    }

    /**
     * Passes the launching intent on to the presenter's handleIntent after the base class has seen
     * it.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((PARQPresenter) presenter).handleIntent(intent);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vp.setLayoutManager(manager);
        adapter = new PARQuestionnaireAdapter(items);
        // Tapping the yes or no child of a row sets that question's flag to true or false. A tap
        // on any other child leaves the flag as it was, but the row is still redrawn.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PARQuestionItem item = (PARQuestionItem) adapter.getItem(position);
            if (view.getId() == R.id.yes) {
                item.setFlag(true);
            }
            if (view.getId() == R.id.no) {
                item.setFlag(false);
            }
            adapter.notifyItemChanged(position);
        });
        vp.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Question ids run from 1 to 7 in list order, so each id equals its position plus one.
        // onClick sends positions while showSelected matches by id, and the two agree only while
        // this order holds.
        PARQuestionItem item = new PARQuestionItem();
        item.setId(1);
        item.setQA("医生是否曾经说过你患有心脏病或高血压？");
        items.add(item);
        PARQuestionItem item1 = new PARQuestionItem();
        item1.setId(2);
        item1.setQA("你休息时、日常活动时或运动时是否感觉到胸痛？");
        items.add(item1);
        PARQuestionItem item2 = new PARQuestionItem();
        item2.setId(3);
        item2.setQA("你是否因头晕失去平衡而跌倒或近12个月内出现过意识障碍？如果是因为过度通气导致的头晕请选择“否”（包括剧烈运动时过度通气）");
        items.add(item2);
        PARQuestionItem item3 = new PARQuestionItem();
        item3.setId(4);
        item3.setQA("你是否诊断过其他需要药物治疗的慢性疾病（除心脏病和高血压外）？");
        items.add(item3);
        PARQuestionItem item4 = new PARQuestionItem();
        item4.setId(5);
        item4.setQA("你是否规律服用慢性病的药物？");
        items.add(item4);
        PARQuestionItem item5 = new PARQuestionItem();
        item5.setId(6);
        item5.setQA("你最近（或近12个月内）是否存在骨、关节或软组织（肌肉、韧带或肌腱）的问题，活动多了会加重？如果曾经有过但不影响现在的体力活动，请选择“否”。");
        items.add(item5);
        PARQuestionItem item6 = new PARQuestionItem();
        item6.setId(7);
        item6.setQA("医生是否说过你应该在医务监督下活动？");
        items.add(item6);
        // Relies on initView having already set adapter; if it has not, this line throws
        // NullPointerException.
        adapter.notifyDataSetChanged();
        // Both branches request the saved answers with 2 as the second argument, but only role 100
        // uses its own user id and keeps the list editable.
        if (SessionManager.getInstance().getUserAs(User.class).getRole() == 100) {
            rootTouch.setChildClickable(true);
            submit.setVisibility(View.VISIBLE);
            ((PARQPresenter) presenter).loadSelected(SessionManager.getInstance().getUserAs(User.class).getId(), 2);
        } else {
            rootTouch.setChildClickable(false);
            submit.setVisibility(View.GONE);
            ((PARQPresenter) presenter).loadSelected(((PARQPresenter) presenter).getHandleBean().getId(), 2);
            tips.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            // Builds a comma-separated list of one-based positions of the yes answers. For
            // example, yes on rows one, three and seven gives "1,3,7,", and the trailing comma is
            // then cut. If nothing is answered yes, the string stays empty and is still sent.
            String str = "";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isFlag()) {
                    str += (i + 1) + ",";
                }
            }
            if (str.endsWith(",")) {
                str = str.substring(0, str.lastIndexOf(","));
            }
            ((PARQPresenter) presenter).loadParq(str);
        }
    }

    @Override
    public void showParq(PARQBean bean) {
        if (bean != null) {
            // Only the 完成 button finishes the screen. It returns the bean under "data" with
            // RESULT_OK, posts a UserInfoUpdateEvent and then goes back. A null bean shows
            // nothing.
            new AlertDialog.Builder(this).setTitle(bean.getResultTitle()).setMessage(bean.getContent()).setPositiveButton("完成", (di, which) -> {
                di.dismiss();
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(RESULT_OK, intent);
                EventBus.getDefault().post(new NormalCFActivity.UserInfoUpdateEvent());
                goBack();
            }).show();
        }
    }

    @Override
    public void showSelected(SelectedBean bean) {
        // Each id in a stored string such as "2,5" sets the flag of the question with that id,
        // here questions 2 and 5. Flags that are not listed are left as they were, not cleared,
        // and a non-numeric part throws NumberFormatException.
        if (bean != null && !TextUtils.isEmpty(bean.getSelected())) {
            String[] strings = bean.getSelected().split(",");
            Logger.debug("选择项:" + new Gson().toJson(strings));
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < items.size(); j++) {
                    if (Integer.valueOf(strings[i]) == items.get(j).getId()) {
                        items.get(j).setFlag(true);
                    }
                }
            }
            // Passes the same list back to the adapter so the rows redraw with the new flags.
            adapter.setNewData(items);
        }
    }

}
