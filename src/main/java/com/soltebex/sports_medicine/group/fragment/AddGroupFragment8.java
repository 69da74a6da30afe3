/*
 * Shows the group-creation rules read from the asset group_rule.txt. The user can continue only
 * after ticking the rule checkbox, and then a NextStepEvent is posted. Presenter setup and the tab
 * title follow the AddGroupPresenter pattern of AddGroupFragment7: the bundle goes to
 * readArguments and the tab shows getName().
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.event.NextStepEvent;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.FileUtils;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddGroupFragment8 extends BaseMvpFragment implements CategoryContract.CategoryView {

  @BindView(R.id.tab)
  CreatGroupTab tab;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.cb_rule)
  CheckBox cbRule;

  @Override
  public int getLayoutByXml() {
    return R.layout.group_add_fragment8;
  }

  @Override
  public Presenter createPresenter() {
    return buildPresenter();
  }

  public static AddGroupFragment8 newInstance(String title) {
    AddGroupFragment8 fragment = new AddGroupFragment8();
    Bundle bundle = new Bundle();
    bundle.putString("key_1", title);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    ((AddGroupPresenter) presenter).readArguments(bundle);
  }

  @Override
  public void initView() {
    tab.setMiddleMsg(((AddGroupPresenter) presenter).getName());
    // The asset is read again each time initView runs.
    tv.setText(FileUtils.readAsset(getActivity(),"group_rule.txt"));
  }

  @Override
  public void initData() {

  }

  public AddGroupPresenter buildPresenter() {
    return new AddGroupPresenter(getActivity(), this);
  }

  @OnClick(R.id.btn_next)
  public void onViewClicked() {
    // validateRule runs only if checkAddGroupActivity passes, so the unchecked-box toast can
    // appear only in that case.
    if (((AddGroupPresenter) presenter).checkAddGroupActivity() && validateRule()) {
      EventBus.getDefault().post(new NextStepEvent());
    }
  }

  private boolean validateRule() {
    // If the box is unchecked, a toast is shown and nothing is posted.
    if(!cbRule.isChecked()){
      ToastUtils.show("请先同意建圈规则");
      return false;
    }
    return true;
  }

}
