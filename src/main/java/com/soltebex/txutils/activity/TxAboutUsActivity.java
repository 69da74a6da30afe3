/*
 * Shows an about screen under the base activity's title bar. The title comes from a string
 * resource, the app name from the application label, and the version line is built by formatting
 * AppInfoUtils' version into the tx_version string.
 */
package com.soltebex.txutils.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.soltebex.txutils.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.util.AppInfoUtils;

/**
 * 关于我们：应用名、版本和简介
 */
public class TxAboutUsActivity extends BaseTxTitleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TxAboutUsActivity.class));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tx_about_us);
    }

    @Override
    public int getViewByXml() {
        return R.layout.tx_activity_about_us;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.tx_version, AppInfoUtils.getAppVersion(this)));
    }

    @Override
    public void initData() {
    }
}
