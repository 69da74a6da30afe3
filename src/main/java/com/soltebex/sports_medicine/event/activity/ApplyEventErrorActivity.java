/*
 * 提交活动收到错误响应后，把已有活动与新提交的数据并排展示。 start() puts a list under "key_1", and initView reads it back into
 * events. initData then fills the "current" views from element 0, which is an Event, and the other
 * views from element 1, which must at runtime be a Map of the submitted fields. Both the title's
 * left icon and the back key open MainActivity and close this screen.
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
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 提交活动 得到错误响应时的 展示
 */
public class ApplyEventErrorActivity extends BaseMvpActivity implements ActivityListContract.View2 {

    @BindView(R.id.tvCurrentName)
    TextView tvCurrentName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrentLimit)
    TextView tvCurrentLimit;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.tvCurrentDuration)
    TextView tvCurrentDuration;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.title)
    TitleBar title;

    private Event currentEvent;
    private Map<String, Object> newEventData;
    /**
     * Element 0 is the existing Event and element 1 is the submitted data map. initData needs at
     * least two elements.
     */
    private List<Event> events;

    @Override
    protected Presenter createPresenter() {
        // Delegates to newPresenter, so a subclass can override that one method to supply a
        // different presenter.
        return newPresenter();
    }

    public static void start(Activity activity, List<Event> events) {
        Intent intent = new Intent(activity, ApplyEventErrorActivity.class);
        // The cast fails with ClassCastException unless the passed list implementation is
        // Serializable.
        intent.putExtra("key_1", (Serializable) events);
        activity.startActivity(intent);
    }

    @OnClick({R.id.activityCall, R.id.activityShare})
    public void onClick(View view) {
    }

    @Override
    public void initView() {
        // Must run before initData, which reads this field. The value is null when the extra is
        // absent.
        events = (List<Event>) getIntent().getSerializableExtra("key_1");

        // Unlike a plain back step, this opens MainActivity and then closes this screen.
        title.setLeftIconClick(view -> {
            startAnimActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void initData() {
        if (events != null) {
            currentEvent = events.get(0);
            // The list is typed as events, but this element is read as a map with keys name,
            // number, activityStartTime and activityEndTime.
            newEventData = (Map<String, Object>) events.get(1);
            tvCurrentName.setText(currentEvent.getName());
            tvName.setText(((CharSequence) newEventData.get("name")));
            tvCurrentLimit.setText(currentEvent.getJoinNumber() + "人");
            // Unboxing cast: the stored value must be a Double; an Integer here would throw
            // ClassCastException.
            double num = ((double) newEventData.get("number"));
            // Cuts the decimal part as text: 30.0 prints as "30.0", everything before the last '.'
            // is "30", and the result is "30人".
            tvLimit.setText(String.valueOf(num).substring(0, String.valueOf(num).lastIndexOf('.')) + "人");
            // Cutting each time at its last ':' drops the seconds, so "09:30:00" shows as "09:30".
            // Start and end are joined by "至" and a line break.
            tvCurrentDuration.setText(currentEvent.getActivityStartTime().substring(0, currentEvent.getActivityStartTime().lastIndexOf(':')) + "至\n" + currentEvent.getActivityEndTime().substring(0, currentEvent.getActivityEndTime().lastIndexOf(':')));
            tvDuration.setText(((String) newEventData.get("activityStartTime")).substring(0, ((String) newEventData.get("activityStartTime")).lastIndexOf(':')) + "至\n" + ((String) newEventData.get("activityEndTime")).substring(0, ((String) newEventData.get("activityEndTime")).lastIndexOf(':')));
        } else {
            // With no list, the views keep their layout defaults and only this toast is shown.
            toast("显示数据出错");
        }
    }

    protected ActivityListPresenter newPresenter() {
        return new ActivityListPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then sends the user to MainActivity as the title
        // icon does.
        super.onBackPressed();
        startAnimActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getViewByXml() {
        // This layout must contain every id bound above, because each lookup is required and fails
        // if the id is absent.
        return R.layout.event_apply_event_error_activity;
    }

}
