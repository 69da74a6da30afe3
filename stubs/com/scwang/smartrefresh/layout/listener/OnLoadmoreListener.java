// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry:
// called when the content, at its end, is pushed on for more, written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
