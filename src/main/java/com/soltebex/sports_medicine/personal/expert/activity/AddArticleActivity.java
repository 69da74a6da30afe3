/*
 * Screen for composing an article from a title, body text and a grid of images, with the work
 * handed to a PublishArticlePresenter. The static start puts an int type under "key_1", and
 * getIntentData passes the whole intent to the presenter. initView wires the title-bar right text
 * to submit the grid, body and title, and prepares the grid for uploads. Activity results are
 * forwarded to the grid, and the grid's resources are closed in onDestroy. The presenter reports
 * back through showResult, which writes into et1.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class AddArticleActivity extends BaseMvpTitleActivity<PublishArticlePresenter>
        implements ExpertContract.View2 {

    @BindView(R.id.iv_nine_grid)
    NineGridImageView ivNineGrid;
    @BindView(R.id.et1)
    TextView et1;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.et_title)
    TextView etTitle;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddArticleActivity.class);
        intent.putExtra("key_1", type);
        context.startActivity(intent);
    }

    @Override
    protected PublishArticlePresenter createPresenter() {
        return new PublishArticlePresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The presenter reads its own extras from the intent, including the type placed under
        // "key_1" by start.
        presenter.initFromIntent(intent);
    }

    @Override
    public void initView() {
        // The title and body are read when the button is pressed, not when the screen opens, so
        // the latest edits are submitted.
        setRightText("发表", v -> {
            String contentText = getText(etContent);
            presenter.submitArticle(ivNineGrid, contentText, getText(etTitle));
        });
        ivNineGrid.initUpload(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the ll view asks the presenter to show categories; its answer comes back
            // through showResult.
            case R.id.ll:
                presenter.showCategories();
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the grid unfiltered, so the grid can handle the results of
        // activities it started itself.
        ivNineGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showResult(String result) {
        et1.setText(result);
    }

    @Override
    protected void onDestroy() {
        // The grid's resources are closed before the superclass teardown runs.
        ivNineGrid.closeResource();
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "发布文章";
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_add_article_activity;
    }

}
