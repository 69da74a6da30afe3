/*
 * Checks the app's start as a user sees it. AppStart resolves the launcher activity from the
 * manifest, launches it, waits until it starts another activity and then launches that one, so its
 * tab pager can be inspected. TestServer.start must run first so the app's hosts point at the
 * local server.
 */
package com.soltebex.sports_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.soltebex.sports_medicine.event.fragment.EventFragment;
import com.soltebex.sports_medicine.experts.fragment.ExpertFragment;
import com.soltebex.sports_medicine.group.fragment.GroupFragment;
import com.soltebex.sports_medicine.health.fragment.HealthFragment;
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.sports_medicine.personal.PersonalFragment;
import com.soltebex.sports_medicine.startup.SplashActivity;
import com.today.step.lib.TodayStepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start as the start command runs it: the launcher's splash runs on to MainActivity and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() {
        TestServer.start();
    }

    @Test
    public void theSplashRunsOnOnceToMainActivityWithItsFiveTabs() throws Exception {
        Intent launcher = AppStart.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = AppStart.launch(launcher);
        Intent next = AppStart.nextStartedActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the countdown starts MainActivity and finishes the splash on its own thread
        TestServer.idleUntil(splash::isFinishing);
        // A further second of clock after the splash finishes must bring no second start, so the
        // splash starts MainActivity exactly once.
        AppStart.run(splash, Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The step service's binder is registered before MainActivity launches, because
        // Robolectric creates no service for bindService.
        AppStart.bindableService(TodayStepService.class);
        Activity main = AppStart.launch(next);
        ViewPager pager = main.findViewById(R.id.vp_container);
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) pager.getAdapter();
        // Order matters: adapter item i must be exactly the i-th class here, and the count must
        // match.
        Class<?>[] expected = {HealthFragment.class, GroupFragment.class, EventFragment.class, ExpertFragment.class,
                PersonalFragment.class};
        assertEquals(expected.length, tabs.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getItem(i).getClass());
        }
        // The pager opens on the first tab, HealthFragment.
        assertEquals(0, pager.getCurrentItem());
    }
}
