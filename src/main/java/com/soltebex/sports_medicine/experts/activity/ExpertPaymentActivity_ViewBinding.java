/*
 * ButterKnife-style binder for ExpertPaymentActivity. It assigns the avatar and package-detail
 * list by required id lookup, and unbind nulls both fields. No listeners are set, so unbind has
 * nothing else to detach. A second unbind throws.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertPaymentActivity_ViewBinding implements Unbinder {
    private ExpertPaymentActivity target;

    public ExpertPaymentActivity_ViewBinding(ExpertPaymentActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.rvPackageDetail = Utils.findRequiredViewAsType(source, R.id.rv_package_detail, "field 'rvPackageDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpertPaymentActivity target = this.target;
        // The null target marks bindings that were already cleared, so a repeated call fails
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.rvPackageDetail = null;
    }
}
