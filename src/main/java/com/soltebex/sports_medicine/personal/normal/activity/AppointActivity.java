/*
 * Booking-confirmation screen for one expert's schedule slot. The Expert and ScheduleBean given to
 * start travel as intent extras, are pulled out by the presenter in getIntentData, and initView
 * copies them and the session User into the labels. initData then fetches the bookable time
 * sources for that schedule. Once they arrive, the time label opens a picker, and the chosen
 * SourceBean, with user and schedule fields, forms the booking request sent by the submit button.
 * schedule, user and selectedSource carry state between these steps, so initView must run before
 * initData and a slot must be picked before submitting.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;
import com.soltebex.sports_medicine.personal.normal.View.SourcePopupWindow;
import com.soltebex.sports_medicine.personal.normal.model.SourceBean;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointActivity extends BaseMvpTitleActivity implements ExpertScheduleContract.ExpertScheduleView {
    /**
     * Stays null until the source list has loaded, which is why the time-label click checks it
     * before showing anything.
     */
    private SourcePopupWindow sourcePicker;
    @BindView(R.id.iv_appoint_avatar)
    ImageView ivAppointAvatar;
    @BindView(R.id.tv_appoint_doctor_name)
    TextView tvAppointDoctorName;
    @BindView(R.id.tv_appoint_title)
    TextView tvAppointTitle;
    @BindView(R.id.tv_appoint_hospital)
    TextView tvAppointHospital;
    @BindView(R.id.tv_appoint_dept)
    TextView tvAppointDept;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.tv_appoint_fee)
    TextView tvAppointFee;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_appoint_name)
    TextView tvAppointName;
    @BindView(R.id.tv_appoint_card_number)
    TextView tvAppointCardNumber;
    @BindView(R.id.tv_appoint_phone)
    TextView tvAppointPhone;
    @BindView(R.id.tv_appoint_type)
    TextView tvAppointType;

    private User user;
    /**
     * Set only by onSourceSelected; null means no time slot has been chosen, and submitAppointment
     * refuses to send while it is null.
     */
    private SourceBean selectedSource;
    private ScheduleBean schedule;

    /**
     * Packs the expert under "key_1" and the schedule under "key_2" for the presenter to read back
     * in getIntentData.
     */
    public static void start(Context context, Expert expert, ScheduleBean schedule) {
        Intent intent = new Intent(context, AppointActivity.class);
        intent.putExtra("key_1", expert);
        intent.putExtra("key_2", schedule);
        context.startActivity(intent);
    }

    @Override
    protected ExpertSchedulePresenter createPresenter() {
        return new ExpertSchedulePresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_expert_appoint;
    }

    @Override
    public void getIntentData(Intent intent) {
        // Hands the whole intent to the presenter, which is where initView later gets the expert
        // and schedule.
        super.getIntentData(intent);

        ((ExpertSchedulePresenter) presenter).readIntentExtras(intent);
    }

    @Override
    public void initView() {
        user = SessionManager.getInstance().getUserAs(User.class);
        Expert expert = ((ExpertSchedulePresenter) presenter).getExpert();
        // Kept in a field because initData and submitAppointment reuse it after this method
        // returns.
        schedule = ((ExpertSchedulePresenter) presenter).getSchedule();
        // A gender of "0" picks the female placeholder; any other value, including null, falls
        // through to the male one.
        if ("0".equals(expert.getGender())) {
            ImageLoader.getInstance().loadInto(
                    this, expert.getAvatar(),
                    ivAppointAvatar, R.mipmap.default_doctor_woman
            );
        } else {
            ImageLoader.getInstance().loadInto(
                    this, expert.getAvatar(),
                    ivAppointAvatar, R.mipmap.default_doctor_man
            );
        }
        tvAppointDoctorName.setText(expert.getName());
        // The expert's title is not a plain field but is parsed out of the expert's JSON string by
        // Expert.getJsonBean.
        ExpertJson json = Expert.getJsonBean(expert.getJson());
        tvAppointTitle.setText(json.getMy_title());
        tvAppointHospital.setText(schedule.getHospitalName());
        tvAppointDept.setText(schedule.getDepartName());
        // Date, weekday and work type are joined with single spaces into one line.
        tvAppointDate.setText(schedule.getWorkDate() + " " + schedule.getWeekDay() + " " + schedule.getWorkType());
        tvAppointFee.setText(schedule.getExpertFee() + "元");

        tvAppointName.setText(user.getRealName());
        tvAppointPhone.setText(user.getRealPhone());
        tvAppointCardNumber.setText(user.getIdCard());

        // insureType holds a position in the visit_type array as a string, the form
        // AppointInfoActivity saves it in; a stored "1", for example, shows the array's second
        // entry.
        String[] visitType = getResources().getStringArray(R.array.visit_type);
        List<String> types = new ArrayList<>(Arrays.asList(visitType));
        tvAppointType.setText(types.get(Integer.parseInt(user.getInsureType())));
    }

    @Override
    public void initData() {
        // Requests the sources for the exact hospital, doctor, department, date and work type of
        // this schedule, and registers the call with the base activity through addCallList.
        addCallList(MainApi.getSources(
                schedule.getHospitalName(), schedule.getDoctor(), schedule.getDepartName(),
                schedule.getWorkDate(), schedule.getWorkType(),
                new HttpCallback<HttpResult<List<SourceBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SourceBean>> result) {
                        // On success the picker is built but not shown; it appears only when the
                        // time label is tapped.
                        showSources(result.getData());
                    }

                    // On failure sourcePicker stays null, so later taps on the time label do
                    // nothing.
                    @Override
                    public void onError(TxException e) {
                        toast("获取号源失败，请稍后重试");
                    }
                }
        ));
    }

    private void showSources(List<SourceBean> data) {
        sourcePicker = new SourcePopupWindow(this, data);
        // The picker reports both the index and the chosen SourceBean; only the bean is used.
        sourcePicker.setOnPopItemClickListener((position, text) -> {
            this.onSourceSelected(position, text);
        });
    }

    private void onSourceSelected(int position, SourceBean text) {
        selectedSource = text;
        // Shows the slot as "start - end", for example "09:00 - 09:30".
        tvAppointTime.setText(text.getStart_time() + " - " + text.getEnd_time());
    }

    @OnClick({R.id.tv_appoint_time, R.id.btn_to_appoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_appoint_time:
                if (sourcePicker != null) {
                    sourcePicker.showPopup();
                }
                break;
            case R.id.btn_to_appoint:
                submitAppointment();
                break;
        }
    }

    private void submitAppointment() {
        // Without a picked slot there is no startTime or endTime to send, so the request is not
        // built.
        if (selectedSource == null) {
            toast("请选择您要预约的时间段");
            return;
        }
        // Patient fields come from the session user, slot fields from schedule and the picked
        // source.
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", schedule.getHospitalName());
        params.put("idCard", user.getIdCard());
        params.put("name", user.getRealName());
        params.put("insureType", user.getInsureType());
        params.put("phone", user.getRealPhone());
        params.put("departName", schedule.getDepartName());
        params.put("doctorName", schedule.getDoctor());
        params.put("workDate", schedule.getWorkDate());
        params.put("workType", schedule.getWorkType());
        params.put("startTime", selectedSource.getStart_time());
        params.put("endTime", selectedSource.getEnd_time());
        params.put("doctorId", "" + user.getId());
        MainApi.submitFormWithContext(this, params, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                // A status of 711 shows the server's own message and keeps the screen open; any
                // other status counts as booked and closes the screen.
                if (result.getStatus() == 711) {
                    toast(result.getMsg());
                } else {
                    toast("预约成功");
                    finish();
                }
            }

            @Override
            public void onError(TxException e) {

            }
        });
    }

    @Override
    protected String getTitleText() {
        return "预约详情";
    }
}
