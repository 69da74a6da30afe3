package com.soltebex.sports_medicine.experts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.quest.model.Quest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What the tests of experts, questions and messages share: the seed's expert and question as their
 * callers pass them, screens opened with an intent, fragments hosted on their own.
 */
public final class Area {

    private Area() {
    }

    /** Expert 2 of the seed, as a list row hands it on. */
    public static Expert expert() {
        return new Gson().fromJson("{\"id\":2,\"name\":\"王明\",\"json\":\"{\\\"my_title\\\":\\\"主任医师\\\"}\"}", Expert.class);
    }

    /** Question 301 of the seed, as a list row hands it on. */
    public static Quest quest() {
        return new Gson().fromJson("{\"id\":301,\"title\":\"运动损伤\",\"content\":\"打球崴脚三天了还肿，需要拍片吗？\"}", Quest.class);
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Shows the fragment in a plain activity, as the visible page of a pager. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lets the clock pass the half second a pull-to-refresh waits before it loads. */
    public static void refreshed() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Runs the main looper for a while, so that answers of the stand-in server arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
