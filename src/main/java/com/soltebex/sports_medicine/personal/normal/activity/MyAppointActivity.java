/*
 * Screen with two tabs, pending visits and history, each backed by a MyAppointFragment. The
 * CommonTabLayout swaps the fragments into a shared container. Pressing back does not simply close
 * the screen: it opens MainActivity with a page argument and then finishes.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.sports_medicine.personal.normal.fragment.MyAppointFragment;
import com.soltebex.sports_medicine.personal.normal.model.TabEntity;

import java.util.ArrayList;

public class MyAppointActivity extends BaseMvpTitleActivity implements NormalActivityContract.NormalView {

    @BindView(R.id.ctl_title)
    CommonTabLayout ctlTitle;

    @Override
    protected String getTitleText() {
        return "我的预约";
    }

    @Override
    public int getViewByXml() {
        return R.layout.appoint_activity_my_appoint;
    }

    @Override
    protected NormalActivityPresenter createPresenter() {
        return new NormalActivityPresenter(this, this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAppointActivity.class));
    }

    @Override
    public void initView() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The order of these titles must match the fragment list below: tab 0 shows fragment
        // argument 1, and tab 1 shows argument 2.
        mTabEntities.add(new TabEntity("待就诊", 0, 0));
        mTabEntities.add(new TabEntity("历史记录", 0, 0));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAppointFragment.newInstance(1));
        fragments.add(MyAppointFragment.newInstance(2));
        // The tab layout manages the fragments inside the fl_info container through this
        // activity's FragmentManager.
        ctlTitle.setTabData(mTabEntities, this, R.id.fl_info, fragments);
    }

    @Override
    public void initData() {
    }

    /**
     * The default back handling runs first. MainActivity is then started with "data" set to 2, so
     * the user lands on that page of the main screen instead of whatever screen was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent =new Intent(this,MainActivity.class);
        intent.putExtra("data",2);
        startAnimActivity(intent);
        finish();
    }
}
