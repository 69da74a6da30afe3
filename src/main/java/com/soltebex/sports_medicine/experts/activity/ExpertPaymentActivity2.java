/*
 * Shows an expert who is passed in as a Parcelable under "key_1": the avatar, the name, and the
 * title and QR image parsed from the expert's JSON payload. Tapping the free-question view opens
 * ExpertComplainActivity for the same expert and closes this screen. Tapping the QR image tries to
 * open WeChat's scanner. start is the entry point that puts the expert where initView reads it.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertPaymentActivity2 extends BaseMvpActivity implements ExpertListContract.View2 {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.QRcode)
    ImageView QRcode;
    @BindView(R.id.tv_quest_free)
    TextView tvQuestFree;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Read in initView with no null check, so the activity must be launched with an Expert under
     * "key_1", as start does.
     */
    private Expert expert;

    public static void start(Context context, Expert expert) {
        Intent intent = new Intent(context, ExpertPaymentActivity2.class);
        // This key has to match the one getParcelableExtra reads in initView.
        intent.putExtra("key_1", expert);
        context.startActivity(intent);
    }

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_payment_activity2;
    }

    @Override
    public void initView() {
        // The title bar's left icon simply closes the screen.
        title.setLeftIconClick(v -> {
            finish();
        });
        StatusBarUtils.setColor(this, Color.parseColor("#333333"));
        expert = getIntent().getParcelableExtra("key_1");
        Logger.log("数据展示:" + expert.getJson());
        ImageLoader.displayWithPlaceholder(this, expert.getAvatar(), R.mipmap.avatar, civAvatar);
        tvName.setText(expert.getName());
        // When the JSON does not parse to a bean, the title and QR image keep their layout
        // defaults.
        ExpertJson jsonBean = Expert.getJsonBean(expert.getJson());
        if (jsonBean != null) {
            tvTitle.setText(jsonBean.getMy_title());
            // The avatar placeholder is reused for the QR image.
            ImageLoader.displayWithPlaceholder(this, jsonBean.getQRcode(), R.mipmap.avatar, QRcode);
        }
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_quest_free, R.id.QRcode})
    public void onClick(View view) {
        // The two ids differ, so a single tap runs at most one of these branches.
        if (view.getId() == R.id.tv_quest_free) {
            ExpertComplainActivity.start(this, expert);
            // The screen is finished so that going back from the complaint screen skips this one.
            finish();
        }
        if (view.getId() == R.id.QRcode) {
            openWeChatScan(this);
        }
    }

    @SuppressLint("WrongConstant")
    public static void openWeChatScan(Context context) {
        try {
            Intent intent = new Intent();
            // The explicit component points the intent straight at WeChat's launcher activity, and
            // the extra asks it to open the scanner shortcut.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(335544320);
            intent.setAction(Intent.ACTION_VIEW);
            // If WeChat is not installed or refuses the launch, the catch swallows the failure and
            // the tap does nothing.
            context.startActivity(intent);
        } catch (Exception e) {
            //Can not find wechat
        }
    }
}
