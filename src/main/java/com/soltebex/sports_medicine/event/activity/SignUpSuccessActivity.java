/*
 * Shows the sign-up success layout under a title bar whose title text is empty. It reads no intent
 * data and sets up no views of its own, and it attaches an ActivityPresenter.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Intent;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;

public class SignUpSuccessActivity extends BaseMvpTitleActivity<ActivityPresenter>
        implements ActivityContracts.ActivityView {

    @Override
    public int getViewByXml() {
        return R.layout.event_singup_success_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected ActivityPresenter createPresenter() {
        return createSignUpPresenter();
    }

    /**
     * Overridable factory behind createPresenter, letting a subclass swap the presenter.
     */
    protected ActivityPresenter createSignUpPresenter() {
        return new ActivityPresenter(this, this);
    }

    @Override
    protected String getTitleText() {
        return "";
    }
}
