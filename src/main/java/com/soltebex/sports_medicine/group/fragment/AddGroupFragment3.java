/*
 * Third step of creating a group: collects a contact person's name, phone and ID card number, plus
 * front and back ID card photos. Photos use request code 20 for the front (image1) and 21 for the
 * back (image2). They return through onActivityResult to onImagesPicked and are stored in the
 * presenter. On next, checkAddGroupActivity and checkInput must pass before the presenter's upload
 * runs, and its callback submitGroup writes the five person fields into the presenter's params map
 * and posts a GroupPlaceholder event.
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
import com.soltebex.sports_medicine.group.event.GroupPlaceholder;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AddGroupFragment3 extends BaseMvpFragment implements CategoryContract.CategoryView {

    @BindView(R.id.tab)
    CreatGroupTab tab;
    @BindView(R.id.image1)
    ImageView iv1;
    @BindView(R.id.image2)
    ImageView iv2;
    @BindView(R.id.et1)
    CleanableEditText et1;
    @BindView(R.id.et2)
    CleanableEditText et2;
    @BindView(R.id.et3)
    CleanableEditText et3;

    /**
     * Comes from key_1, which newInstance sets, and is used only as the tab's middle text.
     */
    private String groupType;
    private ImagePicker imagePicker;

    public static AddGroupFragment3 newInstance(String groupType) {
        AddGroupFragment3 fragment = new AddGroupFragment3();
        Bundle bundle = new Bundle();
        bundle.putString("key_1", groupType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        groupType = arguments.getString("key_1");
    }

    @Override
    public void initView() {
        imagePicker = new ImagePicker(getActivity());
        tab.setMiddleMsg(groupType);
    }

    @OnClick({R.id.image1, R.id.image2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image1:
                imagePicker.pickCroppedImage(20);
                break;
            case R.id.image2:
                imagePicker.pickCroppedImage(21);
                break;
            case R.id.btn_next:
                // The && short-circuits, so checkInput's toasts appear only once
                // checkAddGroupActivity has passed, and the upload starts only when both pass.
                if (((AddGroupPresenter) presenter).checkAddGroupActivity() && checkInput()) {
                    ((AddGroupPresenter) presenter).upload(this::submitGroup);
                }
                break;
        }

    }

    /**
     * Runs as the upload callback. The map is keyed by request code, so 20 gives personCardFront
     * and 21 gives personCardBack. The event is posted only after all five params are set.
     */
    private void submitGroup(Map<Integer, String> imgPaths) {
        Map<String, String> params = ((AddGroupPresenter) presenter).getParams();
        params.put("personName", getText(et1));
        params.put("personPhone", getText(et2));
        params.put("personCard", getText(et3));
        params.put("personCardFront", imgPaths.get(20));
        params.put("personCardBack", imgPaths.get(21));
        EventBus.getDefault().post(new GroupPlaceholder());
    }

    /**
     * Stops at the first failure: empty name, phone and ID number are checked first, then the two
     * photos. Only after that do InputValidator's format checks run for name, phone and ID number,
     * and any one of them returning false blocks next.
     */
    private boolean checkInput() {
        String name = getText(et1);
        String phone = getText(et2);
        String idCard = getText(et3);
        Map<Integer, String> imgPaths = ((AddGroupPresenter) presenter).getImagePaths();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请填写身份证号");
            return false;
        }
        if (!imgPaths.containsKey(20)) {
            ToastUtils.show("请选择身份证正面照");
            return false;
        }
        if (!imgPaths.containsKey(21)) {
            ToastUtils.show("请选择身份证反面照");
            return false;
        }
        if (!InputValidator.getInstance().checkName(getActivity(), name)) return false;
        if (!InputValidator.getInstance().checkPhone(getActivity(), phone)) return false;
        if (!InputValidator.getInstance().checkIdCard(getActivity(), idCard)) return false;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker receives every activity result and reports picked paths to onImagesPicked
        // along with the request code.
        imagePicker.onActivityResult(requestCode, resultCode, data, this::onImagesPicked);
    }

    /**
     * The whole list is stored under its request code for checkInput and upload, but only its
     * first path is previewed. Codes other than 20 and 21 are stored without a preview.
     */
    private void onImagesPicked(int requestCode, List<String> imgPaths) {
        ((AddGroupPresenter) presenter).putImagePath(requestCode, imgPaths);
        File file = new File(imgPaths.get(0));
        if (requestCode == 20) {
            Glide.with(getActivity()).load(file).into(iv1);
        } else if (requestCode == 21) {
            Glide.with(getActivity()).load(file).into(iv2);
        }
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment3;
    }

    protected AddGroupPresenter newPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // The picker's temp directory is cleared before the base class is destroyed.
        imagePicker.clearTempDir();
        super.onDestroy();
    }
}
