/*
 * Read-only screen showing the user's health profile loaded by CFInfoPresenter. The presenter is
 * given the launching intent, loads the data and answers through showBaseInfo. The activity then
 * turns stored option indices for blood pressure, blood sugar, blood fat and symptoms into labels,
 * using option tables the presenter holds. Data is reloaded when the screen restarts, and the edit
 * view opens NormalCFBaseInfosActivity.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.log.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class BaseInfoDetailActivity extends BaseMvpTitleActivity implements CFBaseInfoContract.CFBaseInfoView {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.xl)
    TextView xl;
    @BindView(R.id.maxxl)
    TextView maxxl;
    @BindView(R.id.xy)
    TextView xy;
    @BindView(R.id.xt)
    TextView xt;
    @BindView(R.id.xz)
    TextView xz;
    @BindView(R.id.jb)
    TextView jb;

    @Override
    protected CFInfoPresenter createPresenter() {
        return new CFInfoPresenter(this,this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_base_infos_detail_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);

        ((CFInfoPresenter) presenter).readIntent(intent);
    }

    @Override
    public void initData() {
        ((CFInfoPresenter) presenter).loadData();
    }


    @Override
    protected String getTitleText() {
        return "基本信息";

    }

    @OnClick({R.id.edit})
    public void onClick(View view) {
        if (view.getId() == R.id.edit) {
            NormalCFBaseInfosActivity.start(this);
        }
    }

    /**
     * 显示基本信息查询结果，查询失败时重新加载
     */
    @Override
    public void showBaseInfo(CFBaseInfosEntity baseInfosEntity) {
        if (baseInfosEntity != null) {
            displayBaseInfo(baseInfosEntity);
        } else {
            ((CFInfoPresenter) presenter).loadData();
            toast("查询失败");
        }

    }

    private void displayBaseInfo(CFBaseInfosEntity baseInfosEntity) {

        // The avatar comes from the session user, not from the loaded entity, with the launcher
        // icon as placeholder.
        ImageLoader.displayWithPlaceholderOnly(this,
                SessionManager.getInstance().getUserAs(User.class).getAvatar(),
                R.mipmap.ic_launcher,
                civAvatar);
        // Sex "1" shows the male icon and "2" the female one; any other value leaves the image as
        // it was.
        if (baseInfosEntity.getSex().equals("1")) {
            Glide.with(this).load(R.drawable.xingbienan).into(sex);
        } else if (baseInfosEntity.getSex().equals("2")) {
            Glide.with(this).load(R.drawable.xingbienv).into(sex);
        }

        age.setText(baseInfosEntity.getAge() + "岁");
        name.setText(baseInfosEntity.getNickName());
        height.setText(baseInfosEntity.getHeight() + "cm");
        weight.setText(baseInfosEntity.getWeight() + "kg");
        xl.setText(baseInfosEntity.getHeartRate());
        maxxl.setText(baseInfosEntity.getHeartRate());
        // The blood-pressure select value is an index into the presenter's first option list, and
        // the shown label is the first key of that option's map.
        xy.setText((String) ((CFInfoPresenter) presenter).getFirstOptions().get(Integer.valueOf(baseInfosEntity.getBloodPressure().getSelect()).intValue()).keySet().iterator().next());
        // Each blood-sugar option is a one-entry map from its label to an optional list of child
        // labels.
        Map<Object, List<Object>> map = ((CFInfoPresenter) presenter).getOptionsWithChildren().get(Integer.valueOf(baseInfosEntity.getBloodSugar().getSelect()));
        Object obj = map.keySet().iterator().next();
        // Options without children show their own label; otherwise the child at index getChild is
        // shown, e.g. select 2 with child 1 shows the second child of option 2.
        if (map.get(obj) == null) {
            xt.setText((String) obj);
        } else {
            xt.setText((String) map.get(obj).get(Integer.valueOf(baseInfosEntity.getBloodSugar().getChild()).intValue()));
        }

        // Blood fat is resolved like blood pressure, but from the presenter's second option list.
        xz.setText((String) ((CFInfoPresenter) presenter).getSecondOptions().get(Integer.valueOf(baseInfosEntity.getBloodFat().getSelect()).intValue()).keySet().iterator().next());
        CFBaseInfosEntity.InlineSelect inlineSelect = baseInfosEntity.getSymptom();
        StringBuilder stringBuffer = new StringBuilder();
        if (inlineSelect != null) {
            // The symptom selection is a comma-separated index string, e.g. "2,5" appends
            // symptoms[2] + "," + symptoms[5] + ",".
            String[] selectString = String.valueOf(inlineSelect.getSelect()).split(",");
            Logger.log("疾病分类:" + new Gson().toJson(selectString));
            for (int i = 0; i < selectString.length; i++) {
                appendSymptom(stringBuffer, Integer.valueOf(selectString[i]));
            }
            String jbString = stringBuffer.toString();
            // Drops the trailing comma; split always returns at least one item, so a comma is
            // always present here.
            jbString = jbString.substring(0, jbString.lastIndexOf(','));

            jb.setText(jbString);
        } else {
            jb.setText("无");
        }
    }

    private void appendSymptom(StringBuilder stringBuffer, Integer symptomId) {
        // symptomId is used as a position in the presenter's symptom list.
        stringBuffer.append(((CFInfoPresenter) presenter).getSymptoms().get(symptomId.intValue()) + ",");
    }

    @Override
    protected void onRestart() {
        // Reloading here makes changes saved in the edit screen show when the user comes back.
        super.onRestart();
        ((CFInfoPresenter) presenter).loadData();
    }
}
