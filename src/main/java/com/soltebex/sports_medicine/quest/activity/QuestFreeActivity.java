/*
 * Lets the user compose a question with text, up to three images, a category picked on another
 * screen, and optionally an expert passed in by the caller. Pressing the title bar's right text
 * checks that a category and text are present. It then uploads any images, turns the returned URLs
 * into a JSON string and posts the question with it. Image and category picks both come back
 * through onActivityResult, told apart by request codes 200 and 100. The picker's temporary files
 * are cleared when the screen is destroyed.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.quest.adapter.ImagePickAdapter;
import com.soltebex.sports_medicine.quest.model.QuestCate;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.listener.UploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.DensityUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.util.ArrayList;
import java.util.List;

public class QuestFreeActivity extends BaseTxTitleActivity {
    /**
     * Caps the attached images; the pick button asks only for the slots that remain.
     */
    final int maxImages = 3;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_pick)
    ImageView ivPick;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.cb_expert)
    CheckBox cbExpert;
    @BindView(R.id.iv_expert)
    ImageView ivExpert;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.cl_expert)
    ConstraintLayout clExpert;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;

    private ImagePicker imagePicker;
    private ImagePickAdapter imageAdapter;
    /**
     * When set, the expert row is shown, its checkbox is locked on, and its id is sent with the
     * question instead of -1.
     */
    private Expert expert;
    /**
     * Null until a category comes back from QuestCateActivity, and validateInput blocks posting
     * until then.
     */
    private QuestCate cate;
    /**
     * Holds the text as it was when validation ran, even if the user edits it during the upload.
     */
    private String content;

    public static void start(Context context, Expert expert) {
        context.startActivity(new Intent(context, QuestFreeActivity.class).putExtra("key_1", expert));
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        expert = intent.getParcelableExtra("key_1");
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_expert_q_free;
    }

    @Override
    public void initView() {
        setTitleColor(ContextCompat.getColor(this, R.color.text_green));
        setRightTextColor(ContextCompat.getColor(this, R.color.text_green));
        // Validation must come first, because it stores content and ensures cate is non-null, and
        // postQuestion reads both.
        setRightText("发表", v -> {
            if (validateInput()) {
                uploadAndSubmit();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a running count against 200, so 57 characters gives 57/200; this watcher
                // only displays the number and does not limit input.
                int length = s.toString().length();
                String count = length + "/200";
                tvCount.setText(count);
            }
        });
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        int space = DensityUtils.dp2px(this, 4F);
        // Spaces the three-column grid with 4dp converted to pixels, with no spacing at the outer
        // edges.
        rvImg.addItemDecoration(new MediaGridInset(3, space, false));
        // adapter
        imageAdapter = new ImagePickAdapter(new ArrayList());
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside an item removes that image, which frees a slot for
                // picking again.
                if (view.getId() == R.id.iv_delete) {
                    imageAdapter.remove(position);
                }
            }
        });

        rvImg.setAdapter(imageAdapter);

        // Without an expert the row keeps its layout visibility and the question is sent with
        // expert id -1.
        if (expert != null) {
            clExpert.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(this, expert.getAvatar(), ivExpert);
            tvExpertName.setText(expert.getName());
            cbExpert.setChecked(true);
            cbExpert.setClickable(false);
        }
    }

    @Override
    public void initData() {
        imagePicker = new ImagePicker(this);
    }

    @Override
    protected String getTitleText() {
        return "提问";
    }

    @OnClick({R.id.iv_pick, R.id.ll_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pick:
                // Example: with one image already added, the picker is asked for at most 2 more
                // under request code 200.
                int size = imageAdapter.getData().size();
                if (size >= maxImages) {
                    toast("最多可添加" + maxImages + "张图片");
                } else {
                    imagePicker.pickImages(maxImages - size, 200);
                }
                break;
            case R.id.ll_cate:
                // Request code 100 is matched in onActivityResult to read the chosen category.
                startActivityForResult(new Intent(this, QuestCateActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps any category chosen earlier.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // picked a cate
            cate = data.getParcelableExtra("cate");
            if (cate != null) {
                tvCate.setText(cate.getName());
            }
        }

        // Every result, the category one included, goes to the picker; addPickedImages ignores
        // anything not tagged 200.
        imagePicker.onActivityResult(requestCode, resultCode, data, (requestCode1, images1) -> addPickedImages(requestCode1, images1));
    }

    private void addPickedImages(int requestCode, List imgs) {
        if (requestCode == 200) {
            // A null or empty selection adds nothing.
            if (imgs != null && imgs.size() > 0) {
                imageAdapter.addData(imgs);
            }
        }
    }

    @Override
    protected void onDestroy() {
        imagePicker.clearTempDir();
        super.onDestroy();
    }

    private boolean validateInput() {
        if (cate == null) {
            toast("请先选择问答分类");
            return false;
        }
        // Stored for postQuestion; only emptiness is checked, so text made of spaces passes.
        content = etInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请输入提问内容");
            return false;
        }
        return true;
    }

    private void uploadAndSubmit() {
        List<String> picList = imageAdapter.getData();
        // With images, posting waits for the upload to finish; without any, the question is posted
        // at once with null image data.
        if (picList.size() > 0) {
            ProgressUtils.showProgressDialog(this, "图片上传中...");
            FileUploader.uploadFiles(picList, new UploadCallback() {
                @Override
                public void onSuccess(TxMultiFileResult result) {
                    ProgressUtils.dismissProgressDialog();
                    ToastUtils.show("上传成功");
                    // The list of uploaded URLs is serialized to one JSON string and sent as the
                    // image field.
                    List<String> urls = result.getResult();
                    String jsonStr = JsonUtils.toJson(urls);
                    postQuestion(jsonStr);
                }

                @Override
                public void onError(TxException e) {
                    ProgressUtils.dismissProgressDialog();
                    // A failed upload only shows a message; nothing is posted and the form stays
                    // filled, so the user can press again.
                    ToastUtils.show("上传失败");
                }

                @Override
                public void onProgress(int progress, long total) {
                }
            });
        } else {
            postQuestion((String) null);
        }

    }

    private void postQuestion(String imgUrls) {
        // Sends -1 as the expert id when the screen was opened without an expert.
        int expertId = expert != null ? expert.getId() : -1;
        // cate is non-null here because validateInput ran first; its name and its id are both
        // sent.
        addCallList(QuestApi2.postQuest(cate.getName(), content, cate.getId(), expertId, imgUrls, new HttpCallback(this) {
            @Override
            public void onSuccess(Object result) {
                onPostResult((HttpResult) result);
            }

            @Override
            public void onError(TxException e) {
            }

            public void onPostResult(HttpResult result) {
                // On success the screen closes; onError is empty, so a failure leaves the screen
                // open with the input kept.
                toast("提问成功");
                finish();
            }
        }));
    }
}
