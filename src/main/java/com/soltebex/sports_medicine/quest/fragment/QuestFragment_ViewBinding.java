/*
 * Binds QuestFragment's refresh layout, loading layout and RecyclerView by id from the inflated
 * view, and clears them again in unbind. findRequiredViewAsType throws if a view is missing or of
 * the wrong type, naming the field in its message.
 */
package com.soltebex.sports_medicine.quest.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class QuestFragment_ViewBinding implements Unbinder {
    private QuestFragment target;

    public QuestFragment_ViewBinding(QuestFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestFragment target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loadingLayout = null;
        target.rv = null;
    }
}
