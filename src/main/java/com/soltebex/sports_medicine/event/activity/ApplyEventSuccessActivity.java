/*
 * 提交活动收到成功响应后，展示所提交活动的详情。 start() puts a list of events under "key_1", and initView reads it back.
 * initData fills every view from the first element only: name, participant count, time range,
 * address, cost and phone. initView must therefore run before initData. The title icon and the
 * back key both just close the screen.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.io.Serializable;
import java.util.List;

/**
 * 提交活动 得到成功响应时的处理
 */
public class ApplyEventSuccessActivity extends BaseMvpActivity implements ActivityListContract.View2 {

    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_ApplyCount)
    TextView tvApplyCount;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Cost)
    TextView tvCost;
    @BindView(R.id.tv_Duration)
    TextView tvDuration;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.title)
    TitleBar title;
    String datePattern = "";

    /**
     * Only element 0 is read. A null list makes initData show a toast instead of filling the
     * views.
     */
    private List<Event> events;

    @Override
    protected Presenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter by overriding
        // that method.
        return newPresenter();
    }

    public static void start(Activity activity, List<Event> events) {
        Intent intent = new Intent(activity, ApplyEventSuccessActivity.class);
        // The list implementation must be Serializable, or this cast throws.
        intent.putExtra("key_1", (Serializable) events);
        activity.startActivity(intent);
    }

    @OnClick({R.id.activityCall, R.id.activityShare})
    public void onClick(View view) {
    }

    @Override
    public void initView() {
        events = (List<Event>) getIntent().getSerializableExtra("key_1");
        // Only closes this screen. The error screen, by contrast, navigates to MainActivity.
        title.setLeftIconClick(view -> finish());
        datePattern = "yyyy年MM月dd日 HH时mm分";
    }

    @Override
    public void initData() {
        if (events != null) {
            tvName.setText(events.get(0).getName());
            tvApplyCount.setText(events.get(0).getJoinNumber() + "人");
            String activityStartTime = events.get(0).getActivityStartTime();
            String activityEndTime = events.get(0).getActivityEndTime();

            // Turning spaces and colons into '-' lets one split yield year, month, day, hour,
            // minute and second. At least five parts are needed by the lines below.
            String[] aSTimes = activityStartTime.replace(" ", "-").replace(":", "-").split("-");
            String[] aETimes = activityEndTime.replace(" ", "-").replace(":", "-").split("-");

            // Rebuilds the time in Chinese units and drops the seconds: the parts "09" and "30"
            // become "09时30分".
            String startTime = aSTimes[0] + "年" + aSTimes[1] + "月" + aSTimes[2] + "日 " + aSTimes[3] + "时" + aSTimes[4] + "分";
            String endTime = aETimes[0] + "年" + aETimes[1] + "月" + aETimes[2] + "日 " + aETimes[3] + "时" + aETimes[4] + "分";

            tvDuration.setText(startTime + "至\n" + endTime);
            tvAddress.setText(events.get(0).getAddress());
            // A zero cost shows "免费". Any other value is printed with the "元" unit, so 50 shows as
            // "50元".
            if (events.get(0).getCost() == 0) {
                tvCost.setText("免费");
            } else {
                tvCost.setText(events.get(0).getCost() + "元");
            }
            tvPhone.setText(events.get(0).getPhone());
        } else {
            toast("显示数据出错");
        }
    }

    protected ActivityListPresenter newPresenter() {
        return new ActivityListPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; the explicit finish keeps this screen closed either
        // way.
        super.onBackPressed();
        finish();
    }

    @Override
    public int getViewByXml() {
        // Every id bound on the fields above must exist in this layout, because each lookup is
        // required.
        return R.layout.event_apply_event_success_activity;
    }

}
