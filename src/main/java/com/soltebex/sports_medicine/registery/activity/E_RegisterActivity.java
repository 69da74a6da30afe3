/*
 * Registration form for an expert account, adding a certificate image to the usual fields. Tapping
 * the add-certificate view hides the keyboard and starts ImagePicker; the result comes back
 * through onActivityResult to onImagesSelected, which passes a non-empty list to the presenter's
 * uploadCertificate. The presenter calls showCertificatePath to load the preview. Confirm hands
 * fields, checkbox and both intent extras to submitRegister, and onDestroy has the picker clear
 * its temporary directory.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import java.util.List;

public class E_RegisterActivity extends BaseMvpTitleActivity<ExpertRegisterPresenter> implements RegisterContract2.CertificateView {

    @BindView(R.id.et_username)
    CleanableEditText etUsername;
    @BindView(R.id.et_pwd)
    CleanableEditText etPwd;
    @BindView(R.id.et_repwd)
    CleanableEditText etRepwd;
    @BindView(R.id.et_phone)
    CleanableEditText etPhone;
    @BindView(R.id.et_share)
    CleanableEditText etShare;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;

    private String extraOne;
    private String extraTwo;
    /**
     * Created in initView and used by the click handler, onActivityResult and onDestroy.
     */
    private ImagePicker imagePicker;

    public static void start(Context context, String from, String username) {
        Intent intent = new Intent(context, E_RegisterActivity.class);
        intent.putExtra("key_1", from);
        intent.putExtra("key_2", username);
        context.startActivity(intent);
    }

    @Override
    protected ExpertRegisterPresenter createPresenter() {
        return new ExpertRegisterPresenter(this, this);
    }

    @Override
    protected String getTitleText() {
        return "个人专家";
    }

    @Override
    public int getViewByXml() {
        return R.layout.registery_expert_fragment;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        extraOne = intent.getStringExtra("key_1");
        extraTwo = intent.getStringExtra("key_2");
    }

    @Override
    public void initView() {
        // Created before any click can reach pickImages.
        imagePicker = new ImagePicker(this);
        presenter.setAgreementText(tvRule);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_add_certificate, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                presenter.submitRegister(etUsername, etPwd, etRepwd, etPhone, etShare, cbRule, extraOne, extraTwo);
                break;
            case R.id.iv_add_certificate:
                // The keyboard is hidden first so it does not stay over the picker.
                KeyboardUtils.hideSoftInput(this);
                // The 17 passed here is the request code onImagesSelected checks for.
                imagePicker.pickImages(1, 17);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the picker calls back onImagesSelected with the request code
        // and the chosen files.
        imagePicker.onActivityResult(requestCode, resultCode, data, this::onImagesSelected);
    }

    private void onImagesSelected(int requestCode, List files) {
        // Results for other request codes are ignored, and a null or empty list starts no upload.
        if (requestCode == 17) {
            if (files != null && files.size() > 0) {
                presenter.uploadCertificate(files);
            }
        }
    }

    @Override
    public void showCertificatePath(String filePath) {
        // Loads the path the presenter reports into the preview image.
        ImageLoader.displayImage(this, filePath, ivPreview);
    }

    @Override
    protected void onDestroy() {
        // The picker's temporary files are removed before the base class tears the activity down.
        imagePicker.clearTempDir();
        super.onDestroy();
    }
}
