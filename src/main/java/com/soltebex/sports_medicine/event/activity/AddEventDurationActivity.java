/*
 * Lets the user pick an event's start and end times and returns them to the calling screen as text
 * in the form yyyy-MM-dd HH:mm:ss. Tapping the start field stamps baseDate and opens a picker, and
 * onStartTimePicked accepts a time only if it lies at least 48 whole hours after that stamp. The
 * end field opens only once a start is shown, and onEndTimePicked accepts an end more than 60
 * seconds after that start. The confirm button parses both texts again, repeats the 60-second
 * check and finishes with both strings as the result.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddEventDurationActivity extends BaseTxTitleActivity {

    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    /**
     * Sent as the request code and reused as the result code in setResult, so the caller sees 2
     * rather than RESULT_OK.
     */
    public static int durationRequestCode=2;


    /**
     * Both picked-time checks measure from this stamp. The end field refuses to open until a start
     * is shown, and a start is shown only after the start picker set this field, so it is never
     * null in onEndTimePicked.
     */
    private Date baseDate;
    private Date pickedEndDate;

    /**
     * Empty until initData sets it; both pickers and every parse use it.
     */
    String dateFormat="";

    TimePickerView.Type pickerType=null;

    public static void start(Activity activity,String durationString){

        Intent intent=new Intent(activity,AddEventDurationActivity.class);
        intent.putExtra("key_1",durationString);
        activity.startActivityForResult(intent,durationRequestCode);
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_duration_activity;
    }

    @Override
    public void initView() {

        AddEventDurationActivity act=this;
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // If either field is still empty, parsing throws ParseException, which is only
                    // printed, so nothing is returned and no message appears.
                    Date startDate=parseDate(tvStartTime.getText().toString().trim(),dateFormat);
                    Date endDate=parseDate(tvEndTime.getText().toString().trim(),dateFormat);
                    long duration = (endDate.getTime() - startDate.getTime()) / 1000;


                    // Example: a start of 10:00:00 and an end of 10:01:00 give 60, which is
                    // refused; an end of 10:01:01 gives 61 and is accepted.
                    if (duration>60.000){

                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();

                        bundle.putString("tvStartTime",tvStartTime.getText().toString().trim());
                        bundle.putString("tvEndTime",tvEndTime.getText().toString().trim());

                        intent.putExtras(bundle);
                        act.setResult(durationRequestCode,intent);
                        act.goBack();


                    }else{
                        act.toast("当前选择时间不正确");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void initData() {

        pickerType= TimePickerView.Type.ALL;
        dateFormat="yyyy-MM-dd HH:mm:ss";



    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.tv_endTime:

                if (TextUtils.isEmpty(tvStartTime.getText().toString())){

                    toast("请选择活动开始时间");
                }else {

                    pickedEndDate=new Date();


                    PickerDialogs.showTimePicker(this,pickerType,pickedEndDate,dateFormat,this::onEndTimePicked);


                }


                break;

            case R.id.tv_startTime:

                baseDate=new Date();

                PickerDialogs.showTimePicker(this,pickerType,baseDate,dateFormat,this::onStartTimePicked);

                break;

                default:

        }
    }

    private void onStartTimePicked(String date){

        try {



            Date pickedStartDate=parseDate(date,dateFormat);




            // Whole hours after the picker was opened, truncated by long division: 47 h 59 min
            // gives 47 and is refused, while exactly 48 h gives 172800000 / 3600000 = 48 and is
            // accepted.
            long startTimeDelta = (pickedStartDate.getTime() - baseDate.getTime()) / 3600000;

            //开始时间设置时间间隔
            if (48 <= startTimeDelta) {

                tvStartTime.setText(date);
            }else{

                toast("请选择正确的时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }



    }


    private void onEndTimePicked(String date){

        try {
            Date pickedEndDate=parseDate(date,dateFormat);


            // Seconds since the start picker was opened; the check below lets the end fall at most
            // 10 seconds before that moment.
            long endTimeDelta = (pickedEndDate.getTime() - baseDate.getTime()) / 1000;

            //这个后面的数是进行时间间隔判断了
            if (-10  <= endTimeDelta) {

                Date startDate=parseDate(tvStartTime.getText().toString().trim(),dateFormat);
                long duration = (pickedEndDate.getTime() - startDate.getTime()) / 1000;

                if (duration>60.000){

                    tvEndTime.setText(date);


                }else {
                    toast("请选择时间间隔稍长一点");
                }

            }else{

                toast("请选择正确的时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static Date parseDate(String dateString, String dateFormat) throws ParseException {
        // A new formatter is made on each call in the default locale, so no formatter state is
        // shared between calls. parse reads from the start of the string and throws ParseException
        // if no date can be read there.
        DateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.parse(dateString);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

}
