/*
 * Binds the required rv_list RecyclerView into QuestDetailActivity.rvList and fails if the layout
 * lacks it; unbind clears that field and the stored target, so a second unbind throws.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class QuestDetailActivity_ViewBinding implements Unbinder {
    private QuestDetailActivity target;

    public QuestDetailActivity_ViewBinding(QuestDetailActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
