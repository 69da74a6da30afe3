package com.soltebex.sports_medicine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.today.step.lib.TodayStepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android would and saves each screen that shows into target/screens/: the
 * stand-in backend on 127.0.0.1, the Application of the manifest (Robolectric makes it), the
 * launcher activity of the manifest, then whatever activity the app starts; the display's part
 * is to draw frames as the clock runs. Not in the default test run:
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    private static final File SCREENS = new File("target/screens");

    @BeforeClass
    public static void startBackend() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Activity splash = launch(launcherIntent());
        // the splash GIF plays while frames are drawn; it then counts down and starts MainActivity
        run(splash, Duration.ofMillis(500));
        save(splash, "1-SplashActivity");
        Intent next = nextStartedActivity(splash);
        // Robolectric creates no service for bindService: the host hands over the step service's binder
        bindableService(TodayStepService.class);
        Activity main = launch(next);
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0, tab = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof LinearLayout) {
                tabs.getChildAt(i).performClick();
                run(main, Duration.ofSeconds(3));
                save(main, "2-MainActivity-tab" + tab++);
            }
        }
    }

    /** The launcher activity of the manifest (MAIN, LAUNCHER). */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        return intent.setComponent(new ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void bindableService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    /** Makes, starts and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Waits (drawing frames, running the clock) until the activity starts another; up to 20 s. */
    public static Intent nextStartedActivity(Activity activity) {
        long deadline = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && (next = shadowOf(activity).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
            }
            run(activity, Duration.ofMillis(100));
        }
        return next;
    }

    /** Runs the main looper and its clock for the given time, drawing a frame every 16 ms. */
    public static void run(Activity activity, Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw(activity);
        }
    }

    static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void save(Activity activity, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
