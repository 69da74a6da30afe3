/*
 * Connects FeedbackActivity's view fields and commit click to the inflated layout, and clears them
 * again on unbind.
 */
package com.soltebex.sports_medicine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View commitView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has a different type, and the
        // message names the field.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View commitBtnView = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(commitBtnView, R.id.btn_commit, "field 'btnCommit'", Button.class);
        // The button is kept so that unbind can remove its click listener.
        commitView = commitBtnView;
        // The debouncing listener drops repeated taps that arrive together, so one tap gives one
        // onViewClicked call.
        commitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBar = null;
        target.etContent = null;
        target.btnCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
