/*
 * Lets the user choose between two registration screens. The common button opens
 * C_RegisterActivity and the expert button opens E_RegisterActivity, each given the same two
 * extras this screen received, and the chooser then finishes.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxActivity;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class ChooseIdentityActivity extends BaseTxActivity {
    @BindView(R.id.title)
    TitleBar title;

    private String extraOne;
    private String extraTwo;

    /**
     * Stores the strings under "key_1" and "key_2", which getIntentData reads and later passes on
     * unchanged.
     */
    public static void start(Context context, String from, String username) {
        Intent intent = new Intent(context, ChooseIdentityActivity.class);
        intent.putExtra("key_1", from);
        intent.putExtra("key_2", username);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.registery_choose_identity_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        extraOne = intent.getStringExtra("key_1");
        extraTwo = intent.getStringExtra("key_2");
    }

    @Override
    public void initView() {
        // The title bar's left icon just closes this screen.
        title.setLeftIconClick(v -> finish());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_common, R.id.btn_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                C_RegisterActivity.start(this, extraOne, extraTwo);
                // Finishing after starting the next screen takes the chooser off the back stack,
                // so back does not return to it.
                finish();
                break;
            case R.id.btn_expert:
                E_RegisterActivity.start(this, extraOne, extraTwo);
                finish();
                break;
            default:
                break;
        }

    }
}
