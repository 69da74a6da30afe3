/*
 * Declares the MVP contract for the web screen: a marker presenter interface and a view whose
 * single method receives the URL to show.
 */
package com.soltebex.sports_medicine.health.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class WebContract {
    public interface WebPresenterContract extends Presenter {
    }

    public interface WebView2 extends MvpView {
        void showUrl(String url);
    }
}
