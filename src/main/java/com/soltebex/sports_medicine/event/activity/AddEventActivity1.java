/*
 * Collects the fields of a new event in one activity. Each row either starts a form screen, picks
 * a cover image, or asks the presenter for categories. Results come back through onActivityResult:
 * the cover path comes from ImagePicker, and each form's value is routed by the result code and
 * kept in a TextView or a time field. The next button checks the required fields and passes a
 * string map to the presenter. The sign-up row is locked until the event time is set, because it
 * passes that time along.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.util.HashMap;

/**
 * First step of creating an event: cover, category, name, event time, place, cost, person limit
 * and sign-up time. Each row opens its form screen, which answers with its request code as the
 * result code; "下一步" hands the form map to AddEventActivity2.
 */
public class AddEventActivity1 extends BaseMvpActivity<EventCategoryPresenter> implements EventContracts.ErrorView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_aggregate_time)
    TextView tvAggregateTime;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_signup_time)
    TextView tvSignupTime;
    @BindView(R.id.title)
    TitleBar title;

    /**
     * Request code given to ImagePicker for the cropped cover.
     */
    private static final int coverRequestCode = 100;
    private ImagePicker imagePicker;
    /**
     * Null when the event is not started from a circle.
     */
    private String coterieId;
    /**
     * Local path of the picked cover; null until one is picked, and next() requires it.
     */
    private String coverPath;
    /**
     * These four fields stay null until their form returns; next() requires both start times.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String registerStartTime;
    private String registerEndTime;

    /**
     * The circle id goes under "key_1"; null for an event of no circle.
     */
    public static void start(Activity activity, String coterieId) {
        // coterieId may be null; getIntentData reads it back from the same key.
        Intent intent = new Intent(activity, AddEventActivity1.class);
        intent.putExtra("key_1", coterieId);
        activity.startActivity(intent);
    }

    @Override
    protected EventCategoryPresenter createPresenter() {
        return new EventCategoryPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        coterieId = intent.getStringExtra("key_1");
    }

    @Override
    public int getViewByXml() {
        return R.layout.add_event_activity1;
    }

    @Override
    public void initView() {
        // The title bar's left icon closes the screen, and nothing is saved.
        title.setLeftIconClick(v -> finish());
        // Created here, not in the field declaration, because it needs the activity instance.
        imagePicker = new ImagePicker(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The picked category's name.
     */
    @Override
    public void showError(String name) {
        tvCategory.setText(name);
    }

    @OnClick({R.id.iv_bg, R.id.tvt_category, R.id.tvt_name, R.id.tvt_aggregate_time, R.id.tvt_place,
            R.id.tvt_cost, R.id.tvt_people_num, R.id.tvt_signup_time, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                // The chosen image arrives in onActivityResult under this request code.
                imagePicker.pickCroppedImage(coverRequestCode);
                break;
            case R.id.tvt_category:
                // The chosen category's name comes back through showError.
                presenter.loadCategories();
                break;
            case R.id.tvt_name:
                // Each form is started with the row's current text.
                AddEventNameActivity.start(this, getText(tvName));
                break;
            case R.id.tvt_aggregate_time:
                AddEventDurationActivity.start(this, getText(tvAggregateTime));
                break;
            case R.id.tvt_place:
                AddEventAddressActivity.startForResult(this, getText(tvPlace));
                break;
            case R.id.tvt_cost:
                AddEventOutLayActivity.start(this, getText(tvCost));
                break;
            case R.id.tvt_people_num:
                AddEventPersonLimitActivity.start(this, getText(tvPeopleNum));
                break;
            case R.id.tvt_signup_time:
                // The sign-up window must end before the event starts, so the event time comes first.
                if (activityStartTime == null) {
                    toast("请先选择活动时间");
                } else {
                    // Passes the event's start and end so the sign-up screen gets the event
                    // window.
                    HashMap<String, String> durations = new HashMap<>();
                    durations.put("startTimeDuration", activityStartTime);
                    durations.put("endTimeDuration", activityEndTime);
                    AddEventApplyActivity.startForResult(this, getText(tvSignupTime), durations);
                }
                break;
            case R.id.btn_next:
                next();
                break;
            default:
                break;
        }
    }

    /**
     * Cost and person limit may stay empty: free, no limit.
     */
    private void next() {
        // Cost and person limit are the only optional fields; any other missing field gives one
        // general toast.
        if (coverPath == null || TextUtils.isEmpty(getText(tvCategory)) || TextUtils.isEmpty(getText(tvName))
                || activityStartTime == null || registerStartTime == null || TextUtils.isEmpty(getText(tvPlace))) {
            toast("请完善活动信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", getText(tvName));
        map.put("categoryId", getText(tvCategory));
        map.put("activityStartTime", activityStartTime);
        map.put("activityEndTime", activityEndTime);
        map.put("registerStartTime", registerStartTime);
        map.put("registerEndTime", registerEndTime);
        map.put("address", getText(tvPlace));
        // An empty cost or limit is left out of the map, not sent as an empty string.
        if (!TextUtils.isEmpty(getText(tvCost))) {
            map.put("cost", getText(tvCost));
        }
        if (!TextUtils.isEmpty(getText(tvPeopleNum))) {
            map.put("limitNumber", getText(tvPeopleNum));
        }
        map.put("imgs", coverPath);
        // The key appears only for an event started from a circle.
        if (coterieId != null) {
            map.put("coterieId", coterieId);
        }
        presenter.openAddEvent(map);
    }

    /**
     * The cover comes back from the picker; each form answers with its own request code as the
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes first so the picker can handle its own results; the lambda keeps only the first
        // returned path as the cover.
        imagePicker.onActivityResult(requestCode, resultCode, data, (code, paths) -> {
            coverPath = paths.get(0);
            ImageLoader.displayImage(this, coverPath, ivBg);
        });
        // A result without an Intent, such as leaving a form with back, changes nothing.
        if (data == null) {
            return;
        }
        // The switch reads the result code, not the request code: 1 name, 2 event time, 3 place, 4
        // cost, 5 person limit, 6 sign-up time.
        switch (resultCode) {
            case 1:
                tvName.setText(data.getStringExtra("data"));
                break;
            case 2:
                activityStartTime = data.getStringExtra("tvStartTime");
                activityEndTime = data.getStringExtra("tvEndTime");
                // Both times are kept separately for the map and shown together, for example
                // "start 至 end".
                tvAggregateTime.setText(activityStartTime + " 至 " + activityEndTime);
                break;
            case 3:
                tvPlace.setText(data.getStringExtra("data"));
                break;
            case 4:
                tvCost.setText(data.getStringExtra("data"));
                break;
            case 5:
                tvPeopleNum.setText(data.getStringExtra("data"));
                break;
            case 6:
                // Sign-up times use the same extra keys as the event time, but under result code
                // 6.
                registerStartTime = data.getStringExtra("tvStartTime");
                registerEndTime = data.getStringExtra("tvEndTime");
                tvSignupTime.setText(registerStartTime + " 至 " + registerEndTime);
                break;
            default:
                break;
        }
    }
}
