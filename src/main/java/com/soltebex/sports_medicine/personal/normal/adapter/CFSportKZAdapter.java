/*
 * Shows exercise groups: each row has a space-stripped title and a nested vertical list of
 * sub-items bound by CFSportKZPerformAdapter. Clicks on child views in that nested list reach
 * OnSubClickListener with both the group index and the child index. Clicks on the row's own add
 * and delete buttons go through the base adapter's child-click callback. With mode 0 the add
 * button shows and the delete button follows each bean's vis flag; with mode 1 both are hidden.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

public class CFSportKZAdapter extends BaseQuickAdapter<CFSportKZBean, BaseViewHolder>{
    private OnSubClickListener listener;
    private int mode;

    public CFSportKZAdapter(List<CFSportKZBean> data, OnSubClickListener listener, int mode) {
        super(R.layout.item_cf_sport_kz_item, data);
        this.listener = listener;
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CFSportKZBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CFSportKZBean item) {
        helper.setText(R.id.cf_sport_kz_title,item.getCfSportKZTitle().replace(" ",""));
        RecyclerView cf_sport_kz_sub_items=helper.getView(R.id.cf_sport_kz_sub_items);
        if (mode==0){
            helper.setVisible(R.id.cf_sport_kz_add,true);
        }else if (mode==1){
            helper.setVisible(R.id.cf_sport_kz_add,false);
        }
        // The last row has its vis flag set to true on the bean itself, so it keeps showing delete
        // after more rows are added. Other rows show it only if their flag is already true.
        if (getItemCount()-1==getData().indexOf(item)){
            item.setVis(true);
            helper.setGone(R.id.delete_week,item.isVis());
        }else {
            helper.setGone(R.id.delete_week,item.isVis());
        }
        // Mode 1 overrides the choice above and always hides delete.
        if(mode==1){
            helper.setGone(R.id.delete_week,false);
        }
        // The group index comes from indexOf, which uses equals. Two equal beans would therefore
        // both report the first one's index.
        final int parentPos = getData().indexOf(item);
        // A fresh child adapter is built on every bind, and it shares this adapter's mode.
        CFSportKZPerformAdapter adapter=new CFSportKZPerformAdapter(item.getCfSportKZSubBean(),mode);
        adapter.setOnItemChildClickListener((quickAdapter, view, pos) -> dispatchSubClick(parentPos, quickAdapter, view, pos));
        cf_sport_kz_sub_items.setAdapter(adapter);
        RecyclerUtils.setVerticalLayout(mContext,cf_sport_kz_sub_items,adapter);
        helper.addOnClickListener(R.id.cf_sport_kz_add);
        helper.addOnClickListener(R.id.delete_week);
    }

    public interface OnSubClickListener {
        void onSubClick(int viewId, int groupPos, int childPos, BaseQuickAdapter adapter);
    }

    private void dispatchSubClick(int groupPos, BaseQuickAdapter quickAdapter, View view, int pos) {
        // The listener is called without a null check, so it must be non-null whenever sub-items
        // can be clicked.
        listener.onSubClick(view.getId(), groupPos, pos, quickAdapter);
    }
}
