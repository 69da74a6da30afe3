/*
 * Menu screen with two entries. Tapping the info row opens BaseInfoActivity and tapping the body
 * row opens BodyInfoActivity, both through startAnimActivity; no view setup or data loading is
 * done.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

public class MyHealthActivity extends BaseTxTitleActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.personal_health);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_health;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {


    }

    @OnClick({R.id.tv_info, R.id.tv_body})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                startAnimActivity(new Intent(this, BaseInfoActivity.class));
                break;
            case R.id.tv_body:
                startAnimActivity(new Intent(this, BodyInfoActivity.class));
                break;
        }
    }
}
