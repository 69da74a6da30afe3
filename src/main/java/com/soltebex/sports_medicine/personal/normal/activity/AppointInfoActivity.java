/*
 * Form for editing the patient's real name, ID number, phone and visit type, pre-filled from the
 * session User. initView loads the visit_type array into visitTypes and builds the picker that
 * fills the type field. initData then fills the fields and locks those already known. The save
 * button in the title bar validates the input and uploads it. Only after the server accepts does
 * it write the same values into the cached User, storing the type as its index in visitTypes.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.View.ChoosePopupWindow;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointInfoActivity extends BaseMvpTitleActivity implements SimpleContract.SimpleView {
    private ChoosePopupWindow typePicker;
    @BindView(R.id.et_info_name)
    TextView etInfoName;
    @BindView(R.id.et_info_number)
    TextView etInfoNumber;
    @BindView(R.id.et_info_phone)
    TextView etInfoPhone;
    @BindView(R.id.et_info_type)
    TextView etInfoType;

    /**
     * Positions in this list are what insureType stores and what AppointActivity reads back, so
     * its order matters.
     */
    private List<String> visitTypes = new ArrayList<>();
    private User user;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppointInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SimplePresenter createPresenter() {
        return new SimplePresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.appoint_activity_person_info;
    }

    @Override
    public void initView() {
        user = SessionManager.getInstance().getUserAs(User.class);
        // Adds a right-side title button whose tap runs submitInfo.
        setRightText("保存", view -> submitInfo());
        // Must run here, before initData, because initData indexes visitTypes.
        showTypePicker();
    }

    private void showTypePicker() {
        String[] visitType = getResources().getStringArray(R.array.visit_type);
        visitTypes = new ArrayList<>(Arrays.asList(visitType));
        typePicker = new ChoosePopupWindow(this, visitTypes);
        // The picker passes the chosen text and its index; only the text is kept, and the index is
        // recomputed from visitTypes on save.
        typePicker.setOnItemChooseListener((s, i) -> {
            setSelectedType(s, i);
        });
    }

    private void setSelectedType(String s, int i) {
        etInfoType.setText(s);
    }

    @Override
    public void initData() {
        // A name or ID number already on record is made read-only; empty ones stay editable.
        if (!TextUtils.isEmpty(user.getRealName())) {
            etInfoName.setEnabled(false);
            etInfoName.setFocusable(false);
        }
        if (!TextUtils.isEmpty(user.getIdCard())) {
            etInfoNumber.setEnabled(false);
            etInfoNumber.setFocusable(false);
        }
        etInfoName.setText(user.getRealName());
        etInfoPhone.setText(user.getRealPhone());
        etInfoNumber.setText(user.getIdCard());
        // Saving later accepts only text found in visitTypes, so this prompt must be replaced by a
        // picked entry before the form can be saved.
        String type = TextUtils.isEmpty(user.getInsureType()) ?
                "请选择就诊类型" :
                "" + visitTypes.get(Integer.parseInt(user.getInsureType()));
        etInfoType.setText(type);
    }

    private void submitInfo() {
        String realName = etInfoName.getText().toString().trim();
        String idCard = etInfoNumber.getText().toString().trim();
        String phone = etInfoPhone.getText().toString().trim();
        String type = etInfoType.getText().toString().trim();

        // A 15-character ID number is rejected before any other check runs.
        if (idCard.length() == 15) {
            toast("请输入第二代身份证号码");
            return;
        }
        if (!InputValidator.getInstance().checkName(this, realName)) {
            return;
        }
        // && short-circuits, so the phone is checked only after the ID number passes.
        if (!(InputValidator.getInstance().checkIdCard(this, idCard)
                && InputValidator.getInstance().checkPhone(this, phone))) {
            return;
        }
        // The field's text is the only record of the choice, so it must match an entry exactly.
        if (!visitTypes.contains(type)) {
            toast("请选择就诊类型");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCard);
        params.put("realPhone", phone);
        // Sent as the string form of the index; the third entry, for example, becomes "2".
        params.put("insureType", "" + visitTypes.indexOf(type));
        addCallList(
                MainApi.saveSchedule(params, new HttpCallback<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The cached User is changed and saved only on success, so a failed upload
                        // leaves the session as it was.
                        user.setRealName(realName);
                        user.setRealPhone(phone);
                        user.setIdCard(idCard);
                        user.setInsureType("" + visitTypes.indexOf(type));
                        SessionManager.getInstance().saveUser(user);
                        finish();
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                })
        );
    }

    @OnClick(R.id.et_info_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_info_type:
                // typePicker is built in initView, so it exists before any click can arrive.
                typePicker.showAtBottom(this);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "就诊信息";
    }
}
