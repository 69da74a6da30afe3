/*
 * ButterKnife-style binder for ExpertSearchActivity. It assigns the search field, cancel view,
 * history container and both RecyclerViews by required id lookup. The cancel view's debounced
 * click calls onViewClicked, which closes the screen. unbind nulls every field and detaches that
 * single listener, and a second call throws.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class ExpertSearchActivity_ViewBinding implements Unbinder {
    private ExpertSearchActivity target;

    /**
     * Kept only so unbind can remove the cancel listener.
     */
    private View viewTvCancel;

    public ExpertSearchActivity_ViewBinding(final ExpertSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
        // Looked up as a raw View so the same object can be cast and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no view argument, so the click view is not passed on.
                target.onViewClicked();
            }
        });
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpertSearchActivity target = this.target;
        // The null target shows the bindings are already cleared, so the repeat call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.llHistory = null;
        target.rvHistory = null;
        target.rvExpert = null;

        // Removing the listener releases its captured reference to the activity.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
