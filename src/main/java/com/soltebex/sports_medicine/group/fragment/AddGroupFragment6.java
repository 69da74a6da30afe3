/*
 * Same flow as the company step, but for a government organization. Its photo uses request code
 * and key 21 and a 0.8f ratio. The phone must also pass InputValidator in addition to being
 * non-empty. After upload it writes the same companyName, companyAddress, companyPhone and
 * companyAvatar keys into the presenter's shared params and posts a NextStepEvent. photoPicker
 * lives from initView until onDestroy, which clears its temp directory.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.sports_medicine.group.event.NextStepEvent;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Government
 */
public class AddGroupFragment6 extends BaseMvpFragment<AddGroupPresenter> implements CategoryContract.CategoryView{

    /**
     * Public here, unlike the protected override in the company step, and it delegates to
     * buildPresenter.
     */
    @Override
    public AddGroupPresenter createPresenter() {
        return buildPresenter();
    }

    @BindView(R.id.tab)
    CreatGroupTab tab;
    @BindView(R.id.et1)
    CleanableEditText et1;
    @BindView(R.id.et2)
    CleanableEditText et2;
    @BindView(R.id.et3)
    CleanableEditText et3;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * The name goes under "key_1" and reaches the presenter through initArguments.
     */
    public static AddGroupFragment6 newInstance(String name) {
        AddGroupFragment6 fragment = new AddGroupFragment6();
        Bundle args = new Bundle();
        args.putString("key_1", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initView. Photo clicks, onActivityResult and onDestroy assume it is set.
     */
    private ImagePicker photoPicker;

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        presenter.readArguments(args);
    }

    @Override
    public void initView() {
        tab.setMiddleMsg(presenter.getName());
        photoPicker = new ImagePicker(getActivity());
    }

    @Override
    public void initData() {

    }

    public AddGroupPresenter buildPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    @OnClick({R.id.iv_photo, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // 21 is both the request code and the image-map key that isInputValid and
                // saveCompanyInfo look up.
                photoPicker.pickCroppedImageWithRatio(21, 0.8f);
                break;
            case R.id.btn_next:
                // Upload starts only after both checks pass. Each failed check returns without
                // touching params.
                if (!presenter.checkAddGroupActivity()) return;
                if (!isInputValid()) return;

                // Params are written only once upload calls back with the image map.
                presenter.upload(images -> saveCompanyInfo(images));
                break;
        }
    }

    /**
     * Save government organization information
     */
    private void saveCompanyInfo(Map<Integer, String> images) {
        Map<String, Object> params = presenter.getParams();
        params.put("companyName", getText(et1));
        params.put("companyAddress", getText(et2));
        params.put("companyPhone", getText(et3));
        // Uses the upload result for key 21. The key names match the company step, so either step
        // fills the same params entries.
        params.put("companyAvatar", images.get(21));
        EventBus.getDefault().post(new NextStepEvent());
    }

    private boolean isInputValid() {
        String name = getText(et1);
        String address = getText(et2);
        String phone = getText(et3);
        // The map is filled through presenter.putImagePath in onPhotoPicked.
        Map<Integer, String> images = presenter.getImagePaths();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入政府名称");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入地址");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入电话");
            return false;
        }
        if (!images.containsKey(21)) {
            ToastUtils.show("请选择组织机构代码证照片");
            return false;
        }

        // The && chain stops at the first false result. For example, a name that fails the length
        // check means the address and phone are never validated. The phone goes to InputValidator
        // with its own empty and format messages.
        return presenter.validateLength(name, "政府名称")
                && presenter.validateLength(address,"地址")
                && InputValidator.getInstance().check(getActivity(), phone,
                false, "请输入电话", "请输入正确的手机号码");
    }

    @Override
    public void onActivityResult(int code, int rst, Intent intent) {
        super.onActivityResult(code, rst, intent);
        // Results are forwarded to onPhotoPicked with the request code that the picker reports.
        photoPicker.onActivityResult(code, rst, intent, (request, files) -> onPhotoPicked(request, files));
    }

    private void onPhotoPicked(int request, List<String> files) {
        // Codes other than 21 are ignored. Only the first returned path is stored for display and
        // shown.
        if (request == 21) {
            presenter.putImagePath(request, files);
            Glide.with(getActivity())
                    .load(new File(files.get(0)))
                    .into(ivPhoto);
        }
    }

    @Override
    public void onDestroy() {
        // Temp files from cropping are cleared before the base class tears down the fragment.
        photoPicker.clearTempDir();
        super.onDestroy();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment6;
    }
}
