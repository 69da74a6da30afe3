/*
 * Shows a five-step exercise prescription flow and routes each step tap to its screen, while a
 * CFStepsPresenter does the loading and answers through showStep1–showStep5 and showResult. Each
 * show method stores its step's completion flag as a Boolean tag on the step layout and recolours
 * the step blue or grey. onClick reads those tags back to decide whether a role-100 user may open
 * the next step. The intent goes to the presenter in getIntentData, and initData triggers the
 * first refreshSteps. onRestart raises the presenter's refresh flag, which showStep3 consults, and
 * a UserInfoUpdateEvent on EventBus reloads the steps.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.txutils.TxUserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动处方步骤列表
 */
public class NormalCFActivity extends BaseMvpTitleActivity implements CFStepsContract.CFStepsView {
    /**
     * Each connector field is named one step ahead of its view id: this one is bound to step1_next
     * and recoloured by showStep2, step3Next (step2_next) by showStep3, and step5Next (step4_next)
     * by showStep5.
     */
    @BindView(R.id.step1_next)
    TextView step2Next;
    @BindView(R.id.step2_next)
    TextView step3Next;
    @BindView(R.id.step4_next)
    TextView step5Next;

    @BindView(R.id.step1Title)
    TextView step1Title;
    @BindView(R.id.step1Content)
    TextView step1Content;
    @BindView(R.id.step2Title)
    TextView step2Title;
    @BindView(R.id.step2Content)
    TextView step2Content;
    @BindView(R.id.step3Title)
    TextView step3Title;
    @BindView(R.id.step3Content)
    TextView step3Content;
    @BindView(R.id.step4Title)
    TextView step4Title;
    @BindView(R.id.step4Content)
    TextView step4Content;
    @BindView(R.id.step5Title)
    TextView step5Title;
    @BindView(R.id.step5Content)
    TextView step5Content;

    /**
     * Step layouts are both click targets and holders of a Boolean tag set by the matching
     * showStep method; a tag that was never set reads as null and counts as not done in onClick.
     */
    @BindView(R.id.step1)
    LinearLayout step1;
    @BindView(R.id.step2)
    LinearLayout step2;
    @BindView(R.id.step3)
    LinearLayout step3;
    @BindView(R.id.step4)
    LinearLayout step4;
    /**
     * Wrapper around step 4 that initView hides for role 100 and shows for role 200.
     */
    @BindView(R.id.step4Root)
    LinearLayout step4Root;
    @BindView(R.id.step5)
    LinearLayout step5;

    /**
     * Entry to the general prescription; showStep3 toggles its visibility for role 100 only.
     */
    @BindView(R.id.normalCF)
    LinearLayout normalCF;
    /**
     * Entry to the personal prescription; showStep5 toggles its visibility for role 100 only.
     */
    @BindView(R.id.personalCF)
    LinearLayout personalCF;
    @BindView(R.id.sport_cf_detail)
    LinearLayout sportCfDetail;//查看运动处方详情

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    public static void startWithFlag(Context context, boolean needRefresh) {
        // Sends only the boolean extra "key_2"; no bean is attached here.
        Intent intent = new Intent(context, NormalCFActivity.class);
        intent.putExtra("key_2", needRefresh);
        context.startActivity(intent);
    }

    /**
     * 根据bean信息展示
     */
    public static void startWithBean(Context context, MyCFHandleBean bean) {
        // Sends the bean under "key_1" and no "key_2" flag.
        Intent intent = new Intent(context, NormalCFActivity.class);
        intent.putExtra("key_1", bean);
        context.startActivity(intent);
    }

    /**
     * Because this is protected it can be overridden, but every cast of presenter in this class
     * assumes the result is a CFStepsPresenter.
     */
    protected CFStepsPresenter newPresenter() {
        return new CFStepsPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        // The base class handles the intent first, then the same intent goes to the presenter,
        // which is where the extras set by startWithFlag and startWithBean are read.
        super.getIntentData(intent);
        ((CFStepsPresenter) presenter).handleIntent(intent);
    }

    @Override
    public void initView() {
        // Turns on EventBus delivery, which onUserInfoUpdate relies on.
        setEventBusEnabled();
        // Any role other than 100 or 200 leaves step4Root at whatever visibility the layout gives
        // it.
        if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
            step4Root.setVisibility(View.GONE);
        } else if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 200) { //医生身份
            step4Root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The first load starts here; results come back through the showStep callbacks.
        loadData();
    }

    @OnClick({R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.normalCF, R.id.personalCF})
    public void onClick(View view) {
        // Step 1 is never gated and returns early; the later checks are separate ifs, but each
        // compares a distinct id, so at most one runs per tap.
        if (view.getId() == R.id.step1) {//填写基本信息
            NormalCFBaseInfosActivity.startWithBean(NormalCFActivity.this, ((CFStepsPresenter) presenter).getHandleBean());
            return;
        }

        if (view.getId() == R.id.step2) {//身体活动问卷
            // Role 100 must finish step 1 first: only a true tag on step1 opens the questionnaire
            // with type 1, and a null tag counts as unfinished. Other roles skip the check.
            if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
                if (step1.getTag() != null && (boolean) step1.getTag()) {
                    CFQuestionnaireActivity.start(this, 1, ((CFStepsPresenter) presenter).getHandleBean());
                } else {
                    toast("请完善基本信息...");
                }
            } else {
                CFQuestionnaireActivity.start(this, 1, ((CFStepsPresenter) presenter).getHandleBean());
            }
        }

        if (view.getId() == R.id.step3) {//PAR-Q问卷调查
            // Same gate one step later: role 100 needs step2's tag to be true before the PAR-Q
            // screen opens with type 2.
            if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
                if (step2.getTag() != null && (boolean) step2.getTag()) {
                    PARQuestionnaireActivity.start(this, 2, ((CFStepsPresenter) presenter).getHandleBean());
                } else {
                    toast("请完善身体活动问卷...");
                }
            } else {
                PARQuestionnaireActivity.start(this, 2, ((CFStepsPresenter) presenter).getHandleBean());
            }
        }

        if (view.getId() == R.id.step4) { //制定或查看处方
            // Unlike steps 2 and 3, this step-3 gate applies to every role.
            if (step3.getTag() != null && (boolean) step3.getTag()) {
                // Mode 0 with the title "制定运动处方" opens when the user is role 200 and their id
                // equals the bean's expertId, or when expertId is 0; otherwise mode 1 opens. E.g.
                // any user with expertId 0 gets mode 0, while expertId 7 gives mode 1 to a
                // role-100 user and to a role-200 user whose id is 5.
                if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 200 && TxUserManager.getInstance().getUserAs(User.class).getId() == ((CFStepsPresenter) presenter).getHandleBean().getExpertId()) {//医生身份
                    CFSportBaseInfosActivity.start(this, 0, "制定运动处方", ((CFStepsPresenter) presenter).getHandleBean());
                } else {
                    if (((CFStepsPresenter) presenter).getHandleBean().getExpertId() == 0) {
                        CFSportBaseInfosActivity.start(this, 0, "制定运动处方", ((CFStepsPresenter) presenter).getHandleBean());
                    } else {
                        CFSportBaseInfosActivity.start(this, 1, "处方详情", ((CFStepsPresenter) presenter).getHandleBean());
                    }
                }
            } else {
                toast("请完善PAR-Q问卷...");
            }
        }

        if (view.getId() == R.id.step5) { //查看处方
            // Step 5 and personalCF open the same detail screen in mode 1 with no gate.
            CFSportBaseInfosActivity.start(this, 1, "处方详情", ((CFStepsPresenter) presenter).getHandleBean());
        }

        if (view.getId() == R.id.normalCF) { //一般处方
            NormalCFDetailActivity.start(this);
        }

        if (view.getId() == R.id.personalCF) { //个人处方
            CFSportBaseInfosActivity.start(this, 1, "处方详情", ((CFStepsPresenter) presenter).getHandleBean());
        }
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_activity;
    }

    @SuppressLint("ResourceType")
    @Override
    public void showStep1(boolean status) {
        // This tag is what onClick reads to gate step 2 for role 100.
        step1.setTag(status);
        if (status) {
            step1.setBackgroundResource(R.drawable.blue_circle_shape);

            step1Title.setTextColor(getResources().getColor(R.color.blue));
            step1Content.setTextColor(getResources().getColor(R.color.blue));
        } else {
            step1.setBackgroundResource(R.drawable.blue_grey_circle_shape);

            step1Title.setTextColor(getResources().getColor(R.color.grey));
            step1Content.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showStep2(boolean status) {
        step2.setTag(status);
        if (status) {
            step2.setBackgroundResource(R.drawable.blue_circle_shape);

            step2Next.setBackgroundColor(getResources().getColor(R.color.blue));

            step2Title.setTextColor(getResources().getColor(R.color.blue));
            step2Content.setTextColor(getResources().getColor(R.color.blue));
        } else {
            step2.setBackgroundResource(R.drawable.blue_grey_circle_shape);

            step2Next.setBackgroundColor(getResources().getColor(R.color.bg_point_end2));

            step2Title.setTextColor(getResources().getColor(R.color.grey));
            step2Content.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showStep3(boolean status, String detail1, int type, String detail2) {
        // This tag gates step 4 for every role.
        step3.setTag(status);
        if (status) {
            step3.setBackgroundResource(R.drawable.blue_circle_shape);

            step3Next.setBackgroundColor(getResources().getColor(R.color.blue));

            step3Title.setTextColor(getResources().getColor(R.color.blue));
            step3Content.setTextColor(getResources().getColor(R.color.blue));

            // Only role 100 changes normalCF here, and only while status is true; other roles and
            // the false branch leave it as it was. In every path below, normalCF ends up hidden
            // exactly when detail1 is non-empty.
            if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
                // The dialog can appear only when the presenter's refresh flag is set (onRestart
                // sets it) and type is 0; its message is detail1 and detail2 joined by a newline.
                if (((CFStepsPresenter) presenter).isNeedRefresh()) {
                    if (type == 0) {//汇总PAR-Q问卷结果，弹窗提示
                        if (!TextUtils.isEmpty(detail1)) {
                            normalCF.setVisibility(View.GONE);
                            // Not cancelable, so it closes only through a button, and only 确定 asks
                            // the presenter to refreshStatus.
                            new AlertDialog.Builder(this)
                                    .setMessage(detail1 + "\n" + detail2)
                                    .setPositiveButton("确定", (dialog, which) -> onConfirmClick(dialog, which))
                                    .setNegativeButton("取消", (dialog, which) -> onCancelClick(dialog, which))
                                    .setCancelable(false)
                                    .show();
                        } else {
                            normalCF.setVisibility(View.VISIBLE);
                        }
                    } else { //运动员屏蔽一般处方
                        if (!TextUtils.isEmpty(detail1)) {
                            normalCF.setVisibility(View.GONE);
                        } else {
                            normalCF.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(detail1)) {
                        normalCF.setVisibility(View.VISIBLE);
                    } else {
                        normalCF.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            step3.setBackgroundResource(R.drawable.blue_grey_circle_shape);

            step3Next.setBackgroundColor(getResources().getColor(R.color.bg_point_end2));

            step3Title.setTextColor(getResources().getColor(R.color.grey));
            step3Content.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, then the presenter is asked to refresh status.
        dialog.dismiss();
        ((CFStepsPresenter) presenter).refreshStatus();
    }

    private static void onCancelClick(DialogInterface dialog, int which) {
        // Cancelling only dismisses and leaves the presenter untouched.
        dialog.dismiss();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showStep4(boolean status) {
        // Step 4 has no connector to recolour, unlike steps 2, 3 and 5.
        step4.setTag(status);
        if (status) {
            step4.setBackgroundResource(R.drawable.blue_circle_shape);

            step4Title.setTextColor(getResources().getColor(R.color.blue));
            step4Content.setTextColor(getResources().getColor(R.color.blue));
        } else {
            step4.setBackgroundResource(R.drawable.blue_grey_circle_shape);

            step4Title.setTextColor(getResources().getColor(R.color.grey));
            step4Content.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showStep5(boolean status, String detail1) {
        // The tag is always updated, and a false status resets the colours and hides personalCF
        // for athletes.
        step5.setTag(status);
        if (status) {
            step5.setBackgroundResource(R.drawable.blue_circle_shape);

            step5Next.setBackgroundColor(getResources().getColor(R.color.blue));

            step5Title.setTextColor(getResources().getColor(R.color.blue));
            step5Content.setTextColor(getResources().getColor(R.color.blue));

            // personalCF is shown here only for athletes, and hidden again for them when the
            // status turns false.
            if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
                personalCF.setVisibility(View.VISIBLE);
            }
        } else {
            step5.setBackgroundResource(R.drawable.blue_grey_circle_shape);

            step5Next.setBackgroundColor(getResources().getColor(R.color.bg_point_end2));

            step5Title.setTextColor(getResources().getColor(R.color.grey));
            step5Content.setTextColor(getResources().getColor(R.color.grey));

            if (TxUserManager.getInstance().getUserAs(User.class).getRole() == 100) { //运动员身份
                personalCF.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示结果
     */
    @Override
    public void showResult(int type, String detail1) {
        // Type 0 shows a fixed message and ignores detail1; any other type shows detail1 as given.
        if (type == 0) {
            toast("已发送信息给医生，请等待处方制定完成");
        } else {
            toast(detail1);
        }
    }

    private void loadData() {
        ((CFStepsPresenter) presenter).refreshSteps();
    }

    @Override
    protected void onRestart() {
        // Only raises the presenter's refresh flag and starts no load itself, so showStep3's
        // dialog waits for the next step callback.
        super.onRestart();
        ((CFStepsPresenter) presenter).setNeedRefresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so loadData runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdateEvent event) {
        loadData();
    }

    /**
     * Empty marker event: posting it to EventBus makes this screen reload its steps.
     */
    public static class UserInfoUpdateEvent {
    }

    @Override
    protected String getTitleText() {
        return "运动处方";
    }
}
