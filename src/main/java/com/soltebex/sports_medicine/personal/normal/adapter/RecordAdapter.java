package com.soltebex.sports_medicine.personal.normal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.AppointBean;

import java.util.List;

/**
 * Binds appointment records showing hospital, department and doctor, unpaid fee in yuan, clinic
 * time with work type, and the patient's name. Mode 1 also shows a cancel button whose label and
 * look depend on whether the record has been cancelled. Any other mode hides that button.
 */
public class RecordAdapter extends BaseQuickAdapter<AppointBean.RegInfoBean, BaseViewHolder> {

    private final int mode;

    public RecordAdapter(List<AppointBean.RegInfoBean> data, int mode) {
        super(R.layout.appoint_item_record, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointBean.RegInfoBean item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, AppointBean.RegInfoBean item) {
        if (mode == 1) {
            helper.setVisible(R.id.btn_record_cancel, true);
            // The constant-first equals treats a null quit flag as not cancelled. An isQuit of "1"
            // shows a gray label with the background removed, by passing resource 0.
            if ("1".equals(item.getIsQuit())) {
                helper.setText(R.id.btn_record_cancel, "已取消")
                        .setBackgroundRes(R.id.btn_record_cancel, 0)
                        .setTextColor(R.id.btn_record_cancel, mContext.getResources().getColor(R.color.gray));
            } else {
                helper.setText(R.id.btn_record_cancel, "取消预约")
                        .setBackgroundRes(R.id.btn_record_cancel, R.drawable.appoint_bg_btn_cancel)
                        .setTextColor(R.id.btn_record_cancel, mContext.getResources().getColor(R.color.white));
            }
            // The click is registered even for records that are already cancelled, so the host
            // must check the state itself.
            helper.addOnClickListener(R.id.btn_record_cancel);
        } else {
            helper.setVisible(R.id.btn_record_cancel, false);
        }
        helper.setText(R.id.tv_record_hospital, item.getHospName())
                .setText(R.id.tv_record_dept_and_doctor, item.getDepartName() + " " + item.getDoctorName())
                .setText(R.id.tv_record_fee, item.getUnpayedFee() + "元")
                .setText(R.id.tv_record_time, item.getClinicDateTime() + " " + item.getWorkType())
                .setText(R.id.tv_record_name, "就诊人：" + item.getRegFrom().getOperator());
    }
}
