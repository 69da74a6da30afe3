/*
 * Shows a summary of a newly created event from a string map passed to start. The back button and
 * the title bar's back icon both send the user to MainActivity with "data" set to 2. initView
 * reads the map and wires the back icon. initData then fills the labels, cutting the seconds from
 * the four time values and replacing a missing or "0" cost or participant limit with fixed text.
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
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.io.Serializable;
import java.util.Map;

public class AddEventSuccessActivity extends BaseMvpActivity implements ActivityContracts.ActivityView{

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvLimit)
    TextView tvLimit;

    private Map<String,String> eventInfo;

    String dateFormat="";

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply another presenter.
     */
    protected ActivityPresenter buildPresenter(){
        return new ActivityPresenter(this,this);
    }


    public static void start(Activity activity, Map<String,String> e){

        Intent intent=new Intent(activity,AddEventSuccessActivity.class);
        // The map must itself be Serializable, such as a HashMap, or this cast throws
        // ClassCastException.
        intent.putExtra("key_1", (Serializable) e);
        activity.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first. MainActivity is then started and this screen
        // finished, the same route the back icon takes.
        super.onBackPressed();
        Intent intent=new Intent(this,MainActivity.class);
        intent.putExtra("data",2);
        startAnimActivity(intent);
        finish();
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_add_event_success_activity;
    }

    @Override
    public void initView() {

        eventInfo= (Map<String, String>) getIntent().getSerializableExtra("key_1");

        AddEventSuccessActivity act=this;
        title.setLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(act,MainActivity.class);
                intent.putExtra("data",2);
                act.startAnimActivity(intent);
                act.finish();
            }
        });

        dateFormat="yyyy年MM月dd日 HH时mm分";
    }

    @Override
    public void initData() {

        if (eventInfo!=null){

            tvName.setText(eventInfo.get("name"));
            tvCategory.setText(eventInfo.get("categoryId"));
            // Each time is cut at its last colon to drop the seconds, so "... HH:mm:ss" becomes
            // "... HH:mm". All four time keys must be present and contain a colon: a missing key
            // gives null, and a value without ':' makes lastIndexOf return -1, which substring
            // rejects.
            tvDuration.setText(eventInfo.get("activityStartTime").substring(0,eventInfo.get("activityStartTime").lastIndexOf(':'))+"至\n"+eventInfo.get("activityEndTime").substring(0,eventInfo.get("activityEndTime").lastIndexOf(':')));
            tvApplyTime.setText(eventInfo.get("registerStartTime").substring(0,eventInfo.get("registerStartTime").lastIndexOf(':'))+"至\n"+eventInfo.get("registerEndTime").substring(0,eventInfo.get("registerEndTime").lastIndexOf(':')));
            tvAddress.setText(eventInfo.get("address"));

            // A missing cost and "0" both show the free label; any other value, even "0.0", is
            // shown with the per-person unit.
            if (eventInfo.get("cost")==null){
                tvCost.setText("免费");

            }else{

                tvCost.setText(eventInfo.get("cost").equals("0") ? "免费" : eventInfo.get("cost") + "元/人");
            }

            // A missing limit and "0" each show a different no-limit text.
            if (eventInfo.get("limitNumber")==null){
                tvLimit.setText("不限制");
            }else{

                tvLimit.setText(eventInfo.get("limitNumber").equals("0") ? "无人数限制" : eventInfo.get("limitNumber") + "人");
            }



        }else{

            toast("显示数据出错");
        }

    }


    @OnClick({R.id.btn_personList, R.id.btn_blackList})
    public void onClick(View v){
    }
}
