/*
 * Titled screen that inflates expert_payment_activity and binds an avatar view and a
 * package-detail RecyclerView. initView and initData are empty, so both views stay exactly as the
 * layout defines them.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertPaymentActivity extends BaseTxTitleActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rv_package_detail)
    RecyclerView rvPackageDetail;

    @Override
    protected String getTitleText() {
        // Title text shown in the base class's title bar, meaning package details.
        return "套餐详情";
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_payment_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

}
