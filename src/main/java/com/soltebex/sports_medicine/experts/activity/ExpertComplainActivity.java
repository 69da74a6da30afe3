/*
 * Collects a complaint about one expert. The expert arrives as a Parcelable extra, the logged-in
 * user's phone prefills a field, and the nine-grid view gathers images. The submit button hands
 * the expert id, phone, text and grid to the presenter, and its showSubmitResult callback closes
 * the screen. Activity results are forwarded to the grid.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.SessionManager;

public class ExpertComplainActivity extends BaseMvpTitleActivity<ComplaintPresenter>
        implements ComplaintContract.View2 {
    @BindView(R.id.expert_complain_content)
    EditText expertComplainContent;
    @BindView(R.id.expert_name)
    TextView tvName;
    @BindView(R.id.user_phone)
    TextView userPhone;

    @BindView(R.id.iv_nine_grid)
    NineGridImageView ivNineGrid;
    private Expert expert;
    private User user;

    public static void start(Context context, Expert expert) {
        Intent intent = new Intent(context, ExpertComplainActivity.class);
        intent.putExtra("key_1", expert);
        context.startActivity(intent);
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_complain_activity;
    }

    @Override
    protected String getTitleText() {
        return "投诉申请";
    }

    @Override
    public void initView() {
        // The key_1 extra must hold an Expert; if it is absent, getName on the next line throws.
        expert = getIntent().getParcelableExtra("key_1");
        tvName.setText(expert.getName());
        // A guest is sent to login while this screen stays underneath, with user left null and the
        // phone field unset.
        if (!SessionManager.getInstance().isLoggedIn()) {
            startAnimActivity(LoginActivity.class);
        } else {
            user = SessionManager.getInstance().getUserAs(User.class);
            // A null phone is shown as an empty string rather than the text "null".
            userPhone.setText(user.getPhone() == null ? "" : user.getPhone());
        }
    }

    @Override
    public void initData() {
        // The grid is given this activity; the results it waits for come back through
        // onActivityResult below.
        ivNineGrid.initUpload(this);
    }

    @OnClick({R.id.tv_quest_free})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quest_free:
                // The expert id is sent as a string, and the phone is read from the displayed
                // field rather than from user, which stays null for a guest.
                presenter.submitComplaint(String.valueOf(expert.getId()), userPhone.getText().toString(),
                        expertComplainContent.getText().toString(), ivNineGrid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after super; any filtering by requestCode is left to the grid.
        ivNineGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSubmitResult(int next) {
        // The next value is ignored, so any result the presenter reports closes the screen.
        goBack();
    }
}
