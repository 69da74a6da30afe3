/*
 * Holds a URL read from the launching intent and passes it to the view. parseIntent must run
 * before loadUrl, and loadUrl does nothing when the URL is null or empty, so the view is never
 * asked to show an empty address.
 */
package com.soltebex.sports_medicine.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;

public class WebPresenter extends BasePresenter<WebContract.WebView2>
    implements WebContract.WebPresenterContract {

    private String url;

    public WebPresenter(Activity context, WebContract.WebView2 view) {
        super(context, view);
    }

    public void parseIntent(Intent intent) {
        // Stays null when the intent has no "key_1" extra.
        url = intent.getStringExtra("key_1");
    }

    public void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            mView.showUrl(url);
        }
    }
}
