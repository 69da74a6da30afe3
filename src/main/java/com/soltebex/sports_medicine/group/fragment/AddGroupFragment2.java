/*
 * Second step of creating a group: the user picks a cover image and a logo, enters a name and a
 * slogan, and chooses a category from a popup. Picked images come back through onActivityResult to
 * onImagesPicked, which hands the paths to the presenter and previews the first one. Throughout,
 * request code 18 is the cover and 19 the logo. On next, checkAddGroupActivity and checkInput must
 * pass before the presenter's upload runs, and its callback submitGroup fills the presenter's
 * params map and posts a GroupPlaceholder event.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.sports_medicine.group.event.GroupPlaceholder;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.view.CategoryPopup;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AddGroupFragment2 extends BaseMvpFragment implements CategoryContract.CategoryView {
    @BindView(R.id.tab)
    CreatGroupTab tab;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.et1)
    CleanableEditText et1;
    @BindView(R.id.et2)
    CleanableEditText et2;
    @BindView(R.id.et3)
    TextView et3;

    /**
     * Created in initView and cleared in onDestroy, so its temp directory lasts as long as the
     * fragment.
     */
    private ImagePicker imagePicker;
    private CategoryPopup categoryPicker;
    /**
     * Set only by onCategorySelected, so it stays 0 until a category is picked.
     */
    private int questGroupId;

    public static AddGroupFragment2 newInstance(String type) {
        AddGroupFragment2 fragment = new AddGroupFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("key_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The type that newInstance stored under key_1 goes to the presenter through readArguments
        // and is not kept in this fragment.
        super.initArguments(arguments);
        ((AddGroupPresenter) presenter).readArguments(arguments);
    }

    @Override
    public void initView() {
        imagePicker = new ImagePicker(getActivity());
        tab.setMiddleMsg(((AddGroupPresenter) presenter).getName());
        categoryPicker = new CategoryPopup(getActivity());
    }

    @OnClick({R.id.iv_bg, R.id.iv_logo, R.id.ll3, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                imagePicker.pickCroppedImage(18);
                break;
            case R.id.iv_logo:
                imagePicker.pickSquareImage(19);
                break;
            // The picker is not opened directly: the presenter calls showCategoryPicker with the
            // categories once loadCategories has them.
            case R.id.ll3:
                KeyboardUtils.hide(getActivity());
                ((AddGroupPresenter) presenter).loadCategories(this::showCategoryPicker);
                break;
            case R.id.btn_next:
                if (((AddGroupPresenter) presenter).checkAddGroupActivity() && checkInput()) {
                    ((AddGroupPresenter) presenter).upload(this::submitGroup);
                }
                break;
        }

    }

    private void showCategoryPicker(List<Category> categories) {
        categoryPicker.showWithCategories(categories, this::onCategorySelected);
    }

    /**
     * The category name is shown; submitGroup later sends its id as questGroupId.
     */
    private void onCategorySelected(int index, List<Category> categories) {
        et3.setText(categories.get(index).getName());
        questGroupId = categories.get(index).getId();
    }


    /**
     * Runs as the upload callback. imgPaths is keyed by the same request codes, so 19 fills avatar
     * and 18 fills imgs. The event is posted only after all five params are written.
     */
    private void submitGroup(Map<Integer, String> imgPaths) {
        Map<String, String> params = ((AddGroupPresenter) presenter).getParams();
        params.put("avatar", imgPaths.get(19));
        params.put("imgs", imgPaths.get(18));
        params.put("name", getText(et1));
        params.put("slogan", getText(et2));
        params.put("questGroupId", String.valueOf(questGroupId));
        EventBus.getDefault().post(new GroupPlaceholder());
    }

    /**
     * Stops at the first failure with a single toast, checking in this order: logo (19), cover
     * (18), name, slogan, category, then the presenter's length checks on name and slogan. The
     * category check reads et3's text, which onCategorySelected sets together with questGroupId.
     */
    private boolean checkInput() {
        String name = getText(et1);
        String slogan = getText(et2);
        String category = getText(et3);
        Map<Integer, String> imgPaths = ((AddGroupPresenter) presenter).getImagePaths();
        if (!imgPaths.containsKey(19)) {
            ToastUtils.show("请选择logo照片");
            return false;
        }
        if (!imgPaths.containsKey(18)) {
            ToastUtils.show("请选择封面照片");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写名称");
            return false;
        }
        if (TextUtils.isEmpty(slogan)) {
            ToastUtils.show("请填写口号");
            return false;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtils.show("请选项分类");
            return false;
        }
        if (!((AddGroupPresenter) presenter).validateLength(name, "名称")) return false;
        if (!((AddGroupPresenter) presenter).validateLength(slogan, "口号")) return false;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data, this::onImagesPicked);
    }

    /**
     * The whole list goes to the presenter under its request code, where checkInput and upload
     * later look it up, but only the first path is previewed. A code other than 18 or 19 is stored
     * without a preview.
     */
    private void onImagesPicked(int requestCode, List<String> imgPaths) {
        Log.e("------", JsonUtils.toJson(imgPaths));
        ((AddGroupPresenter) presenter).putImagePath(requestCode, imgPaths);
        File file = new File(imgPaths.get(0));
        if (requestCode == 18) {
            Glide.with(getActivity()).load(file).into(ivBg);
        } else if (requestCode == 19) {
            Glide.with(getActivity()).load(file).into(ivLogo);
        }
    }

    protected AddGroupPresenter newPresenter() {
        return new AddGroupPresenter(getActivity(), this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onDestroy() {
        // The picker's temp directory is cleared before the base class runs its own teardown.
        imagePicker.clearTempDir();
        super.onDestroy();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.group_add_fragment2;
    }

    @Override
    public void initData() {

    }
}
