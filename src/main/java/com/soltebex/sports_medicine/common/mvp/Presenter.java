/*
 * Lifecycle contract a hosting activity forwards to its presenter, each method marked for the UI
 * thread; onDetachView receives whether the user finished the screen.
 */
package com.soltebex.sports_medicine.common.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public interface Presenter {

    @UiThread
    void onStart();

    @UiThread
    void onResume();

    @UiThread
    void onDetachView(boolean isUserFinish);

    @UiThread
    void onPause();

    @UiThread
    void onStop();

    @UiThread
    void onSaveInstanceState(@NonNull Bundle outState);

    @UiThread
    void onDestroy();

}
