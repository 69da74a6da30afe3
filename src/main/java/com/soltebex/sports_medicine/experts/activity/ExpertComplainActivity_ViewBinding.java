/*
 * Finds the four bound views of ExpertComplainActivity in the layout and fails with the field's
 * name if one is missing or of the wrong type. Debounced taps on the submit view are sent to
 * onClick. unbind clears the fields and the listener, and it may run only once.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class ExpertComplainActivity_ViewBinding implements Unbinder {
    private ExpertComplainActivity activity;
    /**
     * Kept after binding so unbind can detach the click listener from it.
     */
    private View questFreeView;

    public ExpertComplainActivity_ViewBinding(ExpertComplainActivity activity, View source) {
        this.activity = activity;
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'tvName'", TextView.class);
        activity.expertComplainContent = Utils.findRequiredViewAsType(source, R.id.expert_complain_content, "field 'expertComplainContent'", EditText.class);
        activity.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.iv_nine_grid, "field 'ivNineGrid'", NineGridImageView.class);
        activity.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        // The description string names the target method, so a missing view produces an error
        // message that points at onClick.
        questFreeView = Utils.findRequiredView(source, R.id.tv_quest_free, "method 'onClick'");
        questFreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertComplainActivity target = activity;
        // The first unbind nulls activity, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvName = null;
        target.expertComplainContent = null;
        target.ivNineGrid = null;
        target.userPhone = null;

        // Detaching the listener first means the view no longer keeps the activity reachable once
        // the bindings are gone.
        questFreeView.setOnClickListener(null);
        questFreeView = null;
    }
}
