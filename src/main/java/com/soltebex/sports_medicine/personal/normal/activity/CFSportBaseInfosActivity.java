/*
 * Shows a person's health summary and an exercise prescription, and lets the prescription be
 * edited and sent or only viewed. initData calls loadAll on the presenter. showBaseInfos fills the
 * health rows and always ends by calling fetchSportWay. showSportWay then stores the prescription
 * in sportWay and fills the text fields. The two detail buttons open CFSportDetailActivity, and
 * onActivityResult turns the lists it returns into index-coded plans on sportWay. Submit copies
 * the text fields into sportWay once validateInput passes and hands it to savePrescription;
 * showError then toasts, posts two EventBus events and closes.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportYYBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Implements the View2 callbacks of CFPrescriptionContract. Every call through the inherited
 * presenter field casts it to CFPrescriptionPresenter, so createPresenter has to keep returning
 * that type.
 */
public class CFSportBaseInfosActivity extends BaseMvpTitleActivity implements CFPrescriptionContract.View2 {

    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.height_value)
    TextView heightValue;
    @BindView(R.id.weight_value)
    TextView weightValue;
    @BindView(R.id.bmi_value)
    TextView bmiValue;
    @BindView(R.id.bmi_result)
    TextView bmiResult;
    @BindView(R.id.ajxl_value)
    TextView ajxlValue;
    @BindView(R.id.ajxl_result)
    TextView ajxlResult;
    @BindView(R.id.maxxl_value)
    TextView maxxlValue;
    @BindView(R.id.ajxy_value)
    TextView ajxyValue;
    @BindView(R.id.ajxy_result)
    TextView ajxyResult;
    @BindView(R.id.kfxt_value)
    TextView kfxtValue;
    @BindView(R.id.kfxt_result)
    TextView kfxtResult;
    @BindView(R.id.jb_value)
    TextView jbValue;
    @BindView(R.id.jb_result)
    TextView jbResult;
    @BindView(R.id.questionnaire_title)
    TextView questionnaireTitle;
    @BindView(R.id.questionnaire_content)
    TextView questionnaireContent;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.fa_detail)
    TextView faDetail;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.parq_title)
    TextView parqTitle;
    @BindView(R.id.qarq_content)
    TextView qarqContent;
    @BindView(R.id.sport_purpose)
    EditText sportPurpose;
    @BindView(R.id.sport_duration)
    TextView sportDuration;
    @BindView(R.id.note_edit)
    EditText noteEdit;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.fa_detail1)
    TextView faDetail1;
    @BindView(R.id.fa_detail2)
    TextView faDetail2;


    /**
     * Aerobic items from the last OK result for request code 2. They are cleared and refilled on
     * each such result, then converted into sportWay's oxygen plan.
     */
    private List<CFSportYYBean> aerobicBeans = new ArrayList<>();
    /**
     * Resistance items from the last OK result for request code 2. They are cleared and refilled
     * each time, then converted into sportWay's impedance plan.
     */
    private List<CFSportKZBean> impedanceBeans = new ArrayList<>();
    /**
     * 0 is the editable design view and 1 the read-only detail view. It is -1 when the type extra
     * is absent, and then the detail buttons launch nothing.
     */
    private int pageType;
    /**
     * Null until showSportWay runs. Submit, validateInput and onActivityResult all read or write
     * it, so they rely on the prescription having been loaded first.
     */
    private CFSportWayBean sportWay;
    @BindView(R.id.xz_result)
    TextView xzResult;
    @BindView(R.id.xz_value)
    TextView xzValue;
    @BindView(R.id.maxxl_result)
    TextView maxxlResult;
    @BindView(R.id.weight_result)
    TextView weightResult;
    @BindView(R.id.height_result)
    TextView heightResult;

    /**
     * Puts type, title and handleBean into the intent under the keys type, title and key_1.
     * getIntentData later hands this intent to the presenter and reads type back into pageType.
     */
    public static void start(Activity activity, int type, String title, MyCFHandleBean handleBean) {
        Intent intent = new Intent(activity, CFSportBaseInfosActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("key_1", handleBean);
        activity.startActivity(intent);
    }

    /**
     * Passes this activity as both constructor arguments; createPresenter returns the new
     * instance.
     */
    protected CFPrescriptionPresenter newSportPresenter() {
        return new CFPrescriptionPresenter(this, this);
    }

    /**
     * The presenter reads the intent first; pageType is then read from getIntent() rather than
     * from the intent argument.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((CFPrescriptionPresenter) presenter).readIntent(intent);
        pageType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_sport_base_infos_activity;
    }

    /**
     * The title comes from the presenter rather than from getTitleText. canEdit is true when there
     * is no handle bean or its expert name is non-empty, and in that case the hints of the five
     * text fields are cleared.
     */
    @Override
    public void initView() {
        getTitleView().setText(((CFPrescriptionPresenter) presenter).getTitle());
        boolean canEdit = ((CFPrescriptionPresenter) presenter).getHandleBean() == null ||
                !TextUtils.isEmpty(((CFPrescriptionPresenter) presenter).getHandleBean().getExpertName());
        if (canEdit) {
            description.setHint("");
            remarkEdit.setHint("");
            sportPurpose.setHint("");
            sportDuration.setHint("");
        }
    }

    @Override
    public void initData() {
        ((CFPrescriptionPresenter) presenter).loadAll();

        //设置标题
        faDetail1.setText("方案设计");
        // Both detail buttons start with the design label; pageType 1 relabels them below.
        faDetail2.setText("方案设计");

        // Read-only mode disables each editable field, makes its background transparent and turns
        // its parent row vertical. Width becomes match_parent for every field except the purpose
        // field, which wraps its content. The duration field only loses focus, and submit is
        // hidden, so nothing can be sent from this mode.
        if (pageType == 1) {
            faDetail1.setText("方案详情");
            faDetail2.setText("方案详情");
            //不能编辑
            ((LinearLayout) description.getParent()).setOrientation(LinearLayout.VERTICAL);
            description.setEnabled(false);
            LinearLayout.LayoutParams des = (LinearLayout.LayoutParams) description.getLayoutParams();
            des.width = ViewGroup.LayoutParams.MATCH_PARENT;
            des.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            description.setLayoutParams(des);
            description.setBackgroundResource(R.color.transparent);

            ((LinearLayout) remarkEdit.getParent()).setOrientation(LinearLayout.VERTICAL);
            remarkEdit.setEnabled(false);
            LinearLayout.LayoutParams re = (LinearLayout.LayoutParams) remarkEdit.getLayoutParams();
            re.width = ViewGroup.LayoutParams.MATCH_PARENT;
            re.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            remarkEdit.setLayoutParams(re);
            remarkEdit.setBackgroundResource(R.color.transparent);

            ((LinearLayout) noteEdit.getParent()).setOrientation(LinearLayout.VERTICAL);
            noteEdit.setEnabled(false);
            LinearLayout.LayoutParams note = (LinearLayout.LayoutParams) noteEdit.getLayoutParams();
            note.width = ViewGroup.LayoutParams.MATCH_PARENT;
            note.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            noteEdit.setLayoutParams(note);
            noteEdit.setBackgroundResource(R.color.transparent);

            ((LinearLayout) sportPurpose.getParent()).setOrientation(LinearLayout.VERTICAL);
            sportPurpose.setEnabled(false);
            LinearLayout.LayoutParams purpose = (LinearLayout.LayoutParams) sportPurpose.getLayoutParams();
            purpose.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            purpose.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            sportPurpose.setLayoutParams(purpose);
            sportPurpose.setBackgroundResource(R.color.transparent);


            sportDuration.setEnabled(false);
            sportDuration.setFocusable(false);
            sportDuration.setFocusableInTouchMode(false);
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * fa_detail1 and fa_detail2 both open CFSportDetailActivity and differ only in the fourth
     * argument they pass, 0 or 1.
     */
    @OnClick({R.id.submit, R.id.fa_detail1, R.id.fa_detail2, R.id.fa_detail})
    public void onClick(View view) {
        // Form text is written into sportWay only after validation passes, so a failed check
        // leaves sportWay untouched.
        if (view.getId() == R.id.submit
                && validateInput()) {
            //提交
            sportWay.setSummary(description.getText().toString());
            sportWay.setRemark(remarkEdit.getText().toString());
            sportWay.setAim(sportPurpose.getText().toString());
            sportWay.setValidTime(sportDuration.getText().toString());
            sportWay.setNote(noteEdit.getText().toString());

            Logger.log("way:" + new Gson().toJson(sportWay));

            ((CFPrescriptionPresenter) presenter).savePrescription(sportWay);
        } else if (view.getId() == R.id.fa_detail1) {
            //方案设计
            boolean canEdit = false;
            // The edit rule here differs from initView. With a handle bean, editing is allowed
            // when the signed-in user has role 200 and their id equals the bean's expert id, or
            // when the bean has no expert name. Without a handle bean, canEdit stays false.
            if (((CFPrescriptionPresenter) presenter).getHandleBean() != null) {
                if (SessionManager.getInstance().getUserAs(User.class).getRole() == 200
                        && SessionManager.getInstance().getUserAs(User.class).getId() ==
                        ((CFPrescriptionPresenter) presenter).getHandleBean().getExpertId()) {
                    canEdit = true;
                }
                if (TextUtils.isEmpty(((CFPrescriptionPresenter) presenter).getHandleBean().getExpertName())) {
                    canEdit = true;
                }
            }
            // The third argument, 2, equals the request code that onActivityResult checks. Any
            // pageType other than 0 or 1 launches nothing.
            if (pageType == 0) {
                CFSportDetailActivity.start(this, "设计方案", 2, 0, pageType, sportWay, canEdit);
            } else if (pageType == 1) {
                CFSportDetailActivity.start(this, "方案详情", 2, 0, pageType, sportWay, canEdit);
            }
        } else if (view.getId() == R.id.fa_detail2) {
            //方案设计
            boolean canEdit = false;
            // Same edit rule as the fa_detail1 branch.
            if (((CFPrescriptionPresenter) presenter).getHandleBean() != null) {
                if (SessionManager.getInstance().getUserAs(User.class).getRole() == 200
                        && SessionManager.getInstance().getUserAs(User.class).getId() ==
                        ((CFPrescriptionPresenter) presenter).getHandleBean().getExpertId()) {
                    canEdit = true;
                }
                if (TextUtils.isEmpty(((CFPrescriptionPresenter) presenter).getHandleBean().getExpertName())) {
                    canEdit = true;
                }
            }

            // Only the fourth argument differs from fa_detail1: 1 here instead of 0.
            if (pageType == 0) {
                CFSportDetailActivity.start(this, "设计方案", 2, 1, pageType, sportWay, canEdit);
            } else if (pageType == 1) {
                CFSportDetailActivity.start(this, "方案详情", 2, 1, pageType, sportWay, canEdit);
            }
        }
    }

    /**
     * Turns the display lists returned by the detail screen into plan beans that hold positions
     * instead of names. Each name is replaced by its index in one of the presenter's name lists,
     * and List.indexOf gives -1 for a name that is not there. If a returned list is empty, the
     * matching plan already on sportWay is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Clearing first stops entries from an earlier return from mixing with the new
                // ones.
                aerobicBeans.clear();
                impedanceBeans.clear();

                // The extras are cast without checks, and ArrayList.addAll throws on a null
                // collection, so both extras must be present on an OK result.
                aerobicBeans.addAll((Collection<? extends CFSportYYBean>) data.getSerializableExtra("cfSportWayBeanList"));
                impedanceBeans.addAll((Collection<? extends CFSportKZBean>) data.getSerializableExtra("cfSportKZBeans"));

                if (aerobicBeans.size() > 0) {
                    List<CFSportWayBean.OxygenPlanBean> oxygenPlanBeans = new ArrayList<>();
                    for (int i = 0; i < aerobicBeans.size(); i++) {
                        // Item i is kept only if its title contains the odd week number 2i+1. For
                        // example, i=0 needs "1", i=1 needs "3" and i=2 needs "5". A skipped item
                        // does not shift the numbers of later items.
                        if (aerobicBeans.get(i).getCfSportTitle().contains("" + (i * 2 + 1))) {
                            CFSportWayBean.OxygenPlanBean oxygenPlanBean = new CFSportWayBean.OxygenPlanBean();
                            oxygenPlanBean.setWeek("" + (i * 2 + 1));
                            // The way text is split on slashes, and each non-empty piece becomes
                            // its level index, joined by commas. For example, "A/B" with A at
                            // index 2 and B at index 5 gives "2,5".
                            String[] split = aerobicBeans.get(i).getCfSportWay().split("/");

                            Logger.log("有氧运动:" + new Gson().toJson(split));

                            String way = "";
                            for (int j = 0; j < split.length; j++) {
                                if (!TextUtils.isEmpty(split[j])) {
                                    if (j < split.length - 1) {
                                        way += ((CFPrescriptionPresenter) presenter).getLevelNames().indexOf(split[j]) + ",";
                                    } else if (j == split.length - 1) {
                                        way += ((CFPrescriptionPresenter) presenter).getLevelNames().indexOf(split[j]);
                                    }
                                }
                            }
                            // Falls back to "0" when no piece produced an index.
                            if (TextUtils.isEmpty(way)) {
                                way = "0";
                            }
                            oxygenPlanBean.setSportWay(way);

                            // Duration and frequency are stored as index strings. Strength is
                            // stored as "first,second", for example "3,6".
                            oxygenPlanBean.setSportTime((((CFPrescriptionPresenter) presenter).getMinuteNames()
                                    .indexOf(aerobicBeans.get(i).getCfSportDuration())) + "");
                            oxygenPlanBean.setSportRate((((CFPrescriptionPresenter) presenter).getWeekNames()
                                    .indexOf(aerobicBeans.get(i).getCfSportFrequence())) + "");
                            String strongs = (((CFPrescriptionPresenter) presenter).getPercentNames()
                                    .indexOf(aerobicBeans.get(i).getCfSportStrongFirst())) + "," +
                                    (((CFPrescriptionPresenter) presenter).getPercentNames()
                                            .indexOf(aerobicBeans.get(i).getCfSportStrongSecond()));
                            oxygenPlanBean.setSportStrong(strongs);
                            oxygenPlanBeans.add(oxygenPlanBean);
                        }
                    }
                    sportWay.setOxygenPlan(oxygenPlanBeans);
                }

                // Each resistance item whose title matches its odd week holds a sub-list. Every
                // sub-item becomes a ListBean of three int indexes: rate from getDayWeekNames, num
                // from getGroupNames and sportWay from getResistanceNames.
                if (impedanceBeans.size() > 0) {
                    List<CFSportWayBean.ImpedancePlanBean> impedancePlanBeens = new ArrayList<>();
                    for (int i = 0; i < impedanceBeans.size(); i++) {
                        if (impedanceBeans.get(i).getCfSportKZTitle().contains("" + (i * 2 + 1))) {
                            CFSportWayBean.ImpedancePlanBean impedancePlanBean = new CFSportWayBean.ImpedancePlanBean();
                            impedancePlanBean.setWeek("" + (i * 2 + 1));
                            List<CFSportWayBean.ImpedancePlanBean.ListBean> list = new ArrayList<>();
                            for (int j = 0; j < impedanceBeans.get(i).getCfSportKZSubBean().size(); j++) {
                                CFSportWayBean.ImpedancePlanBean.ListBean listBean = new CFSportWayBean.ImpedancePlanBean.ListBean();
                                listBean.setRate(((CFPrescriptionPresenter) presenter).getDayWeekNames()
                                        .indexOf(impedanceBeans.get(i).getCfSportKZSubBean().get(j).getCfSportKZSubDuration()));
                                listBean.setNum(((CFPrescriptionPresenter) presenter).getGroupNames()
                                        .indexOf(impedanceBeans.get(i).getCfSportKZSubBean().get(j).getCfSportKZSubTime()));
                                listBean.setSportWay(((CFPrescriptionPresenter) presenter).getResistanceNames()
                                        .indexOf(impedanceBeans.get(i).getCfSportKZSubBean().get(j).getCfSportKZSubTitle()));
                                list.add(listBean);
                            }
                            impedancePlanBean.setList(list);

                            impedancePlanBeens.add(impedancePlanBean);
                        }
                    }
                    sportWay.setImpedancePlan(impedancePlanBeens);
                }

            }
        }

        // Logged for every request and result code, including results this method does not handle.
        Logger.log("运动处方数据:" + new Gson().toJson(sportWay));
    }

    /**
     * Runs the success path for any code it receives. It toasts that sending succeeded, posts
     * NormalCFActivity.UserInfoUpdateEvent and MyCFActivity.Event, and then calls goBack.
     */
    @Override
    public void showError(int code) {
        toast("发送成功");
        EventBus.getDefault().post(new NormalCFActivity.UserInfoUpdateEvent());
        EventBus.getDefault().post(new MyCFActivity.Event());
        goBack();
    }

    /**
     * Fills the health rows from baseInfos. Even when baseInfos is null, it ends by asking the
     * presenter for the prescription. Height, weight, sex, heart rate and age arrive as strings
     * and are parsed directly, so a blank or non-numeric value throws NumberFormatException.
     */
    @Override
    public void showBaseInfos(CFBaseInfosEntity baseInfos) {
        if (baseInfos != null) {
            // Example: height 170 and weight 65 give 65 / (1.7 × 1.7) ≈ 22.49, shown as "22.49" by
            // the 0.00 format, which falls in the 18.5 to 24.0 band.
            BmiResult bmi = calculateBmi(
                    Double.parseDouble(baseInfos.getHeight()),
                    Double.parseDouble(baseInfos.getWeight()),
                    Integer.parseInt(baseInfos.getSex())
            );



            heightValue.setText(baseInfos.getHeight() + "cm");
            weightValue.setText(baseInfos.getWeight() + "kg");


            DecimalFormat df = new DecimalFormat("0.00");
            bmiValue.setText(df.format(bmi.getBmi()));
            bmiResult.setText(bmi.getCategory());


            ajxlValue.setText(baseInfos.getHeartRate());

            // A heart rate below 60 is shown as too low, and 60 or above as normal; there is no
            // upper band.
            int heartRate = Integer.parseInt(baseInfos.getHeartRate());
            if (heartRate < 60) {
                ajxlResult.setText("过低");
            } else if (heartRate >= 60) {
                ajxlResult.setText("正常");
            }
            // Maximum heart rate is taken as 220 minus age, so age 30 gives 190.
            maxxlValue.setText( "" +(220 - Integer.valueOf(baseInfos.getAge())));


            // Each option list holds single-entry maps. Each record stores a position in its list,
            // and the first key of the map at that position is the label.
            List<Map<Object, List<Object>>> typeOptions = ((CFPrescriptionPresenter) presenter).getTypeOptions();


            // The blood-pressure select is a position in getTypeOptions. The result shown is the
            // text between the first full-width opening and closing parentheses of the key, so the
            // key must contain both or substring throws.
            String string = (String) typeOptions.get(Integer.parseInt(baseInfos.getBloodPressure().getSelect())).keySet().iterator().next();

            String result = string.substring(string.indexOf("（") + 1, string.indexOf("）"));

            ajxyResult.setText(result);


            List<Map<Object, List<Object>>> childOptions = ((CFPrescriptionPresenter) presenter).getChildOptions();

            // For blood sugar, a null list under the chosen key shows the key itself. Otherwise
            // getChild picks which item of that list to show.
            Map<Object, List<Object>> stringListMap = childOptions.get(Integer.valueOf(baseInfos.getBloodSugar().getSelect()));
            String s1 = (String) stringListMap.keySet().iterator().next();

            if(stringListMap.get(s1)==null){
                kfxtResult.setText(s1);
            }else {
                kfxtResult.setText((String) stringListMap.get(s1).get(Integer.valueOf(baseInfos.getBloodSugar().getChild())));
            }


            // For blood fat, the shown text is the first key of the map at the select position in
            // getOptionGroups.
            List<Map<Object, List<Object>>> optionGroups = ((CFPrescriptionPresenter) presenter).getOptionGroups();

            String s2 = (String) optionGroups.get(Integer.valueOf(baseInfos.getBloodFat().getSelect())).keySet().iterator().next();
            xzResult.setText(s2);


            // Symptoms arrive as a comma-separated string of positions in getSymptoms. For
            // example, "0,2" builds "name0,name2," and the last comma is then cut off. A null
            // symptom shows 无.
            CFBaseInfosEntity.InlineSelect symptom = baseInfos.getSymptom();
            StringBuilder sb = new StringBuilder();
            if (symptom != null) {

                String[] split = String.valueOf(symptom.getSelect()).split(",");
                for (int i = 0; i < split.length; i++) {
                    appendSymptom(sb, Integer.valueOf(split[i]));
                }
                String s = sb.toString();
                s = s.substring(0, s.lastIndexOf(','));
                jbResult.setText(s);
            } else {
                jbResult.setText("无");
            }


        }
        ((CFPrescriptionPresenter) presenter).fetchSportWay();
    }

    /**
     * Stores the prescription for submit and onActivityResult, then shows the stem results. Stem
     * type 1 fills the questionnaire row and type 2 fills the parq row. A later stem of the same
     * type overwrites an earlier one.
     */
    @Override
    public void showSportWay(CFSportWayBean sportWayBean) {
        this.sportWay = sportWayBean;

        List<CFSportWayBean.StemBean> stemBeans = new ArrayList<>();
        if (sportWayBean.getStem() != null) {
            stemBeans.addAll(sportWayBean.getStem());
        }
        for (int i = 0; i < stemBeans.size(); i++) {
            if (stemBeans.get(i).getStemType() == 1) {
                questionnaireTitle.setText(stemBeans.get(i).getResultTitle());
                questionnaireContent.setText(stemBeans.get(i).getContent());
            } else if (stemBeans.get(i).getStemType() == 2) {
                parqTitle.setText(stemBeans.get(i).getResultTitle());
                qarqContent.setText(stemBeans.get(i).getContent());
            }
        }

        // Same canEdit rule as initView. When it holds, an empty value is written as a single
        // space rather than left blank.
        boolean canEdit = ((CFPrescriptionPresenter) presenter).getHandleBean() == null ||
                !TextUtils.isEmpty(((CFPrescriptionPresenter) presenter).getHandleBean().getExpertName());
        if (canEdit) {
            description.setText(TextUtils.isEmpty(sportWayBean.getSummary()) ? " " : sportWayBean.getSummary());
            remarkEdit.setText(TextUtils.isEmpty(sportWayBean.getRemark()) ? " " : sportWayBean.getRemark());
            sportPurpose.setText(TextUtils.isEmpty(sportWayBean.getAim()) ? " " : sportWayBean.getAim());
            sportDuration.setText(TextUtils.isEmpty(sportWayBean.getValidTime()) ? " " : sportWayBean.getValidTime());
            noteEdit.setText(TextUtils.isEmpty(sportWayBean.getNote()) ? " " : sportWayBean.getNote());
        }
    }

    /**
     * Fills the header row. Sex "1" shows 男 and any other value shows 女; a null sex throws on
     * equals.
     */
    @Override
    public void showSavedBaseInfos(CFBaseInfosEntity savedData) {
        nickName.setText(savedData.getNickName());
        sex.setText(savedData.getSex().equals("1") ? "男" : "女");
        age.setText(savedData.getAge());
    }

    /**
     * Height in centimetres is converted to metres, and BMI = weight / metres². The bands are
     * below 18.5, 18.5–24, 24–28, 28–30, 30–40 and 40 upward, each lower bound inclusive. A height
     * of 0 with a positive weight gives infinity, which lands in the top band. A weight and height
     * of 0 give NaN, which matches no band and leaves the category null.
     */
    private BmiResult calculateBmi(double height, double weight, int sexI) {
        BmiResult result = new BmiResult();
        result.setSex(sexI);
        result.setHeight(height);
        result.setWeight(weight);

        //计算BMI值
        double heightInMeters = height * 0.01;
        double bmiValue = weight / (heightInMeters * heightInMeters);
        result.setBmi(bmiValue);

        //判断BMI水平
        if (bmiValue < 18.5) {
            result.setCategory("体重过低");
        } else if (bmiValue >= 18.5 && bmiValue < 24.0) {
            result.setCategory("正常范围");
        } else if (bmiValue >= 24.0 && bmiValue < 28.0) {
            result.setCategory("肥胖前期");
        } else if (bmiValue >= 28.0 && bmiValue < 30.0) {
            result.setCategory("I度肥胖");
        } else if (bmiValue >= 30.0 && bmiValue < 40.0) {
            result.setCategory("II度肥胖");
        } else if (bmiValue >= 40.0) {
            result.setCategory("III度肥胖");
        }
        return result;
    }

    /**
     * Appends the symptom at the given position followed by a comma; showBaseInfos strips the
     * final comma once all symptoms are added.
     */
    private void appendSymptom(StringBuilder sb, Integer select) {
        sb.append(((CFPrescriptionPresenter) presenter).getSymptoms().get(select) + ",");
    }

    // BMI 计算结果
    private class BmiResult {
        /**
         * Holds one BMI computation. Sex, height and weight are stored, but only bmi and category
         * are read back.
         */
        private int sex;
        private double height;

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        private double weight;
        private double bmi;
        private String category;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, with a toast. Summary must be at
     * most 100 characters. Purpose is required and at most 100. Duration is required and must not
     * be 0. At least one aerobic and one resistance plan must exist. Note is required and at most
     * 100. Remark must be at most 100.
     */
    private boolean validateInput() {
        String des = getText(description);
        String remark = getText(remarkEdit);
        String purpose = getText(sportPurpose);
        String duration = getText(sportDuration);
        String note = getText(noteEdit);

        if (!TextUtils.isEmpty(des) && des.length() > 100) {
            toast("总述不能大于100字");
            return false;
        }

        if (TextUtils.isEmpty(purpose)) {
            toast("运动目的不能为空");
            return false;
        }

        if (purpose.length() < 1) {
            toast("运动目的不能少于1个字");
            return false;
        }

        if (purpose.length() > 100) {
            toast("运动目的不能大于100字");
            return false;
        }

        if (TextUtils.isEmpty(duration)) {
            toast("运动有效期不能为空");
            return false;
        }

        // Integer.valueOf throws NumberFormatException for a duration that is not a whole number,
        // instead of returning false. A negative number passes this check.
        if (Integer.valueOf(duration) == 0) {
            toast("运动有效期大于0");
            return false;
        }

        // Needs sportWay to be loaded. The plans come either from the loaded prescription or from
        // the detail screen's result.
        if (sportWay.getOxygenPlan() == null || sportWay.getOxygenPlan().size() == 0) {
            ToastUtils.show("有氧运动不能为空");
            return false;
        }

        if (sportWay.getImpedancePlan() == null || sportWay.getImpedancePlan().size() == 0) {
            ToastUtils.show("抗阻运动不能为空");
            return false;
        }

        // Once the note is non-empty, its length is at least 1, so the shorter-than-one check
        // below never fails.
        if (TextUtils.isEmpty(note)) {
            toast("注意事项不能为空");
            return false;
        } else {
            if (note.length() < 1) {
                toast("注意事项不能少于1个字");
                return false;
            }

            if (note.length() > 100) {
                toast("注意事项不能大于100字");
                return false;
            }
        }

        if (!TextUtils.isEmpty(remark) && remark.length() > 100) {
            toast("备注不能大于100字");
            return false;
        }
        return true;
    }

    /**
     * Must return a CFPrescriptionPresenter, because every call site casts presenter to that type.
     */
    @Override
    protected Presenter createPresenter() {
        return newSportPresenter();
    }
}
