/*
 * Edits an event name of up to 20 characters and returns it trimmed to the caller. A prefill
 * passed through start is shown together with its count, and a watcher keeps the count label
 * current as the text changes. The confirm button returns the text under "data" only when
 * isValidInput accepts it.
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

public class AddEventNameActivity extends BaseTxTitleActivity {

    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Also used as the result code, so the caller sees 1 rather than RESULT_OK.
     */
    public static int nameRequestCode=1;
    private String initialName;
    private static int maxLength=20;

    public static void start(Activity activity,String nameString){

        Intent intent=new Intent(activity,AddEventNameActivity.class);
        intent.putExtra("key_1",nameString);
        activity.startActivityForResult(intent,nameRequestCode);
    }
    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_name_activity;
    }

    @Override
    public void initView() {
        AddEventNameActivity act=this;
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The untrimmed text is checked but the trimmed text is returned: "  abc  " counts
                // as 7 of 20 and is sent back as "abc".
                boolean s=isValidInput(et.getText().toString(),maxLength);
                if (s){


                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("data",et.getText().toString().trim());
                    intent.putExtras(bundle);
                    act.setResult(nameRequestCode,intent);
                    act.goBack();
                }
            }
        });

        // The prefill is set before the watcher is added, so the counter is set here to its length.
        initialName=getIntent().getStringExtra("key_1");
        if (initialName!=null){
            et.setText(initialName);
            tvNum.setText(initialName.length()+"/"+maxLength);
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


                // The counter follows the length, so empty text shows zero.
                tvNum.setText(s.length()+"/"+maxLength);

                }
        });

    }


    /**
     * Returns false with no message for null or whitespace-only input. It shows a message and
     * returns false when limit is zero or less, and another message when the length exceeds limit.
     * Only text that is not all spaces and is at most limit characters long returns true.
     */
    private boolean isValidInput(String input, int limit){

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
