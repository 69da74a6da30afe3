/*
 * Edits one line of event address text and returns it to the caller. startForResult passes any
 * current text as key_1. The screen shows that text with a live length counter against maxLength.
 * The confirm action returns the trimmed text under data only after isValidText accepts it.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

/**
 * <p>创建活动的地址表单</p>
 */
public class AddEventAddressActivity extends BaseTxTitleActivity {

    private String initialText;
    /**
     * The request code the caller's onActivityResult receives; setResult below also returns it as
     * the result code, so callers see 3 rather than RESULT_OK.
     */
    public static int requestCode = 3;//自定义
    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private int maxLength = 20;

    public static void startForResult(Activity activity,String text){
        Intent intent = new Intent(activity, AddEventAddressActivity.class);
        intent.putExtra("key_1",text);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setRightText("确定",v->{
            // Length is checked on the untrimmed text, but the trimmed text is returned: "  ab  "
            // counts six characters against the 20-character limit and comes back as "ab".
            if(isValidText(et.getText().toString(),maxLength)){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("data",et.getText().toString().trim());
                intent.putExtras(bundle);
                setResult(requestCode,intent);
                goBack();
            }


        });
        /**
         * 设置初始值
         */
        initialText = this.getIntent().getStringExtra("key_1");
        // The watcher is added after setText, so this first counter value is set by hand; with no
        // initial text, the counter keeps its layout value until the first edit.
        if (initialText!=null){
            et.setText(initialText);
            tvNum.setText(initialText.length()+"/"+String.valueOf(maxLength));
        }
        /**
         * 获取输入的值，动态显示数字
         */
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the length, so emptying the field shows zero.
                tvNum.setText(s.length()+"/"+String.valueOf(maxLength));
            }
        });

    }

    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_address_activity;
    }

    /**
     * 功能：有效性检查
     * @param str 需要检查的字符串
     * @param maxLength 允许的最大长度
     * @return 是否有效
     */
    private boolean isValidText(String str,int maxLength) {
        // Null and whitespace-only input fail without a message; a 21-character entry with
        // maxLength 20 shows the over-limit toast and fails.
        if (str == null) {
            return false;
        } else if (TextUtils.isEmpty(str.trim())) {
            return false;
        }else if (maxLength<=0) {
            toast("当前输入没有限制");
            return false;
        } else if (str.length()<=maxLength){
            return true;
        }else {
            toast("当前输入超出限制");
        }
        return false;
    }

}
