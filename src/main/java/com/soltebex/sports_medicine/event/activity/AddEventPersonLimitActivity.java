/*
 * Edits the maximum number of participants and returns it trimmed under "data" with result code 5.
 * A watcher rewrites the label on each change, showing the typed count beside the limit of 99999,
 * so the label stays unset until the text first changes. The confirm button returns only when
 * isValidInput accepts the text.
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

public class AddEventPersonLimitActivity extends BaseTxTitleActivity {

    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;

    public static int personRequestCode=5;
    /**
     * Shown in the label and used as the upper bound; a value of zero or less would make
     * isValidInput refuse every input.
     */
    private int personLimit=99999;


    public static void start(Activity activity,String personString){

        Intent intent=new Intent(activity,AddEventPersonLimitActivity.class);
        intent.putExtra("key_1",personString);
        activity.startActivityForResult(intent,personRequestCode);
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_person_limit_activity;
    }

    @Override
    public void initView() {
        AddEventPersonLimitActivity act=this;

        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Example: "500" parses to 500 and is accepted, while "100000" exceeds 99999 and
                // is refused with a message.
                boolean s=isValidInput(et.getText().toString(),personLimit);
                if (s){


                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("data",et.getText().toString().trim());
                    intent.putExtras(bundle);
                    act.setResult(personRequestCode,intent);
                    act.goBack();
                }
            }
        });


        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field shows a count of zero.
                if (!TextUtils.isEmpty(s.toString())){

                    tvNum.setText("人数:"+s.toString()+"人       人数限制:"+personLimit+"人");
                } else {
                    tvNum.setText("人数:0人       人数限制:"+personLimit+"人");
                }
            }
        });


    }

    /**
     * Unlike the name and cost screens, empty or whitespace-only input shows a message here.
     * Otherwise the untrimmed text is parsed as a base-10 int and compared with limit.
     */
    private boolean isValidInput(String input, int limit){

        if (input==null){

            toast("当前输入非空");
            return false;
        }
        if (TextUtils.isEmpty(input.trim())){
            toast("当前输入非空");
            return false;
        }

        boolean result=false;

        if (limit<=0){
            toast("当前输入没有限制");

        }else{

            if (Integer.parseInt(input)<=limit){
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
