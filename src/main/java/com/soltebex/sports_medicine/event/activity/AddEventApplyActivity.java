/*
 * Picks the signup window for an event and returns it to the caller. startForResult supplies two
 * bounds in the key_2 map. initData parses them with the yyyy-MM-dd HH:mm:ss pattern into limit1
 * and limit2, and both pickers stay inert unless both bounds parse. Each picked time passes
 * through onStartTimeSelected or onEndTimeSelected before it is shown. The confirm action reads
 * both labels back, checks the gap and returns them with result code 6.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lvfq.pickerview.TimePickerView;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * <p>创建活动的报名截止时间表单</p>
 */
public class AddEventApplyActivity extends BaseTxTitleActivity {

    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    private Map<String, String> durations;
    /**
     * Set each time a picker opens; the choice is later compared with this moment, not with the
     * moment of selection.
     */
    private Date startPickerNow;
    private Date endPickerNow;
    String dateFormat="";
    TimePickerView.Type pickerType= null;
    public static int requestCode=6;
    private Date limit1;
    private Date limit2;

    public static void startForResult(Activity activity,String text,Map<String,String> durations){
        Intent intent = new Intent(activity, AddEventApplyActivity.class);
        intent.putExtra("key_1",text);
        intent.putExtra("key_2", (Serializable) durations);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        pickerType=TimePickerView.Type.ALL;
        dateFormat = "yyyy-MM-dd HH:mm:ss";
        // If either bound fails to parse, the exception is only printed and that limit stays null,
        // which keeps both pickers from opening.
        durations = (Map<String,String>)getIntent().getSerializableExtra("key_2");//获取开始时间与结束时间的限制
        if (durations!=null) {
            try {
                limit1 = parseDate(durations.get("startTimeDuration"),dateFormat);
                limit2 = parseDate(durations.get("endTimeDuration"),dateFormat);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void initView() {
        setRightText("确定",v->{
            try {
                // Parsing uses the device's default time zone; empty labels, as before any time is
                // picked, throw ParseException, which is printed and leaves the screen open with
                // no message.
                Date date1 = parseDate(tvStartTime.getText().toString().trim(),dateFormat);
                Date date2 = parseDate(tvEndTime.getText().toString().trim(),dateFormat);
                long diff = date2.getTime() - date1.getTime();
                // min holds whole seconds, and the end must be more than 60 seconds after the
                // start: 09:00:00 to 09:01:00 is refused, while 09:01:01 is accepted.
                long min = diff / (1000);
                if (min>60) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("tvStartTime", tvStartTime.getText().toString().trim());
                    bundle.putString("tvEndTime", tvEndTime.getText().toString().trim());
                    intent.putExtras(bundle);
                    setResult(requestCode, intent);
                    goBack();
                }else {
                    toast("当前选择时间不正确");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_apply_activity;
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
                // With a missing limit, the tap does nothing at all, not even a toast.
                if (limit1!=null&&limit2!=null) {
                    startPickerNow = new Date();
                    PickerDialogs.showTimePicker(this, pickerType, startPickerNow, dateFormat, time ->
                            onStartTimeSelected(time));
                }
                break;
            case R.id.tv_endTime:
                if (limit1!=null&&limit2!=null){
                    // The end picker opens only once a start time has been shown.
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        endPickerNow = new Date();
                        PickerDialogs.showTimePicker(this, pickerType, endPickerNow, dateFormat, time ->
                                onEndTimeSelected(time));
                    } else {
                        toast("请选择活动开始时间");
                    }
                }

                break;
        }
    }

    /**
     * 开始时间选择回调
     */
    private void onStartTimeSelected(String time) {
        try {
            Date date2 = parseDate(time,dateFormat);
            long diff = date2.getTime() - startPickerNow.getTime();
            long min = diff / (1000);
            // A start less than 11 whole seconds before the picker opened still passes, since diff
            // / 1000 truncates toward zero; anything earlier is refused.
            if (-10<=min) {
                diff = limit1.getTime() - date2.getTime();
                min = diff / (1000);
                // The start must be at least one whole second before limit1: with limit1 at
                // 10:00:00, 09:59:59 gives 1 and passes, while 10:00:00 gives 0 and fails.
                if (min > 0) {
                    // Changing the start does not recheck an end already shown; only the 60-second
                    // test on confirm covers that pair.
                    tvStartTime.setText(time);
                } else {
                    toast("请选择活动开始之前的时间");
                }
            } else {
                toast("请选择正确的时间");
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 结束时间选择回调
     */
    private void onEndTimeSelected(String time) {
        try {
            Date date2 = parseDate(time,dateFormat);
            long diff = date2.getTime() - endPickerNow.getTime();
            long min = diff / (1000);
            // The end goes through the same check against the moment its picker opened, then must
            // fall at least a second after the shown start.
            if (-10<=min) {
                Date date1 = parseDate(tvStartTime.getText().toString().trim(),dateFormat);
                diff = date2.getTime() - date1.getTime();
                min = diff / (1000);
                if (min > 0) {
                    // The end is compared with limit1, not limit2, and must lie at least a second
                    // before it.
                    diff = limit1.getTime() - date2.getTime();
                    min = diff / (1000);
                    if (min > 0) {
                        tvEndTime.setText(time);
                    } else {
                        toast("请选择活动开始之前的时间");
                    }
                } else {
                    toast("请选择时间间隔稍长一点");
                }
            } else {
                toast("请选择正确的时间");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 按格式解析日期字符串
     */
    private Date parseDate(String date,String pattern) throws ParseException {
        // A new formatter is made for each call, using the default locale and time zone.
        Date date1 = new SimpleDateFormat(pattern).parse(date);
        return date1;
    }
}
