/*
 * Connects ArticleCommentActivity's et_content field to its view in the inflated layout and clears
 * it again on unbind. The lookup fails at bind time if the view is missing or is not a TextView.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ArticleCommentActivity_ViewBinding implements Unbinder {
    private ArticleCommentActivity activity;

    public ArticleCommentActivity_ViewBinding(ArticleCommentActivity activity, View source) {
        this.activity = activity;
        activity.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleCommentActivity target = activity;
        // The first unbind nulls activity, so any second call ends here with an exception instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.et_content = null;
    }
}
