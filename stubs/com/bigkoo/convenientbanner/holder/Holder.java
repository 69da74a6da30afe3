// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry:
// the holder of one banner page, written from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Finds the page's views, once, when the holder is made. */
    protected abstract void initView(View itemView);

    /** Shows one item on the page. */
    public abstract void updateUI(T data);
}
