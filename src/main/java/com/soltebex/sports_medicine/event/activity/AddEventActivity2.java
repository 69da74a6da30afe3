/*
 * Second step of creating an event: the user writes text, picks images in a nine-grid picker and
 * ticks a rule box, and the publish action hands these to an AddEventPresenter. The map of earlier
 * form values arrives as the key_1 extra and is passed to the presenter through loadIntentExtras.
 * The presenter reports back through onCreateEventResult or onCreateEventError. Image picker
 * results reach the grid through onActivityResult.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

import java.io.Serializable;
import java.util.Map;

public class AddEventActivity2 extends BaseMvpTitleActivity implements AddEventContract.TopicView {
    private String selectedPath;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_nine_grid)
    NineGridImageView ivNineGrid;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private Map<String, String> datas;

    /**
     * Used here as the limit shown in the character counter text.
     */
    public static int maxCount = 1000;

    /**
     * The cast to Serializable throws ClassCastException if the passed map type does not implement
     * Serializable; this screen reads the map back under the same key_1.
     */
    public static void start(Context mactivity, Map<String, String> datas) {
        Intent intent = new Intent(mactivity, AddEventActivity2.class);
        intent.putExtra("key_1", (Serializable) datas);
        mactivity.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return createAddEventPresenter();
    }

    /**
     * createPresenter delegates here, so overriding this method is how a different
     * AddEventPresenter gets used.
     */
    protected AddEventPresenter createAddEventPresenter() {
        return new AddEventPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        // The intent is handed to the presenter here and again in initView.
        super.getIntentData(intent);
        ((AddEventPresenter) presenter).loadIntentExtras(intent);
    }

    @Override
    public void initView() {
        setRightText("发布", v -> {
            // Publishing needs at least one chosen image: with none, the tap does nothing and
            // shows no message, and with several, only the first path is submitted.
            if (ivNineGrid.getPathList().size()>0) {
                selectedPath =ivNineGrid.getPathList().get(0);
                ((AddEventPresenter) presenter).submit( etContent.getText().toString(),selectedPath, cbRule.isChecked());
            }
        });
        // The grid is given this activity before use; its picker results are forwarded to it from
        // onActivityResult.
        ivNineGrid.initUpload(this);
        ((AddEventPresenter) presenter).loadIntentExtras(getIntent());
        // Kept as a local copy of the same extra the presenter reads.
        datas = (Map<String, String>) getIntent().getSerializableExtra("key_1");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the length, so emptying the field shows zero. For example, 12
                // characters show "12/1000个字".
                tvNum.setText(s.length() + "/" + String.valueOf(maxCount) + "个字");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ivNineGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initData() {

    }

    @Override
    public int getViewByXml() {
        return R.layout.add_event_activity2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        ivNineGrid.closeResource();
    }


    @Override
    public void onCreateEventResult(int code) {
        // A code of 0 means success. The success screen then opens with the presenter's requestParams
        // before this screen closes.
        if (code==0){
            toast("创建活动成功");
            AddEventSuccessActivity.start(this,((AddEventPresenter) presenter).requestParams);
            goBack();
        }else {
            toast("创建活动失败");
        }
    }

    @Override
    public void onCreateEventError() {
        toast("创建活动出错");
    }
}
