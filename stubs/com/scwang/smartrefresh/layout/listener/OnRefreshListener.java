// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry:
// called when a refresh starts (pulled down or autoRefresh), written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
