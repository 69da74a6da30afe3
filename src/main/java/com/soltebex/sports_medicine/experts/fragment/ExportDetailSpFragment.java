/*
 * Shows an HTML string in a WebView. newInstance stores the string in the arguments,
 * onArgumentsReceived reads it back into content, and initData loads it into the inflated layout.
 * The base class is expected to call onArgumentsReceived before initData.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;

/**
 * @Description : 专家专栏
 */
public class ExportDetailSpFragment extends BaseLazyFragment {
    /**
     * Shows the expert's column, the HTML passed to newInstance; null shows an empty page.
     */
    private String content;

    public static ExportDetailSpFragment newInstance(String content) {
        ExportDetailSpFragment fragment = new ExportDetailSpFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onArgumentsReceived; a different key would make
        // content null, and the page would load empty.
        args.putString("key_1", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onArgumentsReceived(Bundle args) {
        content = args.getString("key_1");
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_expert_sp;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        WebView webView = rootView.findViewById(R.id.webView);
        // Passing a null base URL and a null history URL loads the text as a standalone page in
        // UTF-8.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
