/*
 * Looks up each bound view of ArticleDetailActivity in the inflated layout and fails with the
 * field's name if one is missing or of the wrong type. It also wires the add-comment view to
 * onViewClicked through a debouncing listener. unbind undoes both: it nulls the fields, detaches
 * the listener and refuses a second call.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity activity;
    /**
     * Kept after binding so unbind can remove the click listener it set.
     */
    private View addCommentView;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        activity.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        activity.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        activity.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", GradientTitleScrollView.class);
        activity.commentRoot = Utils.findRequiredViewAsType(source, R.id.comment_root, "field 'commentRoot'", ConstraintLayout.class);
        addCommentView = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onViewClicked'");
        // The debouncing listener drops taps that come in quick succession, so a double tap
        // reaches onViewClicked once.
        addCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = activity;
        // activity is nulled on the first unbind, so a repeated call throws here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvTitle = null;
        target.tvAuthor = null;
        target.webView = null;
        target.ivQrCode = null;
        target.rv2 = null;
        target.sv = null;
        target.commentRoot = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // holds the anonymous listener and, through it, the activity.
        addCommentView.setOnClickListener(null);
        addCommentView = null;
    }
}
