/*
 * Loads the page for the path passed through start in a JavaScript-enabled WebView, with a
 * progress bar, a loading overlay holding an animated GIF, and an error panel. The presenter
 * parses the intent, and each call to its loadUrl comes back through showUrl, which checks
 * connectivity before loading. WebView callbacks then drive the overlays: page start shows the
 * bar, page finish hides the bar, overlay and error panel, and a load error shows the panel, which
 * reloads when tapped.
 */
package com.soltebex.sports_medicine.health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.db.log.Logger;

public class ShippingDetailActivity extends BaseMvpTitleActivity implements WebContract.WebView2 {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar mPbLoading;
    @BindView(R.id.start)
    LinearLayout linearLayout;
    @BindView(R.id.end)
    LinearLayout webviewError;
    @BindView(R.id.started_gif)
    ImageView imageView;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Puts the path under key_1 for the new screen; getIntentData hands this intent to the
     * presenter.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShippingDetailActivity.class);
        intent.putExtra("key_1", path);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((WebPresenter) presenter).parseIntent(intent);
    }

    @Override
    public void initView() {

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Feeds the WebView's 0 to 100 load progress straight into the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbLoading.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPbLoading.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                webviewError.setVisibility(View.GONE);
            }

            // Every link loads in this same WebView instead of leaving the app; returning true
            // tells the WebView the navigation was handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.log("onReceivedSslError sslError=" + error.toString());
                // the page is not loaded over a connection whose certificate failed
                handler.cancel();
                // The mixed-content change applies to the settings for later loads, because the
                // failing request has already been cancelled.
                if (Build.VERSION.SDK_INT >= 21) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);    //5.0以上加入混合模式，即接受http和https混合的內容
                }
            }

            // A load error shows the error view; tapping it asks the presenter for the URL again,
            // which comes back through showUrl.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.log("onReceivedError sslError=" + description);
                webviewError.setVisibility(View.VISIBLE);
                webviewError.setOnClickListener(v -> ((WebPresenter) presenter).loadUrl());
            }
        });
    }

    @Override
    public void initData() {
        // Starts the GIF on the loading overlay before the first load, so it animates while
        // linearLayout is visible.
        Glide.with(this).load(R.mipmap.loading_circle).asGif().into(imageView);
        ((WebPresenter) presenter).loadUrl();
    }

    protected WebPresenter buildPresenter() {
        return new WebPresenter(this, this);
    }

    @Override
    public void showUrl(String url) {
        // When offline only a toast appears and nothing loads; the overlays keep their current
        // visibility.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        } else {
            // A load hides the error panel and shows both the progress bar and the overlay, and
            // onPageFinished hides them again.
            webView.loadUrl(url);
            webviewError.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getTitleText() {
        return "积分商城";
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_detail_activity2;
    }
}
