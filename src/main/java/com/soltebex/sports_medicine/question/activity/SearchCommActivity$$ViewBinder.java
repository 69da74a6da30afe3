/*
 * Connects SearchCommActivity's four annotated fields to their views by id and sends back-button
 * taps to its onClick. bind must run before the activity uses those fields, and unbind clears them
 * again.
 */
package com.soltebex.sports_medicine.question.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.soltebex.sports_medicine.R;

public class SearchCommActivity$$ViewBinder<T extends SearchCommActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not in the layout, naming the field in the message;
        // castView then casts the view to the field's type.
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.tlCommunicate = finder.castView((View) finder.findRequiredView(source, R.id.tl_communicate, "field 'tlCommunicate'"), R.id.tl_communicate, "field 'tlCommunicate'");
        target.vpSearchResult = finder.castView((View) finder.findRequiredView(source, R.id.vp_search_result, "field 'vpSearchResult'"), R.id.vp_search_result, "field 'vpSearchResult'");
        target.lvHistory = finder.castView((View) finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'"), R.id.lv_history, "field 'lvHistory'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores rapid repeat taps, so finish is not triggered
            // twice.
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays set on the back view.
        target.etSearch = null;
        target.tlCommunicate = null;
        target.vpSearchResult = null;
        target.lvHistory = null;
    }
}
