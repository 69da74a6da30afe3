/*
 * A step of the group-creation flow where the user taps one of three layout cards to choose an
 * organization type. Each tap highlights only the chosen card and shows its icon, then stores a
 * code in strselect. The next button first checks presenter.checkAddGroupActivity and then
 * requires a choice. Only when both pass does it write the code into the presenter's shared params
 * under "info" and post a NextStepEvent on the default EventBus. No arguments are read and
 * initView/initData do nothing, so all state lives in strselect.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.event.NextStepEvent;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddGroupFragment4 extends BaseMvpFragment<AddGroupPresenter> implements CategoryContract.CategoryView {

    @Override
    protected AddGroupPresenter createPresenter() {
        // Goes through the protected buildPresenter, so a subclass can supply a different
        // presenter.
        return buildPresenter();
    }

    @BindView(R.id.ctl1)
    ConstraintLayout ctl1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ctl2)
    ConstraintLayout ctl2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ctl3)
    ConstraintLayout ctl3;
    @BindView(R.id.iv3)
    ImageView iv3;

    public static AddGroupFragment4 newInstance() {
        AddGroupFragment4 fragment = new AddGroupFragment4();
        return fragment;
    }

    protected AddGroupPresenter buildPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    /**
     * An empty value means no card has been tapped yet. Taps set it to "1", "2" or "4".
     */
    private String strselect = "";

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment4;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ctl1, R.id.ctl2, R.id.ctl3, R.id.btn_next})
    public void onViewClicked(View view) {
        // Each card case sets all three icons and all three backgrounds, so exactly one card looks
        // selected whatever was chosen before.
        switch (view.getId()) {
            case R.id.ctl1:
                strselect = "1";
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                ctl1.setBackgroundResource(R.drawable.group_add_green_rectangle_shape2);
                ctl2.setBackgroundResource(R.drawable.group_add_bg_shape);
                ctl3.setBackgroundResource(R.drawable.group_add_bg_shape);
                break;
            case R.id.ctl2:
                strselect = "2";
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                ctl1.setBackgroundResource(R.drawable.group_add_bg_shape);
                ctl2.setBackgroundResource(R.drawable.group_add_green_rectangle_shape2);
                ctl3.setBackgroundResource(R.drawable.group_add_bg_shape);
                break;
            case R.id.ctl3:
                // The third card records "4", not "3".
                strselect = "4";
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                ctl1.setBackgroundResource(R.drawable.group_add_bg_shape);
                ctl2.setBackgroundResource(R.drawable.group_add_bg_shape);
                ctl3.setBackgroundResource(R.drawable.group_add_green_rectangle_shape2);
                break;
            case R.id.btn_next:
                // If either check fails, nothing is written to params and no event is posted.
                // Pressing next again after a success overwrites "info" and posts another event.
                if (presenter.checkAddGroupActivity()) {
                    if (ifstrselect()) {
                        presenter.getParams().put("info", strselect);
                        EventBus.getDefault().post(new NextStepEvent());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and shows a toast while strselect is still empty. Otherwise it returns true.
     */
    private boolean ifstrselect(){//判断组织方式
        if(TextUtils.isEmpty(strselect)){
            ToastUtils.show("请选择组织类型");
            return false;
        }
        return true;
    }
}
