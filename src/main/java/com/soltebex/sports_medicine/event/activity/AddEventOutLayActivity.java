/*
 * Edits an event's cost and returns it trimmed to the caller under "data" with result code 4. A
 * non-empty prefill from start fills both the field and the label. A watcher rebuilds the label on
 * each change, showing the entered cost beside the per-person limit. The confirm button returns
 * only when isValidInput accepts the text.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class AddEventOutLayActivity extends BaseTxTitleActivity {

    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;

    public static int outLayRequestCode=4;
    private String initialName;
    /**
     * Shown in the label as "5.0" and passed to isValidInput as the limit.
     */
    private double costLimit=5.0;

    public static void start(Activity activity,String outLayString){

        Intent intent=new Intent(activity,AddEventOutLayActivity.class);
        intent.putExtra("key_1",outLayString);
        activity.startActivityForResult(intent,outLayRequestCode);
    }


    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_outlay_activity;
    }

    @Override
    public void initView() {
        AddEventOutLayActivity act=this;
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compared with the text's character count: against 5.0, "12.5" (4 characters)
                // passes and "123456" (6 characters) is refused with a message.
                boolean s=isValidInput(et.getText().toString(),costLimit);
                if (s){


                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("data",et.getText().toString().trim());
                    intent.putExtras(bundle);
                    // Because the request code is returned as the result code, the caller sees 4
                    // rather than RESULT_OK.
                    act.setResult(outLayRequestCode,intent);
                    act.goBack();
                }
            }
        });


        // The prefill is set before the watcher is added, so the label is built here from it.
        initialName=getIntent().getStringExtra("key_1");
        if (!TextUtils.isEmpty(initialName)){
            et.setText(initialName);
            tvNum.setText("活动经费:"+initialName+"元       经费限额:"+costLimit+"元/人");
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Clearing the field shows a cost of zero.
                if (!TextUtils.isEmpty(s.toString())){

                    tvNum.setText("活动经费:"+s.toString()+"元       经费限额:"+costLimit+"元/人");

                } else {
                    tvNum.setText("活动经费:0元       经费限额:"+costLimit+"元/人");
                }

            }
        });

    }



    /**
     * Null or whitespace-only input returns false with no message. A limit of zero or less shows a
     * message and returns false. Otherwise the untrimmed text's length must not exceed limit.
     */
    private boolean isValidInput(String input, double limit){

        if (input==null){
            return false;
        }
        if (TextUtils.isEmpty(input.trim())){
            return false;
        }

        boolean result=false;

        if (limit<=0){
            toast("当前输入没有限制");

        }else{

            if (input.length()<=limit){
                result=true;

            }else{
                toast("当前输入超出限制");

            }


        }

        return result;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initData() {

    }
}
