/*
 * Binds the comment screen's views into QuestCommentActivity fields and sends album icon taps to
 * its onViewClicked; unbind undoes both. Every lookup is required, so the constructor fails if the
 * inflated layout lacks any of these ids.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.soltebex.sports_medicine.R;

public class QuestCommentActivity_ViewBinding implements Unbinder {
    private QuestCommentActivity target;

    /**
     * Kept so unbind can detach the click listener from the album icon, because the activity holds
     * no field for that view.
     */
    private View albumView;

    public QuestCommentActivity_ViewBinding(final QuestCommentActivity target, View source) {
        this.target = target;

        View view;
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ngvImg = Utils.findRequiredViewAsType(source, R.id.ngv_img, "field 'ngvImg'", NineGridView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_album, "method 'onViewClicked'");
        albumView = view;
        // The debouncing listener drops a tap that follows another one too quickly, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QuestCommentActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHeader = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ngvImg = null;
        target.etContent = null;
        target.rvComment = null;

        albumView.setOnClickListener(null);
        albumView = null;
    }
}
