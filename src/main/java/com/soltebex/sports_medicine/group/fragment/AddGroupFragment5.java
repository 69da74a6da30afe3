/*
 * Step that collects a company's name, address, phone and one photo stored under key 20. Tapping
 * the photo starts the ImagePicker with request 20. Its result comes back through
 * onActivityResult, which stores the path in the presenter and shows the image in ivPhoto. The
 * next button checks the activity, then the input, then calls presenter.upload. The callback
 * writes the text fields and the uploaded image into the shared params and posts a NextStepEvent.
 * photoPicker is created in initView and its temp directory is cleared in onDestroy.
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
import com.soltebex.sports_medicine.group.event.NextStepEvent;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Company
 */
public class AddGroupFragment5 extends BaseMvpFragment<AddGroupPresenter> implements CategoryContract.CategoryView{

    @Override
    protected AddGroupPresenter createPresenter(){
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
     * The name is put under "key_1". The bundle later reaches presenter.readArguments through
     * initArguments.
     */
    public static AddGroupFragment5 newInstance(String name) {
        AddGroupFragment5 fragment = new AddGroupFragment5();
        Bundle args = new Bundle();
        args.putString("key_1", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // The presenter must already exist here, because the bundle is handed straight to it.
        presenter.readArguments(args);
    }

    /**
     * Null until initView runs. Clicks, onActivityResult and onDestroy all dereference it.
     */
    private ImagePicker photoPicker;

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment5;
    }

    protected AddGroupPresenter buildPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    @Override
    public void initView() {
        tab.setMiddleMsg(presenter.getName());
        photoPicker = new ImagePicker(getActivity());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_photo, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // 20 is both the picker request code and the key checked in the presenter's image
                // map. 0.6f is passed as the crop ratio.
                photoPicker.pickCroppedImageWithRatio(20, 0.6f);
                break;
            case R.id.btn_next:
                // The activity check comes first, then input validation. Upload starts only when
                // both return true.
                if (!presenter.checkAddGroupActivity()) return;
                if (!isInputValid()) return;

                // The params are filled only inside the upload callback, so no NextStepEvent is
                // posted until upload hands back its image map.
                presenter.upload(images -> saveCompanyInfo(images));
                break;
        }
    }

    /**
     * Save company information
     */
    private void saveCompanyInfo(Map<Integer, String> images) {
        Map<String, Object> params = presenter.getParams();
        params.put("companyName", getText(et1));
        params.put("companyAddress", getText(et2));
        params.put("companyPhone", getText(et3));
        // Takes the value that upload returned for key 20, not the local path stored by
        // onPhotoPicked.
        params.put("companyAvatar", images.get(20));
        EventBus.getDefault().post(new NextStepEvent());
    }

    private boolean isInputValid() {
        String name = getText(et1);
        String address = getText(et2);
        String phone = getText(et3);
        // This map is filled by onPhotoPicked through presenter.putImagePath.
        Map<Integer, String> images = presenter.getImagePaths();
        // Checks run in order and stop at the first failure. With both name and photo missing,
        // only the name toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写企业名称");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写企业地址");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写联系电话");
            return false;
        }
        if (!images.containsKey(20)) {
            ToastUtils.show("请选择营业执照照片");
            return false;
        }

        // Length limits apply only to the name and address. The phone is only checked for being
        // non-empty.
        return presenter.validateLength(name,"企业名称")
                && presenter.validateLength(address,"企业地址");
    }

    @Override
    public void onActivityResult(int code, int rst, Intent intent) {
        super.onActivityResult(code, rst, intent);
        // The picker decides whether the result belongs to it. Any request it reports is passed on
        // to onPhotoPicked.
        photoPicker.onActivityResult(code, rst, intent, (request, files) -> onPhotoPicked(request, files));
    }

    private void onPhotoPicked(int request, List<String> files) {
        // Other request codes are ignored. Only the first returned path is stored for display and
        // shown.
        if (request == 20) {
            presenter.putImagePath(request, files);
            Glide.with(getActivity())
                    .load(new File(files.get(0)))
                    .into(ivPhoto);
        }
    }

    @Override
    public void onDestroy() {
        // The picker's temp files are removed before the fragment's own teardown.
        photoPicker.clearTempDir();
        super.onDestroy();
    }
}
