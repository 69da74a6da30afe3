/*
 * Shows an HTML detail page in a WebView and lets the user confirm a request whose point cost is
 * shown, with a CFDetailPresenter doing the loading and sending. The activity hands its launching
 * intent to the presenter, asks it to load the detail, and gets results back through the
 * CFDetailView callbacks. showContent fills the WebView, showPushScore updates the cost and
 * showResult toasts the outcome. Pressing submit opens a confirm dialog quoting the current cost,
 * and confirming calls the presenter's reloadDetail.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class NormalCFDetailActivity extends BaseMvpTitleActivity implements CFDetailContract.CFDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;
    @BindView(R.id.ll_love)
    LinearLayout llLove;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Point cost quoted in the submit dialog; it starts at "5" and is replaced each time the
     * presenter calls showPushScore.
     */
    private String points = "5";

    @Override
    protected Presenter createPresenter() {
        // The casts below require this to return a CFDetailPresenter. An override of
        // newPresenter returning another type fails with ClassCastException.
        return newPresenter();
    }

    /**
     * Starts the screen with no extras, so handleIntent receives an intent carrying none when
     * launched this way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NormalCFDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    public int getViewByXml() {
        return R.layout.normal_cf_detail_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((CFDetailPresenter) presenter).handleIntent(intent);
    }

    @Override
    public void initData() {
        ((CFDetailPresenter) presenter).loadDetail();
    }

    /**
     * Passes this activity for both constructor arguments; a subclass can override this to supply
     * another CFDetailPresenter.
     */
    protected CFDetailPresenter newPresenter() {
        return new CFDetailPresenter(this, this);
    }

    @Override
    public void showResult(int result, String errorMsg) {
        // 0 counts as success and shows a fixed message; any other value shows the errorMsg passed
        // in.
        if (result == 0) {
            toast("已发送信息给医生，请等待处方制定完成");
        } else {
            toast(errorMsg);
        }
    }

    @Override
    public void showPushScore(String score) {
        this.points = score;
    }

    private void showConfirmDialog(String title, String content) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> onCancel(dialog, which))
                .setPositiveButton("确认", (dialog, which) -> onConfirm(dialog, which))
                .show();
    }


    private static void onCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onConfirm(DialogInterface dialog, int which) {
        ((CFDetailPresenter) presenter).reloadDetail();
        dialog.dismiss();
    }

    @Override
    public void showContent(String content) {
        // With a null base URL, relative links in the HTML resolve against about:blank, so only
        // absolute resources load.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // points is read at click time, so the dialog quotes the latest value from
                // showPushScore; any other id reaching this handler is ignored.
                showConfirmDialog("个性化制定", "是否制定个性化运动处方，制定需" + points + "积分");
                break;
        }
    }

}
