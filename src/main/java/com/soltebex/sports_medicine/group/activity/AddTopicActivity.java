/*
 * Screen for writing and publishing a topic with text and up to a grid of images. An optional id
 * from the intent extra is read by the presenter before the view is built. Clicking the right
 * title action submits the image grid and the content text together; a tap on the category row
 * opens a picker. The image grid is set up for uploads, gets activity results for picked images,
 * and releases its resources when the screen is destroyed. Errors from the presenter are written
 * into the et1 text view.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class AddTopicActivity extends BaseMvpTitleActivity<AddTopicPresenterImpl> implements GroupContract.GroupView {

    @BindView(R.id.iv_nine_grid)
    NineGridImageView ivNineGrid;
    @BindView(R.id.et1)
    TextView et1;
    @BindView(R.id.et_content)
    TextView etContent;

    /**
     * 实例化presenter
     */
    protected AddTopicPresenterImpl newPresenter() {
        return new AddTopicPresenterImpl(this, this);
    }

    @Override
    protected AddTopicPresenterImpl createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        // Starting without an id stores -1 under the same extra key used by the two-argument form.
        start(context, -1);
    }

    public static void start(Context context, int questionId) {
        Intent intent = new Intent(context, AddTopicActivity.class);
        intent.putExtra("key_1", questionId);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The presenter reads the extra before initView runs, so any id it holds is ready for
        // later submit and picker calls.
        presenter.parseIntent(intent);
    }

    @Override
    public void initView() {
        // The grid view itself is passed so the presenter can read its images at submit time, not
        // at setup time.
        setRightText("发表", v -> {
            presenter.submit(ivNineGrid, getText(etContent));
        });
        // initUpload ties the grid to this activity, the object that later receives the picker
        // results.
        ivNineGrid.initUpload(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                presenter.showCategoryPicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded without checking the request code; the grid decides which results belong to
        // it.
        ivNineGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String msg) {
        et1.setText(msg);
    }

    @Override
    protected void onDestroy() {
        // Grid resources are released before super.onDestroy, while the view is still bound.
        ivNineGrid.closeResource();
        super.onDestroy();
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_add_topic_activity;
    }

    @Override
    protected String getTitleText() {
        return "发布话题";
    }

}
