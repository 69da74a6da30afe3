/*
 * Exercises the venue list and detail screens under Robolectric against TestServer, which starts
 * once for the class. The list test checks the category tabs, the single venue of the first tab
 * with its distance from the device, and the jump to its detail. The detail tests check the dial
 * intent, the map-app popup with and without Baidu Map installed, and the server's message for an
 * id it lacks. Answers arrive asynchronously, so each check on loaded data first polls with
 * TestServer.idleUntil for the view state it needs.
 */
package com.soltebex.sports_medicine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.event.activity.VenuesDetailActivity;
import com.soltebex.sports_medicine.event.activity.VenuesListActivity;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * Venues: the list with one tab per venue category and the distance from the device, the detail
 * with dialling and map navigation. The device's location fix comes from a shadow of the AMap
 * client (Robolectric binds no location service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VenuesTest.ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class VenuesTest {

    /** Reports one fix near venue 1 (30.2741, 120.1551) on each start. */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        /**
         * Held only so startLocation can call it back; the screen must set it before starting, or
         * the posted callback would have no listener to call.
         */
        private AMapLocationListener listener;

        /**
         * Replaces the real constructor body with nothing, so none of the SDK's own setup runs in
         * the JVM.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(30.2741);
            // The fix lies 0.01 degree of longitude east of the venue coordinates in the
            // navigation URI below; at latitude 30.27 a degree of longitude is about 111.32 km ×
            // cos 30.27° ≈ 96.2 km, so the gap is about 0.96 km, the distance the list row must
            // show.
            fix.setLongitude(120.1651);
            // Posting to the main looper, rather than calling at once, delivers the fix after
            // startLocation returns, when the test next runs the looper, as an asynchronous
            // callback would.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static VenuesDetailActivity detail(int venueId) {
        // The detail screen reads the venue id from "key_1", the same extra the list row puts on
        // its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenuesDetailActivity.class).putExtra("key_1", venueId);
        return Robolectric.buildActivity(VenuesDetailActivity.class, intent).setup().get();
    }


    /** The window added last: the popup when one shows. */
    private static View popup(Activity activity) {
        // Robolectric's window manager records each view added to a window, in order, so a popup's
        // content comes after the activity's own decor.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void listShowsTheVenuesOfTheFirstCategoryWithTheirDistance() {
        VenuesListActivity activity = Robolectric.buildActivity(VenuesListActivity.class).setup().get();
        ViewPager vp = activity.findViewById(R.id.vp);
        // The pager gets its adapter only after the categories arrive, so both titles can be read
        // once it is non-null.
        TestServer.idleUntil(() -> vp.getAdapter() != null);
        assertEquals("体育馆", vp.getAdapter().getPageTitle(0));
        assertEquals("游泳馆", vp.getAdapter().getPageTitle(1));
        // the fragment asks the presenter 500 ms after its refresh starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls; 1080 × 1920 is just a box large
        // enough for the row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("市体育馆", ((TextView) row.findViewById(R.id.tv1)).getText().toString());
        assertEquals("0.96km", ((TextView) row.findViewById(R.id.tv3)).getText().toString());

        row.findViewById(R.id.ctl_parent).performClick();
        // Robolectric does not launch the started activity; it queues the intent, which is read
        // back to check the target and the venue id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_1", 0));
    }

    @Test
    public void detailDialsTheVenueAndOffersTheInstalledMapApp() {
        VenuesDetailActivity activity = detail(1);
        TextView name = activity.findViewById(R.id.tv_name);
        TestServer.idleUntil(() -> name.getText().length() > 0);
        assertEquals("市体育馆", name.getText().toString());
        assertEquals("热线电话：0571-80000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        TestServer.click(activity.findViewById(R.id.tv_contact_venues));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-80000001", dial.getDataString());

        // no map app: only the hint to install one shows
        TestServer.click(activity.findViewById(R.id.btn_navigation));
        View popup = popup(activity);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.map_toast_hinttv).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.map_toast_baidubt).getVisibility());
        // Cancelling closes this popup before the next tap opens a new one, which popup() then
        // finds as the last window.
        popup.findViewById(R.id.map_toast_cancelbt).performClick();

        // with Baidu Map installed its button routes there
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the package with the shadow package manager lets the screen's installed-app
        // check see Baidu Map.
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        TestServer.click(activity.findViewById(R.id.btn_navigation));
        popup = popup(activity);
        assertEquals(View.GONE, popup.findViewById(R.id.map_toast_hinttv).getVisibility());
        popup.findViewById(R.id.map_toast_baidubt).performClick();
        // After its button is tapped the last window no longer contains it, showing the popup was
        // dismissed.
        assertTrue(popup(activity).findViewById(R.id.map_toast_baidubt) == null);
        assertEquals("baidumap://map/geocoder?location=30.2741,120.1551",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailOfAnUnknownVenueShowsTheServerMessage() {
        // Id 99 is absent from the server's data, so the reply is an error whose message the
        // LoadingLayout's error view displays.
        VenuesDetailActivity activity = detail(99);
        TextView error = ((LoadingLayout) activity.findViewById(R.id.loading)).findViewById(R.id.tv_error);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("场馆不存在", error.getText().toString());
    }
}
