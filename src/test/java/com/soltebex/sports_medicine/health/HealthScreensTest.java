/*
 * Opens the health area's remaining screens with Robolectric against the local test server and
 * checks them through their views. Each screen is built by open with the same extras keys its
 * callers use ("key_1", "key_2", "key_3"). open also fails the test if the screen finishes itself
 * during setup. The shop test calls the WebView's client callbacks directly rather than loading
 * over a network. The list checks use Ui.await, which runs the main looper until the expected
 * rows, tabs or fragments appear.
 */
package com.soltebex.sports_medicine.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.health.activity.NewsCategoryDetailActivity;
import com.soltebex.sports_medicine.health.activity.ShippingDetailActivity;
import com.soltebex.sports_medicine.health.fragment.NewsCategoryFragment;
import com.soltebex.sports_medicine.health.fragment.SportHappyFragment;
import com.soltebex.sports_medicine.news.activity.NewListActivity;
import com.soltebex.sports_medicine.news.activity.NewsCategoryActivity;
import com.soltebex.sports_medicine.news.activity.SportHappyActivity;
import com.soltebex.sports_medicine.news.fragment.NewsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The area's screens not opened by the job tests open with the extras their callers pass, and
 * show what they load.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    @BeforeClass
    public static void server() {
        // Started once before any test; the tests also call TestServer.start() to read the port
        // they build URLs from.
        TestServer.start();
    }

    /**
     * setup() takes the activity through create, start and resume, so a screen that finishes on
     * bad extras is already finishing here.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        A activity = Robolectric.buildActivity(screen, extras).setup().get();
        // The message is the screen's simple name, so a failure says which screen closed itself.
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void theShopShowsItsPageAndStopsOnAFailedLoadOrABadCertificate() {
        // Loopback URL on the test server's port, so the page is served locally.
        String shop = "http://127.0.0.1:" + TestServer.start().port() + "/files/shop";
        ShippingDetailActivity screen = open(ShippingDetailActivity.class, new Intent().putExtra("key_1", shop));
        WebView page = screen.findViewById(R.id.webView);
        View error = screen.findViewById(R.id.end);
        // The shadow hands back the client the activity installed, so its callbacks can be called
        // directly with chosen arguments.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, shop);
        // After a finished load the page itself must be showing.
        assertTrue(page.isShown());

        // a failed load waits on the error view; a tap there loads the page again
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "unreachable", shop);
        // ERROR_CONNECT stands for a load that could not reach the host; the error view must
        // replace the page.
        assertTrue(error.isShown());
        error.performClick();
        assertFalse(error.isShown());

        // a page whose certificate fails is not loaded
        boolean[] cancelled = {false};
        // The handler only records a call to cancel(); the array is used because the anonymous
        // class can only capture effectively final locals.
        client.onReceivedSslError(page, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, shop));
        // Passes only if the client called cancel() on the handler rather than letting the load go
        // on.
        assertTrue(cancelled[0]);
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        String shop = "http://127.0.0.1:" + TestServer.start().port() + "/files/shop";
        WebView page = open(ShippingDetailActivity.class, new Intent().putExtra("key_1", shop)).findViewById(R.id.webView);
        // The URL in "key_1" must reach the WebView unchanged.
        assertEquals(shop, shadowOf(page).getLastLoadedUrl());

        // a sub-category's "more" page: one list of its news
        NewsCategoryDetailActivity more = open(NewsCategoryDetailActivity.class,
                new Intent().putExtra("key_1", 31).putExtra("key_2", "运动知识").putExtra("key_3", 1));
        // The list fragment is added after setup, so the test waits until the manager holds one
        // before reading index 0.
        Ui.await(() -> !more.getSupportFragmentManager().getFragments().isEmpty());
        NewsFragment list = (NewsFragment) more.getSupportFragmentManager().getFragments().get(0);
        // The banner's first child is the RecyclerView whose adapter holds the banner items.
        RecyclerView banner = (RecyclerView) ((ViewGroup) list.getView().findViewById(R.id.banner)).getChildAt(0);
        Ui.await(() -> banner.getAdapter().getItemCount() == 1);

        // 运动修养 (65): one tab 全部 over the news of 66, 67 and 68; 快乐运动: category 69
        NewsCategoryFragment culture = Ui.host(NewsCategoryFragment.newInstance(null, 65, "运动修养", true));
        TabLayout tabs = culture.getView().findViewById(R.id.tl);
        // Category 65 yields one tab, so its three sub-categories are not given a tab each.
        Ui.await(() -> tabs.getTabCount() == 1);
        SportHappyFragment happy = Ui.host(SportHappyFragment.newInstance(null));
        Ui.await(() -> Ui.rows(happy.getView(), R.id.rv).size() == 1);

        // other versions nothing starts
        open(NewsCategoryActivity.class, new Intent().putExtra("key_1", 15).putExtra("key_2", "康复训练"));
        // Only these screens are checked for their rows; the other two are only required to open
        // without finishing.
        NewListActivity news = open(NewListActivity.class, new Intent().putExtra("key_1", 69).putExtra("key_2", "快乐运动"));
        Ui.await(() -> Ui.rows(news.getWindow().getDecorView(), R.id.rv).size() == 4);
        open(SportHappyActivity.class, new Intent());
    }

    @Test
    public void categoryThreeListsItsFourCategoriesAboveTheTabs() {
        // The same intent opens both screens, with "key_3" 0 where the sub-category test above
        // passes 1.
        Intent knowledge = new Intent().putExtra("key_1", 3).putExtra("key_2", "运动百科").putExtra("key_3", 0);
        NewsCategoryDetailActivity detail = open(NewsCategoryDetailActivity.class, knowledge);
        // Both screens must list the four categories of category 3 in their "rv" list.
        Ui.await(() -> Ui.rows(detail.getWindow().getDecorView(), R.id.rv).size() == 4);
        NewsCategoryActivity news = open(NewsCategoryActivity.class, knowledge);
        Ui.await(() -> Ui.rows(news.getWindow().getDecorView(), R.id.rv).size() == 4);
    }
}
