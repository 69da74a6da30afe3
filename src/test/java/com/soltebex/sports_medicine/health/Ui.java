package com.soltebex.sports_medicine.health;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the area's tests share: a host for a tab fragment, waiting while the clock runs (the lists
 * refresh 500 ms after the pull), the rows of a list, and a click or an upward swipe on a view.
 */
public final class Ui {

    private Ui() {
    }

    /** Adds the fragment to a plain activity, as MainActivity's pager would show it. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        TestServer.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The rows of the BRVAH list shown in the RecyclerView with that id. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv.getAdapter() == null ? java.util.Collections.emptyList()
                : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** Clicks the view with that id in row position of the list (or the row itself for 0). */
    public static void clickRow(View root, int listId, int position, int viewId) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** An upward swipe across the view: the pull for the next page. */
    public static void swipeUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
