/*
 * Shows the signed-in user's name, gender and blood group from the session and lets the user edit
 * them on the same screen. The title's right button switches between view and edit mode. In edit
 * mode, tapping gender or blood group opens a single-choice dialog that writes the picked label
 * into the field. On save, the name is checked and the form is sent through MainApi.queryList
 * together with the stored height, weight and waist. On success the shared user object gets the
 * new gender and a JSON copy of the fields, is saved to the session, and the fields lock again.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.UserBody;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseInfoActivity extends BaseTxTitleActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_blood_group)
    TextView tvBloodGroup;
    private MaterialDialog genderDialog;
    private MaterialDialog bloodGroupDialog;
    private User user;

    @Override
    protected String getTitleText() {
        return "本人信息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_my_base_info;
    }

    @Override
    public void initView() {
        // The button's own text is the mode flag: "编辑" means viewing and "完成" means editing, and
        // saveUserInfo sets it back to "编辑".
        setRightText("编辑", v -> {
            if ("编辑".equals(getRightTextView().getText().toString())) {
                getRightTextView().setText("完成");
                etName.setEnabled(true);
                tvGender.setEnabled(true);
                tvBloodGroup.setEnabled(true);
            } else {//保存
                // An empty name is accepted. A non-empty name must be 2 to 20 characters from
                // U+4E00–U+9FA5, so "张三" passes while "张" or "Tom" shows the toast.
                if (!android.text.TextUtils.isEmpty(getText(etName)) && !Pattern.matches("^[\\u4e00-\\u9fa5]{2,20}$", getText(etName))) {
                    toast("请输入正确的姓名");
                } else if (TextUtils.isEmpty(getText(tvGender))) {
                    toast("请选择性别");
                } else {
                    saveInfo();
                }
            }
        });
    }


    @Override
    public void initData() {
        // Read once here and kept in the field, because saveInfo and saveUserInfo read from and
        // write back into this same object.
        user = SessionManager.getInstance().getUserAs(User.class);
        // Stored code "1" shows male, and any other value, null included, shows female.
        if ("1".equals(user.getGender())) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        // Name and blood group live only inside the stored JSON string, so when it is null or does
        // not parse, both fields keep their layout text.
        String json = user.getJson();
        if (json != null) {
            UserBody.UserData data = UserBody.getUserData(json);
            if (data != null) {
                etName.setText(data.getName());
                tvBloodGroup.setText(android.text.TextUtils.isEmpty(data.getBlood()) ? "" : data.getBlood());

            }
        }
    }

    @OnClick({R.id.tv_gender, R.id.tv_blood_group})
    public void onViewClicked(View view) {
        // Greys out all three fields first, so only the tapped view ends up in the normal text
        // colour.
        resetTextColors();
        ((TextView) view).setTextColor(getResources().getColor(R.color.text_normal));
        switch (view.getId()) {
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.tv_blood_group:
                showBloodGroupDialog();
                break;
        }
    }

    /**
     * 重置文字颜色
     */
    private void resetTextColors() {
        etName.setTextColor(getResources().getColor(android.R.color.darker_gray));
        tvGender.setTextColor(getResources().getColor(android.R.color.darker_gray));
        tvBloodGroup.setTextColor(getResources().getColor(android.R.color.darker_gray));
    }

    /**
     * 显示性别选择
     */
    private void showGenderDialog() {
        // Built once on first tap and reused afterwards; the -1 passed below means no item starts
        // out selected.
        if (genderDialog == null) {
            String[] items = new String[]{"男", "女"};
            genderDialog = new MaterialDialog.Builder(this)
                    .items(items)
                    .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> onGenderSelected(dialog, view, which, text))
                    .build();
        }
        genderDialog.show();
    }

    private boolean onGenderSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        String selectString = text.toString();
        // The picked label text goes straight into the field, and saveInfo later maps it back to a
        // code.
        tvGender.setText(selectString);
        return false;
    }

    /**
     * 显示血型选择
     */
    private void showBloodGroupDialog() {
        if (bloodGroupDialog == null) {
            // "未设置" is an ordinary item, so choosing it sends that label text as the blood value.
            String[] items = new String[]{"未设置", "A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-"};
            bloodGroupDialog = new MaterialDialog.Builder(this)
                    .items(items)
                    .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> onBloodGroupSelected(dialog, view, which, text))
                    .build();
        }
        bloodGroupDialog.show();
    }

    private boolean onBloodGroupSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        String selectString = text.toString();
        tvBloodGroup.setText(selectString);
        return false;
    }

    private void saveInfo() {
        String age = user.getAge();
        // Maps the label back to the stored code: "男" gives "1", "女" gives "0", and any other text
        // leaves it empty.
        String gender = "";
        if ("男".equals(getText(tvGender))) {
            gender = "1";
        } else if ("女".equals(getText(tvGender))) {
            gender = "0";
        }
        // A final copy, so the anonymous callback below can use the code.
        final String genderCode = gender;
        String name = getText(etName);
        String blood = getText(tvBloodGroup);
        String high = "";
        String weight = "";
        String waist = "";
        // With an empty name and both labels reading "未设置", no request is made. Only local state
        // is updated, with an empty JSON and the gender worked out above, which is "" for that
        // label.
        if (getText(etName).length() == 0 && getText(tvGender).equals("未设置") && getText(tvBloodGroup).equals("未设置")) {
            saveUserInfo(age, gender, "");
            return;
        }
        /*构造服务器请求数据*/
        Map<String, String> params = new HashMap<>();
        // Age is sent unchanged from the stored user, because this screen does not edit it; a user
        // with no age sends an empty one.
        params.put("age", TextUtils.isEmpty(age) ? "" : age);
        params.put("gender", gender);
        params.put("name", name);
        params.put("blood", blood);
        // Height, weight and waist are not edited here, so they are copied from the stored JSON
        // into the request. A null waist becomes "". Without stored data none of the three is
        // sent, and all stay "" in userData.
        String json = user.getJson();
        if (json != null) {
            UserBody.UserData data = UserBody.getUserData(json);
            if (data != null) {
                high = data.getHigh();
                params.put("high", high);
                weight = data.getWeight();
                params.put("weight", weight);
                waist = android.text.TextUtils.isEmpty(data.getWaist()) ? "" : data.getWaist();
                params.put("waist", waist);
            }
        }
        // Built before the request, so the success callback stores exactly the values that were
        // sent.
        final UserBody userBody = new UserBody();
        final UserBody.UserData userData = new UserBody.UserData();
        userData.setName(name);
        userData.setBlood(blood);
        userData.setHigh(high);
        userData.setWeight(weight);
        userData.setWaist(waist);
        userBody.setUser(JsonUtils.toJson(userData));
        addCallList(
                MainApi.queryList(params, new HttpCallback(this) {
                    @Override
                    public void onSuccess(Object response) {
                        handleResult((HttpResult) response);
                    }

                    @Override
                    public void onError(TxException e) {

                    }

                    public void handleResult(HttpResult result) {
                        BaseInfoActivity.this.toast("修改成功");
                        // The local save and the return to view mode happen only in this success
                        // path, and onError does nothing.
                        saveUserInfo(age, genderCode, JsonUtils.toJson(userBody));
                    }
                }));
    }

    /**
     * 结束编辑状态，并将用户信息保存到本地
     */
    private void saveUserInfo(String age, String gender, String json) {
        etName.setEnabled(false);
        tvGender.setEnabled(false);
        tvBloodGroup.setEnabled(false);
        getRightTextView().setText("编辑");
        // Age is written back unchanged, and the whole user object is then saved to the session.
        user.setAge(age);
        user.setGender(gender);
        user.setJson(json);
        SessionManager.getInstance().saveUser(user);
        resetTextColors();
    }
}
