/*
 * Lets the user edit age, gender and body measures and shows their BMI. initData fills the fields
 * from the signed-in User and its JSON extras, the gender field opens a pick dialog, and the title
 * bar's save button checks the input and sends it; only once the server accepts it are the values
 * written back into the stored user.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Locale;
import java.util.Map;

/**
 * Screen for the user's age, gender, height, weight and waist. Saved like BaseInfoActivity
 * (PUT user/person, then User.json), and the BMI is shown as the result.
 */
public class BodyInfoActivity extends BaseTxTitleActivity {

    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_gender)
    TextView tvGender;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_waistline)
    EditText etWaistline;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    private MaterialDialog genderDialog;
    /**
     * Loaded once in initData and changed in place on save, so later saves build on the values
     * just stored.
     */
    private User user;

    @Override
    protected String getTitleText() {
        return "身体信息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_body_info;
    }

    @Override
    public void initView() {
        setRightText("保存", v -> saveInfo());
    }

    @Override
    public void initData() {
        user = SessionManager.getInstance().getUserAs(User.class);
        etAge.setText(user.getAge());
        // Gender code "1" shows 男 and "0" shows 女, as in BaseInfoActivity.
        if ("1".equals(user.getGender())) {
            tvGender.setText("男");
        } else if ("0".equals(user.getGender())) {
            tvGender.setText("女");
        }
        // A user without json leaves height, weight and waist blank, and showResult then hides the
        // BMI.
        UserBody.UserData data = user.getJson() == null ? null : UserBody.getUserData(user.getJson());
        if (data != null) {
            etHeight.setText(data.getHigh());
            etWeight.setText(data.getWeight());
            etWaistline.setText(data.getWaist());
        }
        showResult();
    }

    @OnClick(R.id.et_gender)
    public void onClick() {
        // Built on the first tap and kept for later taps.
        if (genderDialog == null) {
            genderDialog = new MaterialDialog.Builder(this)
                    .items("男", "女")
                    .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                        // Only the text is kept; saveInfo turns it into the gender code.
                        tvGender.setText(text);
                        return false;
                    })
                    .build();
        }
        genderDialog.show();
    }

    private void saveInfo() {
        if (TextUtils.isEmpty(getText(tvGender))) {
            toast("请选择性别");
            return;
        }
        // Age and waist may stay empty; only gender, height and weight are required.
        if (TextUtils.isEmpty(getText(etHeight)) || TextUtils.isEmpty(getText(etWeight))) {
            toast("请输入身高和体重");
            return;
        }
        final String age = getText(etAge);
        // Any gender text other than 男 is sent as "0".
        final String gender = "男".equals(getText(tvGender)) ? "1" : "0";
        // Name and blood group belong to BaseInfoActivity and are carried over unchanged.
        UserBody.UserData old = user.getJson() == null ? null : UserBody.getUserData(user.getJson());
        final UserBody.UserData userData = new UserBody.UserData();
        // Without earlier data, name and blood are sent as empty strings.
        userData.setName(old == null ? "" : old.getName());
        userData.setBlood(old == null ? "" : old.getBlood());
        userData.setHigh(getText(etHeight));
        userData.setWeight(getText(etWeight));
        userData.setWaist(getText(etWaistline));
        // All seven values are sent every time, not only the fields that changed.
        Map<String, String> params = new HashMap<>();
        params.put("age", age);
        params.put("gender", gender);
        params.put("name", userData.getName());
        params.put("blood", userData.getBlood());
        params.put("high", userData.getHigh());
        params.put("weight", userData.getWeight());
        params.put("waist", userData.getWaist());
        addCallList(MainApi.queryList(params, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                toast("修改成功");
                // userData becomes JSON text inside UserBody, and UserBody in turn becomes the
                // user's json, the same text initData later passes to UserBody.getUserData.
                UserBody userBody = new UserBody();
                userBody.setUser(JsonUtils.toJson(userData));
                user.setAge(age);
                user.setGender(gender);
                user.setJson(JsonUtils.toJson(userBody));
                // Saving after the fields change keeps the session copy in step with what the
                // server accepted.
                SessionManager.getInstance().saveUser(user);
                // Recomputed from the fields, so the BMI shown matches what was just saved.
                showResult();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * BMI = weight (kg) / height (m)²; hidden while height or weight is missing or not a number.
     */
    private void showResult() {
        try {
            // Height is entered in centimetres and divided by 100; 170 and 65 give 65 / 1.7² = 65
            // / 2.89 ≈ 22.49.
            double height = Double.parseDouble(getText(etHeight)) / 100;
            double weight = Double.parseDouble(getText(etWeight));
            double bmi = weight / (height * height);
            // Bands: below 18.5 偏瘦, below 24 正常, below 28 偏胖, else 肥胖; 22.49 is 正常, and exactly
            // 24.0 falls to 偏胖.
            String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
            // Locale.CHINA fixes the decimal point; 22.49 prints as "BMI 22.5（正常）".
            tvResult.setText(String.format(Locale.CHINA, "BMI %.1f（%s）", bmi, level));
            llResult.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            // An empty or non-numeric height or weight fails parsing and hides the result row.
            llResult.setVisibility(View.GONE);
        }
    }
}
