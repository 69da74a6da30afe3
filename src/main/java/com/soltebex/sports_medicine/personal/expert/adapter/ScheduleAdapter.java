/*
 * Binds each ScheduleBean to a row with two bookable slots. The slots share the date, weekday,
 * work type and department, but show different fees from getExpertFee and getExpertFee2. Both
 * register buttons report clicks through the adapter's child-click listener. When the work type is
 * 全天, the second slot is hidden, leaving one full-day slot.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;

import java.util.List;

public class ScheduleAdapter extends BaseAdapter<ScheduleBean> {
    public ScheduleAdapter(List<ScheduleBean> list) {
        super(R.layout.appoint_item_schedule, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheduleBean scheduleBean) {
        holder.addOnClickListener(R.id.btn_schedule_register1).addOnClickListener(R
                .id.btn_schedule_register2);


        // Slot text reads as work date, weekday and work type joined by single spaces, and each
        // fee gets a 元 suffix.
        holder.setText(R.id.tv_schedule_time1, scheduleBean.getWorkDate() + "" +
                " " + scheduleBean.getWeekDay() + " " + scheduleBean.getWorkType())
                .setText(R.id.tv_schedule_dept1, scheduleBean.getDepartName())
                .setText(R.id.tv_schedule_money1, scheduleBean.getExpertFee() + "元");

        holder.setText(R.id.tv_schedule_time2, scheduleBean.getWorkDate() + "" +
                " " + scheduleBean.getWeekDay() + " " + scheduleBean.getWorkType())
                .setText(R.id.tv_schedule_dept2, scheduleBean.getDepartName())
                .setText(R.id.tv_schedule_money2, scheduleBean.getExpertFee2() + "元");


        // Visibility is set in both branches because rows are recycled. A row that showed a
        // full-day schedule must show slot two again when it is reused for any other work type.
        if ("全天".equals(scheduleBean.getWorkType())) {
            holder.setGone(R.id.btn_schedule_register2, true).setGone(R.id.tv_schedule_time2,
                    true).setGone(R.id.tv_schedule_dept2, true).setGone(R.id
                    .tv_schedule_money2, true);
        } else {
            holder.setGone(R.id.btn_schedule_register2, false).setGone(R.id.tv_schedule_time2,
                    false).setGone(R.id.tv_schedule_dept2, false).setGone(R.id
                    .tv_schedule_money2, false);
        }
    }

}
