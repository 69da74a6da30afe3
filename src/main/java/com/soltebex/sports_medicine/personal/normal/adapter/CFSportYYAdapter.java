/*
 * Binds exercise-plan entries, each showing a title plus method, duration, frequency, two strength
 * values and two further values. Mode 0 strips spaces from the title and registers seven editable
 * row roots as click targets. Mode 1 keeps the title as given and restyles the rows as read-only:
 * five roots lose their backgrounds, five arrows are hidden and five content texts turn black. In
 * both modes the delete button is shown for the last row and for any bean whose vis flag is set,
 * except that mode 1 always hides it.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.CFSportYYBean;

import java.util.List;

public class CFSportYYAdapter extends BaseQuickAdapter<CFSportYYBean, BaseViewHolder>{

    private int mode;

    public CFSportYYAdapter(List<CFSportYYBean> data, int mode) {
        super(R.layout.item_cf_sport_yy_item, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CFSportYYBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CFSportYYBean item) {
        // Text is set in both branches so that recycled views never keep another row's values. A
        // mode other than 0 or 1 skips text binding entirely.
        if (mode==0){
            helper.setText(R.id.yy_title,item.getCfSportTitle().replace(" ",""));
            helper.setText(R.id.yy_method_content,item.getCfSportWay());
            helper.setText(R.id.yy_duration_content,item.getCfSportDuration());
            helper.setText(R.id.yy_frequence_content,item.getCfSportFrequence());
            helper.setText(R.id.yy_strong_content1,item.getCfSportStrongFirst());
            helper.setText(R.id.yy_strong_content2,item.getCfSportStrongSecond());
            helper.setText(R.id.yy_bxl_content1,item.getCfSportBXLFirst());
            helper.setText(R.id.yy_bxl_content2,item.getCfSportBXLSecond());

            // Each root view is a separate click target, so the host can tell from the view id
            // which field was tapped.
            helper.addOnClickListener(R.id.yy_method_root);
            helper.addOnClickListener(R.id.yy_duration_root);
            helper.addOnClickListener(R.id.yy_frequence_root);
            helper.addOnClickListener(R.id.yy_strong_root1);
            helper.addOnClickListener(R.id.yy_strong_root2);
            helper.addOnClickListener(R.id.yy_bxl_root1);
            helper.addOnClickListener(R.id.yy_bxl_root2);
        }else if (mode==1){
            // Unlike mode 0, the title is displayed with its spaces intact.
            helper.setText(R.id.yy_title,item.getCfSportTitle());
            helper.setText(R.id.yy_method_content,item.getCfSportWay());
            helper.setText(R.id.yy_duration_content,item.getCfSportDuration());
            helper.setText(R.id.yy_frequence_content,item.getCfSportFrequence());
            helper.setText(R.id.yy_strong_content1,item.getCfSportStrongFirst());
            helper.setText(R.id.yy_strong_content2,item.getCfSportStrongSecond());
            helper.setText(R.id.yy_bxl_content1,item.getCfSportBXLFirst());
            helper.setText(R.id.yy_bxl_content2,item.getCfSportBXLSecond());

            // Only the method, duration, frequency and two strength roots are given transparent
            // backgrounds here.
            helper.setBackgroundRes(R.id.yy_method_root,R.color.transparent);
            helper.setBackgroundRes(R.id.yy_duration_root,R.color.transparent);
            helper.setBackgroundRes(R.id.yy_frequence_root,R.color.transparent);
            helper.setBackgroundRes(R.id.yy_strong_root1,R.color.transparent);
            helper.setBackgroundRes(R.id.yy_strong_root2,R.color.transparent);

            helper.setVisible(R.id.arrow1,false);
            helper.setVisible(R.id.arrow2,false);
            helper.setVisible(R.id.arrow3,false);
            helper.setVisible(R.id.arrow4,false);
            helper.setVisible(R.id.arrow5,false);

            // The black color is looked up on every bind. The same five content fields as the
            // backgrounds above are recolored.
            helper.setTextColor(R.id.yy_method_content,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.yy_duration_content,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.yy_frequence_content,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.yy_strong_content1,mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.yy_strong_content2,mContext.getResources().getColor(R.color.black));
        }
         // Marking the last row writes to the bean, so that row keeps its delete button after
         // later rows are appended.
         if (getItemCount()-1==getData().indexOf(item)){
            item.setVis(true);
            helper.setGone(R.id.delete_week,item.isVis());
        }else {
            helper.setGone(R.id.delete_week,item.isVis());
        }
        // Read-only mode always hides delete, overriding the flag-based choice above.
        if(mode==1){ helper.setGone(R.id.delete_week,false);}
        // The delete click is registered in every mode, including when the button is gone.
        helper.addOnClickListener(R.id.delete_week);

    }
}
