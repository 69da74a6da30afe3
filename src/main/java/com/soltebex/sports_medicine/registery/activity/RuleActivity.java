/*
 * Shows a titled page of text. The caller passes a title and an asset name; the title bar shows
 * the title, and initView reads that asset's text into the text view.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.util.AssetUtils;

public class RuleActivity extends BaseTxTitleActivity {
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private String ruleText;
    private String title;

    /**
     * "key_2" holds an asset name rather than the text itself; initView reads the text from it.
     */
    public static void start(Context context, String title, String ruleText) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra("key_1", title);
        intent.putExtra("key_2", ruleText);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // Read here because the base class asks for the title text; the field is set as a side
        // effect.
        title = getIntent().getStringExtra("key_1");
        return title;
    }

    @Override
    public int getViewByXml() {
        return R.layout.register_rule_activity;
    }

    @Override
    public void initView() {
        ruleText = getIntent().getStringExtra("key_2");
        // The text is read from the app's assets using the name from "key_2".
        tvRule.setText(AssetUtils.readText(this, ruleText));
    }

    @Override
    public void initData() {

    }
}
