/*
 * Collects a star rating and feedback text and submits them with the app version and device name.
 * A rating listener keeps the latest value in a field. The commit click validates the inputs and
 * stores the trimmed text, and only then is the request sent. The commit button stays disabled
 * while the request runs, and the activity closes on success.
 */
package com.soltebex.sports_medicine.setting;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.AppInfoUtils;
import com.soltebex.txutils.util.ToastUtils;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseTxTitleActivity {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Defaults to 5, so an untouched bar still passes the rating check.
     */
    private float rating = 5;
    private String feedbackContent;

    @Override
    protected String getTitleText() {
        return getString(R.string.setting_feedback);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                FeedbackActivity.this.rating = rating;
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (checkInput()) {
            submitFeedback();
        }
    }

    private boolean checkInput() {
        // Stores the trimmed text in a field because submitFeedback reads it from there, so
        // checkInput must run first.
        feedbackContent = etContent.getText().toString().trim();
        // A user who drags the bar down to zero gets a rating prompt.
        if (rating <= 0) {
            ToastUtils.showResource(this, R.string.feedback_rating);
            return false;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.showResource(this, R.string.feedback_feedback);
            return false;
        }
        return true;
    }

    private void submitFeedback() {
        // Disabled to block a second submit. onFinish enables it again.
        btnCommit.setEnabled(false);
        // The rating is passed as the float last reported by the bar's listener.
        addCallList(MainApi.addHealthRecord(AppInfoUtils.getAppVersion(this), AppInfoUtils.getDeviceName(this), feedbackContent,
                null, rating, new HttpCallback<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        toast(getString(R.string.feedback_success));
                        // Closes the page only after a successful submit.
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        btnCommit.setEnabled(true);
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));
    }
}
