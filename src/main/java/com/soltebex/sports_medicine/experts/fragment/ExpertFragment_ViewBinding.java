/*
 * Binds an ExpertFragment's views into its fields and sends clicks on three rows to its
 * onViewClicked. The constructor does every lookup at once against the source view, through the
 * Utils lookups, so each id must exist in that layout. The binding keeps its own references to the
 * clicked views so that unbind can detach the listeners later. unbind may run only once per
 * binding.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

/**
 * Binds the views of the expert tab into its fields and routes clicks on search and the two
 * question entries to onViewClicked. unbind undoes both.
 */
public class ExpertFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    private ExpertFragment target;

    /**
     * The search row has no field on the target, so this reference is the only way unbind can
     * reach it and clear its listener.
     */
    private View viewLlSearch;
    private View viewLlQFree;
    private View viewLlQCommunicate;

    public ExpertFragment_ViewBinding(final ExpertFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        // The search row gets only a click handler; unlike the two question rows, it is not stored
        // on the target.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_q_free, "field 'llQFree' and method 'onViewClicked'");
        // The view found above is checked as a LinearLayout and then used both for the field and
        // for the listener.
        target.llQFree = Utils.castView(view, R.id.ll_q_free, "field 'llQFree'", LinearLayout.class);
        viewLlQFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_q_communicate, "field 'llQCommunicate' and method 'onViewClicked'");
        target.llQCommunicate = Utils.castView(view, R.id.ll_q_communicate, "field 'llQCommunicate'", LinearLayout.class);
        viewLlQCommunicate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertFragment target = this.target;
        // A second call finds target already null and throws instead of clearing views that are no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvExpert = null;
        target.loadingLayout = null;
        target.llQFree = null;
        target.llQCommunicate = null;

        // Clearing the listeners drops the anonymous DebouncingOnClickListener objects, which
        // still capture the fragment through the final constructor parameter.
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewLlQFree.setOnClickListener(null);
        viewLlQFree = null;
        viewLlQCommunicate.setOnClickListener(null);
        viewLlQCommunicate = null;
    }
}
