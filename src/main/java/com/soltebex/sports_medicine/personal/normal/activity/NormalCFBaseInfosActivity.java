/*
 * Form screen for a user's base information: it fills its fields from the session user and from
 * the presenter's CFBaseInfosEntity, records choices from the XY, XT and XZ pickers and eleven
 * check boxes, and submits a CFBaseInfoBean through CFBaseInfoPresenter. initView loads the
 * session user and decides by role whether the form can be edited. initData resets the shared
 * cf_baseinfo_other flag in DataCache and asks the presenter to refresh, and showBaseInfo fills
 * the form. Picker choices come back through the show*Selection callbacks, which store the chosen
 * indexes as view tags that buildBean later reads. On submit, validateInput either approves the
 * normal submit or submits early itself, and onSubmitted copies the entered values into the saved
 * session user, posts an update event and closes the screen.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfoBean;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.UserBody;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalCFBaseInfosActivity extends BaseMvpTitleActivity<CFBaseInfoPresenter> implements CFBaseInfoContract2.CFBaseInfoView {
    /**
     * Opens the form with no extras, so the intent that getIntentData hands to the presenter
     * carries no key_1.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NormalCFBaseInfosActivity.class));
    }

    /**
     * The MyCFHandleBean travels as the key_1 extra; getIntentData later passes the whole intent
     * to presenter.handleIntent.
     */
    public static void startWithBean(Context context, MyCFHandleBean bean) {
        Intent intent = new Intent(context, NormalCFBaseInfosActivity.class);
        intent.putExtra("key_1", bean);
        context.startActivity(intent);
    }

    @Override
    protected CFBaseInfoPresenter createPresenter() {
        return new CFBaseInfoPresenter(this, this);
    }

    @Override
    protected String getTitleText() {
        return "基本信息";
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_base_infos_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        // The base class handles the intent first, then the same intent goes to the presenter.
        super.getIntentData(intent);
        presenter.handleIntent(intent);
    }

    /**
     * Wraps the form; initView calls setChildClickable on it to switch editing on or off.
     */
    @BindView(R.id.rootTouch)
    ChildClickableLinearLayout rootTouch;
    @BindView(R.id.cf_base_info_select_name)
    TextView cfBaseInfoSelectName;
    @BindView(R.id.sex_male)
    RadioButton sexMale;
    @BindView(R.id.sex_female)
    RadioButton sexFemale;
    @BindView(R.id.cf_base_info_select_sex)
    RadioGroup cfBaseInfoSelectSex;
    @BindView(R.id.cf_base_info_select_age)
    EditText cfBaseInfoSelectAge;
    @BindView(R.id.cf_base_info_select_grow)
    EditText cfBaseInfoSelectGrow;
    @BindView(R.id.cf_base_info_select_tz)
    EditText cfBaseInfoSelectTZ;
    @BindView(R.id.cf_base_info_select_xl)
    EditText cfBaseInfoSelectXL;
    @BindView(R.id.cf_base_info_select_xy)
    TextView cfBaseInfoSelectXY;
    @BindView(R.id.cf_base_info_select_xt)
    TextView cfBaseInfoSelectXT;
    @BindView(R.id.cf_base_info_select_xz)
    TextView cfBaseInfoSelectXZ;
    /**
     * Jb1 to Jb11 are the symptom boxes: box JbN stands for index N-1 in getSymptomSelection and
     * for type N in checkSymptom.
     */
    @BindView(R.id.cf_base_info_select_jb1)
    CheckBox cfBaseInfoSelectJb1;
    @BindView(R.id.cf_base_info_select_jb2)
    CheckBox cfBaseInfoSelectJb2;
    @BindView(R.id.cf_base_info_select_jb3)
    CheckBox cfBaseInfoSelectJb3;
    @BindView(R.id.cf_base_info_select_jb4)
    CheckBox cfBaseInfoSelectJb4;
    @BindView(R.id.cf_base_info_select_jb5)
    CheckBox cfBaseInfoSelectJb5;
    @BindView(R.id.cf_base_info_select_jb6)
    CheckBox cfBaseInfoSelectJb6;
    @BindView(R.id.cf_base_info_select_jb7)
    CheckBox cfBaseInfoSelectJb7;
    @BindView(R.id.cf_base_info_select_jb8)
    CheckBox cfBaseInfoSelectJb8;
    @BindView(R.id.cf_base_info_select_jb9)
    CheckBox cfBaseInfoSelectJb9;
    @BindView(R.id.cf_base_info_select_jb10)
    CheckBox cfBaseInfoSelectJb10;
    @BindView(R.id.cf_base_info_select_jb11)
    CheckBox cfBaseInfoSelectJb11;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Hidden together with submit for read-only users; otherwise it keeps the visibility set in
     * the layout.
     */
    @BindView(R.id.tips)
    TextView tips;

    @Override
    public void initView() {
        // Keeps sexCode in step with the radio group, including checks made in code by
        // fillFromUser and showBaseInfo.
        cfBaseInfoSelectSex.setOnCheckedChangeListener((group, checkedId) -> onSexChanged(group, checkedId));
        // currentUser is dereferenced by fillFromUser and onSubmitted, so initView has to run
        // before either of them.
        currentUser = SessionManager.getInstance().getUserAs(User.class);
        String username;
        // A null or empty nickname falls back to the user name.
        if(!TextUtils.isEmpty(currentUser.getNickName())){
            username = currentUser.getNickName();
        }else{
            username = currentUser.getUserName();
        }
        cfBaseInfoSelectName.setText(username);
        // Only users with role 100 may edit and submit the form
        if (SessionManager.getInstance().getUserAs(User.class).getRole() == 100) {
            rootTouch.setChildClickable(true);
            submit.setVisibility(View.VISIBLE);
        } else {
            rootTouch.setChildClickable(false);
            submit.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the group's checked id rather than checkedId; any other id leaves sexCode unchanged,
     * e.g. after clearCheck it keeps its last value.
     */
    private void onSexChanged(RadioGroup group, int checkedId) {
        int id = group.getCheckedRadioButtonId();
        if (id == R.id.sex_female) {
            sexCode = 2;
        } else if (id == R.id.sex_male) {
            sexCode = 1;
        }
    }

    private List<Boolean> flags = new ArrayList<>();

    @Override
    public void initData() {
        // Cleared before the refresh so the flag reflects only this screen: each symptom box
        // checked while the form is filled sets it back to true through onCheckedChanged.
        DataCache.getInstance().put("cf_baseinfo_other", false);
        presenter.refresh();
    }

    /**
     * One handler for the submit button and the three picker rows; the ids are tested one after
     * another, so a view matches at most one branch.
     */
    @OnClick({R.id.submit, R.id.cf_base_info_select_xy_root, R.id.cf_base_info_select_xt_root, R.id.cf_base_info_select_xz_root})
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            // validateInput may already have submitted, and it returns false in that case, so the
            // bean is built and sent here only once.
            if (validateInput()) {
                CFBaseInfoBean bean = buildBean();
                presenter.submitBaseInfo(bean);
            }
        }
        if (view.getId() == R.id.cf_base_info_select_xy_root) {
            // The picker flows run in the presenter; the chosen text and indexes come back through
            // showFirstSelection, showSecondSelection or showThirdSelection.
            presenter.pickFirst();
        }
        if (view.getId() == R.id.cf_base_info_select_xt_root) {
            presenter.pickSecond();
        }
        if (view.getId() == R.id.cf_base_info_select_xz_root) {
            presenter.pickThird();
        }
    }

    @OnCheckedChanged({R.id.cf_base_info_select_jb1, R.id.cf_base_info_select_jb2, R.id.cf_base_info_select_jb3,
            R.id.cf_base_info_select_jb4, R.id.cf_base_info_select_jb5, R.id.cf_base_info_select_jb6,
            R.id.cf_base_info_select_jb7, R.id.cf_base_info_select_jb8, R.id.cf_base_info_select_jb9,
            R.id.cf_base_info_select_jb10, R.id.cf_base_info_select_jb11})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps cf_baseinfo_other true while at least one symptom box is checked; validateInput
        // reads it to decide on an early submit.
        if (isChecked) {
            DataCache.getInstance().put("cf_baseinfo_other", isChecked);
        } else {
            // On uncheck the flag is recomputed from all boxes: with Jb3 still checked the text is
            // "2," and splits to ["2"], giving true; with none checked "" splits to [""] and the
            // flag becomes false.
            String selection = getSymptomSelection();
            String[] split = selection.split(",");
            boolean flag = false;
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    flag = true;
                }
            }
            DataCache.getInstance().put("cf_baseinfo_other", flag);
        }
    }

    /**
     * The text is what the user sees; tag_first holds the index in getFirstItems and tag_second
     * the child index, -1 when there is no child. buildBean turns these tags into InlineSelect
     * JSON.
     */
    @Override
    public void showFirstSelection(String text, int select, int child) {
        cfBaseInfoSelectXY.setText(text);
        cfBaseInfoSelectXY.setTag(R.id.tag_first, select);
        cfBaseInfoSelectXY.setTag(R.id.tag_second, child);
    }

    /**
     * Same tag scheme as showFirstSelection, with indexes into getSecondItems; only this picker
     * can carry a real child index.
     */
    @Override
    public void showSecondSelection(String text, int select, int child) {
        cfBaseInfoSelectXT.setText(text);
        cfBaseInfoSelectXT.setTag(R.id.tag_first, select);
        cfBaseInfoSelectXT.setTag(R.id.tag_second, child);
    }

    /**
     * Same tag scheme, with indexes into getThirdItems.
     */
    @Override
    public void showThirdSelection(String text, int select, int child) {
        cfBaseInfoSelectXZ.setText(text);
        cfBaseInfoSelectXZ.setTag(R.id.tag_first, select);
        cfBaseInfoSelectXZ.setTag(R.id.tag_second, child);
    }

    /**
     * Session user loaded in initView; onSubmitted writes the edited values back into it and saves
     * it.
     */
    private User currentUser;
    /**
     * 1 for male, 2 for female; starts at 1 and is changed only by onSexChanged.
     */
    private int sexCode = 1;
    private boolean loaded = false;

    @Override
    public void showBaseInfo(CFBaseInfosEntity data) {
        Logger.log("refreshDataState:刷新数据");
        // The session user is applied first; when it has stored JSON (b is true), its sex, age,
        // height and weight are kept and the server's values for them are skipped.
        boolean b = fillFromUser();
        if (data != null) {
            cfBaseInfoSelectName.setText(data.getNickName());
            if (!b) {
                // A sex of 1 checks male and 2 checks female; any other number leaves the radio
                // buttons as fillFromUser set them.
                if (Integer.parseInt(data.getSex()) == 1) {
                    sexMale.setChecked(true);
                    sexFemale.setChecked(false);
                } else if (Integer.parseInt(data.getSex()) == 2) {
                    sexMale.setChecked(false);
                    sexFemale.setChecked(true);
                }
                cfBaseInfoSelectAge.setText(data.getAge());
                cfBaseInfoSelectGrow.setText(data.getHeight());
                cfBaseInfoSelectTZ.setText(data.getWeight());
            }
            // Heart rate always comes from the server data, whatever fillFromUser returned.
            cfBaseInfoSelectXL.setText(data.getHeartRate());
            // Each getFirstItems entry is a one-key map whose key is the display text; the stored
            // select picks the entry, e.g. select 2 shows the key of the third map, with child -1.
            showFirstSelection(
                    (String) presenter.getFirstItems().get(Integer.valueOf(data.getBloodPressure().getSelect())).keySet().iterator().next(),
                    Integer.valueOf(data.getBloodPressure().getSelect()),
                    -1);
            // In getSecondItems a key mapped to null is shown as it is; otherwise the key owns a
            // list of sub-options and the stored child picks the text, e.g. select 1 with child 0
            // shows the first entry in the second map's list.
            Map<Object, List<Object>> listMap = presenter.getSecondItems().get(Integer.valueOf(data.getBloodSugar().getSelect()));
            Object key = listMap.keySet().iterator().next();
            if (listMap.get(key) == null) {
                showSecondSelection(
                        (String) key,
                        Integer.valueOf(data.getBloodSugar().getSelect()),
                        -1);
            } else {
                showSecondSelection(
                        (String) listMap.get(key).get(Integer.valueOf(data.getBloodSugar().getChild())),
                        Integer.valueOf(data.getBloodSugar().getSelect()),
                        Integer.valueOf(data.getBloodSugar().getChild()));
            }
            // Handled like the first picker: the key of the selected one-key map, with no child.
            showThirdSelection(
                    (String) presenter.getThirdItems().get(Integer.valueOf(data.getBloodFat().getSelect())).keySet().iterator().next(),
                    Integer.valueOf(data.getBloodFat().getSelect()),
                    -1);
            // Stored indexes are 0-based like getSymptomSelection, while checkSymptom is 1-based:
            // select "0,3" checks Jb1 and Jb4.
            CFBaseInfosEntity.InlineSelect select = data.getSymptom();
            if (select != null) {
                String[] split = String.valueOf(select.getSelect()).split(",");
                for (int i = 0; i < split.length; i++) {
                    checkSymptom(Integer.valueOf(split[i]) + 1);
                }
            }
        }
    }

    /**
     * Copies age, sex, height and weight from the session user. Returns true whenever the user has
     * stored JSON, even when it does not parse into UserData, and that tells showBaseInfo to keep
     * these values.
     */
    private boolean fillFromUser() {
        if (!TextUtils.isEmpty(currentUser.getAge())) {
            cfBaseInfoSelectAge.setText(TextUtils.concat(currentUser.getAge() + ""));
        }
        // Any gender other than "1", null included, checks female, which matches the "0" that
        // onSubmitted writes for female.
        if ("1".equals(currentUser.getGender())) {
            sexMale.setChecked(true);
            sexFemale.setChecked(false);
        } else {
            sexMale.setChecked(false);
            sexFemale.setChecked(true);
        }
        String json = currentUser.getJson();
        if (json != null) {
            UserBody.UserData data = UserBody.getUserData(json);
            if (data != null) {
                cfBaseInfoSelectGrow.setText(TextUtils.concat(data.getHigh()));
                cfBaseInfoSelectTZ.setText(TextUtils.concat(data.getWeight()));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSubmitted(int result) {
        CFBaseInfoBean bean = buildBean();
        String json = currentUser.getJson();
        UserBody userBody = new UserBody();
        UserBody.UserData data;
        // Start from the stored user data unless it is missing or an empty object
        if (TextUtils.isEmpty(json) || (json.length() == 2 && json.startsWith("{") && json.endsWith("}"))) {
            data = new UserBody.UserData();
        } else {
            data = UserBody.getUserData(json);
            if (data == null) {
                data = new UserBody.UserData();
            }
        }
        // Name, blood and waist are blanked; only height and weight carry form values.
        data.setName("");
        data.setHigh(bean.getGrow() + "");
        data.setWeight(bean.getTz() + "");
        data.setBlood("");
        data.setWaist("");
        // The UserData is serialised into the user field, and the whole UserBody is serialised
        // again as the user's json, which fillFromUser passes to UserBody.getUserData on the next
        // load.
        userBody.setUser(JsonUtils.toJson(data));
        currentUser.setJson(JsonUtils.toJson(userBody));
        currentUser.setAge(bean.getAge() + "");
        // Any sexCode other than 1 is stored as "0".
        currentUser.setGender(bean.getSex() == 1 ? "1" : "0");
        SessionManager.getInstance().saveUser(currentUser);
        // Listeners of UserInfoUpdateEvent are notified before the screen closes.
        EventBus.getDefault().post(new NormalCFActivity.UserInfoUpdateEvent());
        goBack();
    }

    /**
     * Precondition: age, height, weight and heart-rate fields hold integer text. A picker that has
     * not had its show*Selection call yet (the shortcuts in validateInput submit without it) has no
     * tags: its select is then the last option of its list (不清楚), and no child is written.
     */
    private CFBaseInfoBean buildBean() {
        CFBaseInfoBean bean = new CFBaseInfoBean();
        bean.setNick(cfBaseInfoSelectName.getText().toString());
        bean.setSex(sexCode);
        bean.setAge(Integer.parseInt(cfBaseInfoSelectAge.getText().toString()));
        bean.setGrow(Integer.parseInt(cfBaseInfoSelectGrow.getText().toString()));
        bean.setTz(Integer.parseInt(cfBaseInfoSelectTZ.getText().toString()));
        bean.setXl(Integer.parseInt(cfBaseInfoSelectXL.getText().toString()));
        CFBaseInfosEntity.InlineSelect xy = new CFBaseInfosEntity.InlineSelect();
        xy.setSelect("" + cfBaseInfoSelectXY.getTag(R.id.tag_first));
        // A child is written only for a real sub-option; -1 from showFirstSelection means none,
        // and the JSON then carries select alone.
        if (cfBaseInfoSelectXY.getTag(R.id.tag_second) != null && (int) cfBaseInfoSelectXY.getTag(R.id.tag_second) != -1) {
            xy.setChild("" + cfBaseInfoSelectXY.getTag(R.id.tag_second));
        }
        bean.setXy(JsonUtils.toJson(xy));

        CFBaseInfosEntity.InlineSelect xt = new CFBaseInfosEntity.InlineSelect();
        // When showSecondSelection never ran, the index falls back to the last position of the
        // list, e.g. 5 items give select "4".
        xt.setSelect("" + (cfBaseInfoSelectXT.getTag(R.id.tag_first) != null ? cfBaseInfoSelectXT.getTag(R.id.tag_first) : presenter.getSecondItems().size() - 1));
        if (cfBaseInfoSelectXT.getTag(R.id.tag_second) != null && (int) cfBaseInfoSelectXT.getTag(R.id.tag_second) != -1) {
            xt.setChild("" + cfBaseInfoSelectXT.getTag(R.id.tag_second));
        }
        bean.setXt(JsonUtils.toJson(xt));

        CFBaseInfosEntity.InlineSelect xz = new CFBaseInfosEntity.InlineSelect();
        xz.setSelect("" + (cfBaseInfoSelectXZ.getTag(R.id.tag_first) != null ? cfBaseInfoSelectXZ.getTag(R.id.tag_first) : presenter.getThirdItems().size() - 1));
        if (cfBaseInfoSelectXZ.getTag(R.id.tag_second) != null && (int) cfBaseInfoSelectXZ.getTag(R.id.tag_second) != -1) {
            xz.setChild("" + cfBaseInfoSelectXZ.getTag(R.id.tag_second));
        }
        bean.setXz(JsonUtils.toJson(xz));

        // The symptom JSON is set only when at least one box is checked.
        CFBaseInfosEntity.InlineSelect select = new CFBaseInfosEntity.InlineSelect();
        String selection = getSymptomSelection();
        if (!TextUtils.isEmpty(selection)) {
            // Drops the trailing comma: "0,3," becomes "0,3".
            select.setSelect(selection.substring(0, selection.lastIndexOf(',')));
            bean.setSymptom(JsonUtils.toJson(select));
        }
        return bean;
    }

    /**
     * Builds a comma-terminated list of the 0-based indexes of checked boxes, e.g. Jb1 and Jb4
     * give "0,3,", and no box gives an empty string.
     */
    private String getSymptomSelection() {
        String selection = "";
        selection += "" + (cfBaseInfoSelectJb1.isChecked() ? "0," : "");
        selection += "" + (cfBaseInfoSelectJb2.isChecked() ? "1," : "");
        selection += "" + (cfBaseInfoSelectJb3.isChecked() ? "2," : "");
        selection += "" + (cfBaseInfoSelectJb4.isChecked() ? "3," : "");
        selection += "" + (cfBaseInfoSelectJb5.isChecked() ? "4," : "");
        selection += "" + (cfBaseInfoSelectJb6.isChecked() ? "5," : "");
        selection += "" + (cfBaseInfoSelectJb7.isChecked() ? "6," : "");
        selection += "" + (cfBaseInfoSelectJb8.isChecked() ? "7," : "");
        selection += "" + (cfBaseInfoSelectJb9.isChecked() ? "8," : "");
        selection += "" + (cfBaseInfoSelectJb10.isChecked() ? "9," : "");
        selection += "" + (cfBaseInfoSelectJb11.isChecked() ? "10," : "");
        return selection;
    }

    /**
     * Shows a toast and returns false at the first empty required field. Several branches instead
     * call submitBaseInfo themselves and return false; a true result means the caller must still
     * submit, and every path past the empty checks submits exactly once.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(cfBaseInfoSelectName.getText().toString())) {
            toast("昵称不能为空...");
            return false;
        }
        if (TextUtils.isEmpty(cfBaseInfoSelectAge.getText().toString())) {
            toast("年龄不能为空...");
            return false;
        }
        if (TextUtils.isEmpty(cfBaseInfoSelectGrow.getText().toString())) {
            toast("身高不能为空...");
            return false;
        }
        if (TextUtils.isEmpty(cfBaseInfoSelectTZ.getText().toString())) {
            toast("体重不能为空...");
            return false;
        }
        if (TextUtils.isEmpty(cfBaseInfoSelectXL.getText().toString())) {
            toast("心率不能为空...");
            return false;
        }
        if (TextUtils.isEmpty(cfBaseInfoSelectXY.getText().toString())) {
            toast("请选择血压...");
            return false;
        } else {
            String trim = cfBaseInfoSelectXY.getText().toString().trim();
            // The text is wrapped in a one-key map with a null value so that indexOf can match it
            // by map equality against getFirstItems. A text not found in the list gives -1, which
            // also takes the first branch below.
            Map<Object, List<Object>> map = new HashMap<>();
            map.put(trim, null);
            // Abnormal selections submit right away and stop the normal submit
            if (presenter.getFirstItems().indexOf(map) < presenter.getFirstItems().size() - 2) {
                DataCache.getInstance().put("base_info_xy_state", false);
                if (TextUtils.isEmpty(cfBaseInfoSelectXT.getText().toString())) {
                    toast("请选择血糖...");
                    return false;
                } else {
                    String trim1 = cfBaseInfoSelectXT.getText().toString().trim();
                    // Texts without mmol/L are top-level keys of getSecondItems; the first and
                    // last positions submit at once, and the others record base_info_xt_state 0
                    // and go on.
                    if (!trim1.contains("mmol/L")) {
                        Map<Object, List<Object>> map1 = new HashMap<>();
                        map1.put(trim1, null);
                        int i = presenter.getSecondItems().indexOf(map1);
                        if (i == 0) {
                            CFBaseInfoBean bean = buildBean();
                            presenter.submitBaseInfo(bean);
                            return false;
                        }
                        if (i == presenter.getSecondItems().size() - 1) {
                            CFBaseInfoBean bean = buildBean();
                            presenter.submitBaseInfo(bean);
                            return false;
                        }
                        DataCache.getInstance().put("base_info_xt_state", 0);
                    } else {
                        // Texts with mmol/L come from a sub-option list, and any of them that does
                        // not contain <13.9mmol/L submits at once. These early submits skip the XZ
                        // check, so buildBean may use its fallback index for XZ.
                        if (!trim1.contains("<13.9mmol/L")) {
                            CFBaseInfoBean bean = buildBean();
                            presenter.submitBaseInfo(bean);
                            return false;
                        }
                    }
                    if (TextUtils.isEmpty(cfBaseInfoSelectXZ.getText().toString())) {
                        toast("请选择血脂...");
                        return false;
                    }
                    // onCheckedChanged sets this flag when any symptom box is checked, and that
                    // case also submits here.
                    if (DataCache.getInstance().getBoolean("cf_baseinfo_other")) {
                        CFBaseInfoBean bean = buildBean();
                        presenter.submitBaseInfo(bean);
                        return false;
                    }
                }
            } else {
                // The last two entries of getFirstItems submit without checking XT, XZ or
                // symptoms, e.g. indexes 4 and 5 of a six-entry list.
                CFBaseInfoBean bean = buildBean();
                presenter.submitBaseInfo(bean);
                return false;
            }
        }
        // Reached only past every check without an early submit; onClick then builds the bean and
        // submits it.
        return true;
    }

    /**
     * Maps the 1-based type to Jb1 through Jb11, and values outside 1 to 11 check nothing. Each
     * setChecked(true) also fires onCheckedChanged, which sets cf_baseinfo_other to true.
     */
    private void checkSymptom(int type) {
        switch (type) {
            case 1:
                cfBaseInfoSelectJb1.setChecked(true);
                break;
            case 2:
                cfBaseInfoSelectJb2.setChecked(true);
                break;
            case 3:
                cfBaseInfoSelectJb3.setChecked(true);
                break;
            case 4:
                cfBaseInfoSelectJb4.setChecked(true);
                break;
            case 5:
                cfBaseInfoSelectJb5.setChecked(true);
                break;
            case 6:
                cfBaseInfoSelectJb6.setChecked(true);
                break;
            case 7:
                cfBaseInfoSelectJb7.setChecked(true);
                break;
            case 8:
                cfBaseInfoSelectJb8.setChecked(true);
                break;
            case 9:
                cfBaseInfoSelectJb9.setChecked(true);
                break;
            case 10:
                cfBaseInfoSelectJb10.setChecked(true);
                break;
            case 11:
                cfBaseInfoSelectJb11.setChecked(true);
                break;
        }
    }
}
