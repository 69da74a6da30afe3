// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry:
// tells the banner which layout a page has and makes its holder, written from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    /** The holder of a page inflated from getLayoutId(). */
    Holder createHolder(View itemView);

    int getLayoutId();
}
