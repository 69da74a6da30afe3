/*
 * First step of creating a group: the user picks one of two group kinds by tapping an icon, must
 * tick the rule checkbox, and can open the rules text. Tapping an icon stores "1" or "2" in type
 * and recolours the icons and labels. Tapping next asks the presenter's checkAddGroupActivity
 * first, then checkInput. Only when both pass does it write type into the presenter's params map
 * and post a GroupPlaceholder event on the default EventBus.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.event.GroupPlaceholder;
import com.soltebex.sports_medicine.registery.activity.RuleActivity;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddGroupFragment1 extends BaseMvpFragment implements CategoryContract.CategoryView {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;

    /**
     * Stays empty until an icon is tapped, and checkInput rejects next while it is empty.
     */
    private String type = "";

    public static AddGroupFragment1 newInstance() {
        return new AddGroupFragment1();
    }

    protected AddGroupPresenter newPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView() {

    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.tv_rule, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                selectType("1");
                break;
            case R.id.iv2:
                selectType("2");
                break;
            case R.id.tv_rule: //建圈规则
                RuleActivity.start(getActivity(), "建圈规则", "creat_group_rule.txt");
                break;
            case R.id.btn_next:
                // The && short-circuits: when checkAddGroupActivity fails, checkInput does not
                // run, so none of its toasts appear.
                if (((AddGroupPresenter) presenter).checkAddGroupActivity() && checkInput()) {
                    ((AddGroupPresenter) presenter).getParams().put("type", type);
                    EventBus.getDefault().post(new GroupPlaceholder());
                }
                break;
        }
    }

    /**
     * Records the chosen kind and shows it, with c1 marking the picked option and c2 the other.
     * Only "1" and "2" are passed in, so the else branch is the "2" case, where tv3 and tv4 both
     * take c1 while tv2 is dimmed.
     */
    private void selectType(String type) {
        this.type = type;
        int c1 = Color.parseColor("#67e673");
        int c2 = Color.parseColor("#666666");
        if (type == "1") {//个人圈
            iv1.setImageResource(R.mipmap.group_personal_checked);
            iv2.setImageResource(R.mipmap.group_organize_unchecked);
            tv2.setTextColor(c1);
            tv3.setTextColor(c2);
            tv4.setTextColor(c2);
        } else {//组织圈
            iv1.setImageResource(R.mipmap.group_personal_unchecked);
            iv2.setImageResource(R.mipmap.group_organize_checked);
            tv2.setTextColor(c2);
            tv3.setTextColor(c1);
            tv4.setTextColor(c1);
        }
    }

    /**
     * Stops at the first failure, so one tap shows at most one toast: a kind must be chosen before
     * the rule checkbox is looked at.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请先选择圈子性质");
            return false;
        }
        if (!cbRule.isChecked()) {
            ToastUtils.show("请先同意《建圈规则》");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment1;
    }

    @Override
    public void initData() {

    }
}
