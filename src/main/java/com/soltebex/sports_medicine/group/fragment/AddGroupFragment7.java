/*
 * Collects a group's name, phone, address and type from four text fields and checks them. On
 * success it puts them into the presenter's parameter map under the company* keys and posts a
 * NextStepEvent. createPresenter returns an AddGroupPresenter, and every cast of presenter relies
 * on that. newInstance stores the title under "key_1". initArguments hands the bundle to the
 * presenter, and initView shows the presenter's getName() in the tab.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.sports_medicine.group.event.NextStepEvent;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddGroupFragment7 extends BaseMvpFragment implements CategoryContract.CategoryView {

  @BindView(R.id.tab)
  CreatGroupTab tab;
  @BindView(R.id.et1)
  CleanableEditText et1;
  @BindView(R.id.et2)
  CleanableEditText et2;
  @BindView(R.id.et3)
  CleanableEditText et3;
  @BindView(R.id.et4)
  CleanableEditText et4;

  @Override
  public int getLayoutByXml() {
    return R.layout.group_add_fragment7;
  }

  @Override
  public Presenter createPresenter() {
    return buildPresenter();
  }

  public static AddGroupFragment7 newInstance(String title) {
    AddGroupFragment7 fragment = new AddGroupFragment7();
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
  }

  @Override
  public void initData() {

  }

  public AddGroupPresenter buildPresenter() {
    return new AddGroupPresenter(getActivity(), this);
  }

  @OnClick(R.id.btn_next)
  public void onViewClicked() {
    // The && short-circuits, so validateInput, and with it every toast, runs only when
    // checkAddGroupActivity returns true.
    if (((AddGroupPresenter) presenter).checkAddGroupActivity() && validateInput()) {
      // NextStepEvent is built with no arguments; the entered text goes into this map before the
      // event is posted.
      Map params = ((AddGroupPresenter) presenter).getParams();
      params.put("companyName", getText(et1));
      params.put("companyPhone", getText(et2));
      params.put("companyAddress", getText(et3));
      params.put("companyType", getText(et4));
      EventBus.getDefault().post(new NextStepEvent());
    }
  }

  /**
   * All four emptiness checks run before any length or phone check, so the first empty field wins.
   * With an overlong name and an empty phone, only the phone toast appears. Each failure returns
   * false at once, so at most one message is shown per tap.
   */
  private boolean validateInput() {
    String name = getText(et1);
    String phone = getText(et2);
    String address = getText(et3);
    String type = getText(et4);
    if (TextUtils.isEmpty(name)) {
      ToastUtils.show("请填写团体名称");
      return false;
    }
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.show("请填写联系电话");
      return false;
    }
    if (TextUtils.isEmpty(address)) {
      ToastUtils.show("请填写地址");
      return false;
    }
    if (TextUtils.isEmpty(type)) {
      ToastUtils.show("请填写类型");
      return false;
    }
    if(!((AddGroupPresenter) presenter).validateLength(name,"团体名称")){
      return false;
    }
    if (!InputValidator.getInstance()
        .validate(getActivity(), phone, false, "请输入联系电话", "请输入正确的联系电话")) {
      return false;
    }
    if(!((AddGroupPresenter) presenter).validateLength(address,"地址")){
      return false;
    }
    if (!((AddGroupPresenter) presenter).validateLength(type, "类型")) {
      return false;
    }
    return true;
  }
}
