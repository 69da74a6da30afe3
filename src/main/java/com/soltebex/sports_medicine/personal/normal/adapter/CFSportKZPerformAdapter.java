/*
 * Binds the sub-items of one exercise group as numbered rows showing a name, a time and a
 * duration. Mode 0 leaves the rows editable and registers clicks on the time, duration, change and
 * delete views. Mode 1 makes them read-only: text turns black, backgrounds become transparent, and
 * the operation area and arrows are hidden. Any other mode leaves the row unbound.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;

import java.util.List;

public class CFSportKZPerformAdapter extends BaseQuickAdapter<CFSportKZBean.CFSportKZSubBean, BaseViewHolder>{
    private int mode;

    public CFSportKZPerformAdapter(List<CFSportKZBean.CFSportKZSubBean> data, int mode) {
        super(R.layout.item_cf_sport_kz_perf_item, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CFSportKZBean.CFSportKZSubBean item) {
        bindSubItem(helper, item);
    }

    protected void bindSubItem(BaseViewHolder helper, CFSportKZBean.CFSportKZSubBean item) {
        // The row number is the item's 1-based position from indexOf. For example, the third item
        // is shown as "3." followed by its name.
        int index=getData().indexOf(item);
        // Only the text before the first space is shown as the name. For example, a title "a b"
        // displays as "a".
        String name[]=item.getCfSportKZSubTitle().split(" ");
        if (mode==0){
            helper.setText(R.id.cf_sport_kz_sub_title,index+1+"."+name[0]);
            helper.setText(R.id.cf_sport_kz_sub_time_content,item.getCfSportKZSubTime());
            helper.setText(R.id.cf_sport_kz_sub_duration_content,item.getCfSportKZSubDuration());

            helper.addOnClickListener(R.id.cf_sport_kz_sub_time_root);
            helper.addOnClickListener(R.id.cf_sport_kz_sub_duration_root);
            helper.addOnClickListener(R.id.cf_sport_kz_sub_change);
            helper.addOnClickListener(R.id.cf_sport_kz_sub_delete);
        }else if (mode==1){
            helper.setText(R.id.cf_sport_kz_sub_title,index+1+"."+name[0]);
            helper.setText(R.id.cf_sport_kz_sub_time_content,item.getCfSportKZSubTime());
            helper.setText(R.id.cf_sport_kz_sub_duration_content,item.getCfSportKZSubDuration());

            helper.setTextColor(R.id.cf_sport_kz_sub_time_content,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.cf_sport_kz_sub_duration_content,mContext.getResources().getColor(R.color.black));

            helper.setBackgroundRes(R.id.cf_sport_kz_sub_time_root,R.color.transparent);
            helper.setBackgroundRes(R.id.cf_sport_kz_sub_duration_root,R.color.transparent);

            helper.setGone(R.id.operation,false);
            helper.setVisible(R.id.arrow1,false);
            helper.setVisible(R.id.arrow2,false);
        }
    }
}
