/*
 * Shows a four-option physical-activity questionnaire, loads any answer already saved, and on
 * submit shows the advice for the chosen option and sends it through the presenter. The presenter
 * reads the launch intent and then fetches the saved answer. The choice is preselected through
 * showSelected, and each radio change rebuilds the pending result. Role 100 may answer and submit;
 * any other role only sees the chosen option. After a submit, showError posts an update event and
 * returns RESULT_OK with "success" set to true.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;
import com.soltebex.sports_medicine.personal.normal.model.CFQuestionnaireBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectedBean;
import com.soltebex.txutils.SessionManager;

import org.greenrobot.eventbus.EventBus;

public class CFQuestionnaireActivity extends BaseMvpTitleActivity<CFQuestionnairePresenter>
    implements CFQuestionnaireContract.View2 {
  @BindView(R.id.tips)
  TextView tips;
  @BindView(R.id.test1)
  RadioButton test1;
  @BindView(R.id.test2)
  RadioButton test2;
  @BindView(R.id.test3)
  RadioButton test3;
  @BindView(R.id.test4)
  RadioButton test4;
  @BindView(R.id.testRoot)
  RadioGroup testRoot;
  @BindView(R.id.submit)
  Button submit;
  @BindView(R.id.rootTouch)
  ChildClickableLinearLayout rootTouch;
  @BindView(R.id.tipsTitle)
  TextView tipsTitle;
  /**
   * Stays null until a radio option is checked; the submit handler relies on this to tell whether
   * an answer exists.
   */
  private CFQuestionnaireBean result = null;

  /**
   * The bean is sent under "key_1"; the presenter's readIntent is expected to read it back, and
   * getHandleBean supplies the id used for read-only viewing.
   */
  public static void start(Activity activity, int requestCode, MyCFHandleBean bean) {
    Intent intent = new Intent(activity, CFQuestionnaireActivity.class);
    intent.putExtra("key_1", bean);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected CFQuestionnairePresenter createPresenter() {
    return new CFQuestionnairePresenter(this, this);
  }

  @Override
  public void getIntentData(Intent intent) {
    super.getIntentData(intent);
    presenter.readIntent(intent);
  }

  @Override
  public void initView() {
    testRoot.setOnCheckedChangeListener(
        (radioGroup, i) -> onRadioChanged(radioGroup, i));
    // Role 100 answers for itself and fetches its own saved choice. Any other role cannot click
    // the children, has submit and tips hidden, and views the answer of the user from the handle
    // bean.
    if (SessionManager.getInstance().getUserAs(User.class).getRole() == 100) {
      rootTouch.setChildClickable(true);
      submit.setVisibility(View.VISIBLE);
      presenter.fetchSelected(SessionManager.getInstance().getUserAs(User.class).getId(), 1);
    } else {
      rootTouch.setChildClickable(false);
      submit.setVisibility(View.INVISIBLE);
      submit.setClickable(false);
      tips.setVisibility(View.INVISIBLE);
      tipsTitle.setVisibility(View.INVISIBLE);
      presenter.fetchSelected(presenter.getHandleBean().getId(), 1);
    }
  }

  @Override
  public void initData() {}

  /**
   * Reads the group's checked id rather than selectId. Every option sets stemType "1" and a
   * selected value "1" to "4", the same codes showSelected maps back to buttons. For example,
   * checking test2 builds "身体活动不足" with selected "2".
   */
  private void onRadioChanged(RadioGroup group, int selectId) {
    switch (group.getCheckedRadioButtonId()) {
      case R.id.test1:
        result = new CFQuestionnaireBean();
        result.setResultTitle("非活跃状态");
        result.setContent("你的日常身体活动不足，容易肥胖、气喘、失眠、精神不振，建议您减少静坐少动时间，能走路就不要坐车，提高代谢，加强能量消耗！");
        result.setStemType("1");
        result.setSelected("1");
        break;
      case R.id.test2:
        result = new CFQuestionnaireBean();
        result.setResultTitle("身体活动不足");
        result.setContent("你的日常身体活动一般，可能会引起肥胖、气喘，建议您减少静坐少动时间，提前一站下公交，步行回家！");
        result.setStemType("1");
        result.setSelected("2");
        break;
      case R.id.test3:
        result = new CFQuestionnaireBean();
        result.setResultTitle("活跃的身体活动");
        result.setContent("恭喜您，消耗了足够的能量！请继续保持哦！");
        result.setStemType("1");
        result.setSelected("3");
        break;
      case R.id.test4:
        result = new CFQuestionnaireBean();
        result.setResultTitle("非常活跃的身体活动");
        result.setContent("恭喜您，消耗了足够的能量！请继续保持哦！");
        result.setStemType("1");
        result.setSelected("4");
        break;
    }
  }

  @OnClick(R.id.submit)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.submit:
        // Prevents opening a dialog with a null result when no option has been checked yet.
        if (result == null) {
          toast("请选择选项再查看结果！！！");
        } else {
          new AlertDialog.Builder(this)
              .setTitle(result.getResultTitle())
              .setMessage(result.getContent())
              .setPositiveButton("完成", this::onDialogConfirm)
              .show();
        }
        break;
    }
  }

  private void onDialogConfirm(DialogInterface dialogInterface, int i) {
    // The answer is submitted only when the dialog's confirm button is pressed; just opening the
    // dialog does not submit it.
    presenter.submitQuestionnaire(result);
    dialogInterface.dismiss();
  }

  /**
   * The position argument is ignored. The method tells listeners that the user info changed,
   * returns success to the caller of startActivityForResult, and closes the screen.
   */
  @Override
  public void showError(int postition) {
    EventBus.getDefault().post(new NormalCFActivity.UserInfoUpdateEvent());
    Intent intent = new Intent();
    intent.putExtra("success", true);
    setResult(RESULT_OK, intent);
    goBack();
  }

  @Override
  public void showSelected(SelectedBean selectedBean) {
    // A missing answer or one outside "1" to "4" leaves every button unchecked. Checking a button
    // here fires the group listener, so result is rebuilt and a preloaded answer can be submitted
    // without touching the options.
    if (selectedBean == null) return;
    if (selectedBean.getSelected() == null) return;
    if (selectedBean.getSelected().equals("1")) {
      test1.setChecked(true);
    }
    if (selectedBean.getSelected().equals("2")) {
      test2.setChecked(true);
    }
    if (selectedBean.getSelected().equals("3")) {
      test3.setChecked(true);
    }
    if (selectedBean.getSelected().equals("4")) {
      test4.setChecked(true);
    }
  }

  @Override
  protected String getTitleText() {
    return "身体活动问卷";
  }

  @Override
  public int getViewByXml() {
    return R.layout.normal_cf_questionnaire_activity;
  }
}
