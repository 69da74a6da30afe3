/*
 * Butter Knife binder that fills the two @Bind fields of PreachTabFragment2 from a view tree and
 * clears them again.
 */
package com.soltebex.sports_medicine.preach.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.soltebex.sports_medicine.R;

public class PreachTabFragment2$$ViewBinder<T extends PreachTabFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the source, and the quoted field name
        // is used in that failure message; castView then casts to the field's type.
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'refreshLayout'"), R.id.swipe_refresh, "field 'refreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_preach, "field 'mRecyclerView'"), R.id.rv_preach, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references on unbind so the fragment holds none of its old views.
        target.refreshLayout = null;
        target.mRecyclerView = null;
    }
}
