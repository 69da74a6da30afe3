/*
 * Splash screen that plays the splash GIF, counts down its remaining seconds on screen, and then
 * hands off to the presenter. When the GIF completes, the countdown text is hidden and the
 * presenter waits 2 seconds before opening the main screen. Tapping skip asks the presenter to go
 * there at once. The presenter gets this activity both as its context and as its view.
 */
package com.soltebex.sports_medicine.startup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.utils.GifComponent.GifView;
import com.soltebex.txutils.db.util.LogUtil;

public class SplashActivity extends BaseMvpActivity<SplashPresenterImpl> implements StartupContract.SplashView {

    @BindView(R.id.timeDuration)
    TextView timeDuration;
    @BindView(R.id.gifTst)
    GifView gifTst;

    @Override
    public void initData() {
        gifTst.setMovieResource(R.drawable.splash);
        gifTst.setOnCompleteListener(new GifView.OnCompleteListener() {
            @Override
            public void onComplete() {
                timeDuration.setVisibility(View.GONE);
                presenter.startCountdown(2);
            }

            @Override
            public void onProgress(double total, double now) {
                LogUtil.d("总时间:" + total + "  消耗时间:" + now);
                // Both values are cast to int before subtracting, so total 5.9 and now 2.3 show
                // "3s".
                timeDuration.setText((int) total - (int) now + "s");
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_startup;
    }

    @OnClick(R.id.skipping)
    public void onClick(View view) {
        presenter.skipSplash();
    }

    @Override
    protected SplashPresenterImpl createPresenter() {
        return new SplashPresenterImpl(this, this);
    }
}
