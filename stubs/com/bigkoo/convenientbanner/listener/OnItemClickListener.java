// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry:
// told the list index of a clicked page, written from the app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
