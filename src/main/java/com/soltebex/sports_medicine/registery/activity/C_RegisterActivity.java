/*
 * Registration form with account, password, repeated password, phone and share fields plus an
 * agreement checkbox. Confirm hands every view and the two strings from the launching intent to
 * NormalRegisterPresenter, which does the rest.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class C_RegisterActivity extends BaseMvpTitleActivity<NormalRegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.et_account)
    CleanableEditText etAccount;
    @BindView(R.id.et_pwd)
    CleanableEditText etPwd;
    @BindView(R.id.et_repwd)
    CleanableEditText etRepwd;
    @BindView(R.id.et_phone)
    CleanableEditText etPhone;
    @BindView(R.id.et_share)
    CleanableEditText etShare;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private String extraOne;
    private String extraTwo;

    /**
     * The two strings go under "key_1" and "key_2", the keys getIntentData reads back;
     * ChooseIdentityActivity forwards its own two extras through here.
     */
    public static void start(Context context, String from, String username) {
        Intent intent = new Intent(context, C_RegisterActivity.class);
        intent.putExtra("key_1", from);
        intent.putExtra("key_2", username);
        context.startActivity(intent);
    }

    @Override
    protected NormalRegisterPresenter createPresenter() {
        // The activity is passed for both constructor parameters.
        return new NormalRegisterPresenter(this, this);
    }

    @Override
    protected String getTitleText() {
        return "普通用户";
    }

    @Override
    public int getViewByXml() {
        return R.layout.registery_common_fragment;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Either value is null when the launching intent lacks that key.
        extraOne = intent.getStringExtra("key_1");
        extraTwo = intent.getStringExtra("key_2");
    }

    @Override
    public void initView() {
        // The presenter fills in the agreement text; the activity does not set it itself.
        presenter.setAgreementText(tvRule);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // All checks and the request itself live in the presenter; this passes the raw views so it
        // can read them.
        presenter.register(etAccount, etPwd, etRepwd, etPhone, etShare, cbRule, extraOne, extraTwo);
    }
}
