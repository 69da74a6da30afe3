/*
 * Binds PublicArticleActivity's publish button, header rows, count and rank labels, article list
 * and loading layout from the inflated layout. Only the publish button gets a click listener,
 * which calls onViewClicked; its view is kept so unbind can remove that listener after clearing
 * the activity's fields.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class PublicArticleActivity_ViewBinding implements Unbinder {
    private PublicArticleActivity target;

    private View publicView;

    public PublicArticleActivity_ViewBinding(final PublicArticleActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain view first, so the same instance can be cast for the field and also
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
        target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
        publicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
        target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
        // The list is bound under the article_list id but stored in the activity's rv field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'rv'", XRecyclerView.class);
        target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PublicArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any second unbind throw at the check above.
        this.target = null;

        target.tvPublic = null;
        target.llArticle = null;
        target.llRate = null;
        target.rv = null;
        target.tvArticle = null;
        target.tvRate = null;
        target.loading = null;

        // Detaching the listener stops later clicks from reaching the unbound activity.
        publicView.setOnClickListener(null);
        publicView = null;
    }
}
