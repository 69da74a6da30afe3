/*
 * Moves from the splash screen to MainActivity, either at once through skipSplash or after a delay
 * through startCountdown. The delay uses an RxJava intervalRange that emits a single value. That
 * value reaches onTick, which calls the listener set up in the constructor. The listener then
 * opens MainActivity and finishes the splash activity.
 */
package com.soltebex.sports_medicine.startup;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.txutils.db.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashPresenterImpl extends BasePresenter<StartupContract.SplashView>
        implements StartupContract.SplashPresenterContract {

    private GifCompleteListener gifListener;

    public SplashPresenterImpl(Activity activity, StartupContract.SplashView mvpView) {
        super(activity, mvpView);
        gifListener = () -> {
            goToMain();
        };
    }

    /**
     * Finishing the splash activity keeps it off the back stack, so Back from MainActivity does
     * not return here.
     */
    private void goToMain() {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }

    public void skipSplash() {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }

    public void startCountdown(long time) {
        // Start 0, count 1, initial delay of time seconds, period 0: one value, 0, after time
        // seconds, which is 2 when called from SplashActivity.
        addDisposable(Observable.intervalRange(0L, 1L, time, 0L, TimeUnit.SECONDS)
                .subscribe((Consumer<Long>) aLong -> onTick(aLong)));
    }

    private void onTick(Long aLong) throws Exception {
        LogUtil.d("动画加载结束" + aLong);
        gifListener.gifPlayComplete();
    }

    public interface GifCompleteListener {
        void gifPlayComplete();
    }
}
