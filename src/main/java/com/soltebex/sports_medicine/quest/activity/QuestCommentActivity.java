/*
 * Shows one question with its author, time, text and images, and lets the user post a text reply
 * with up to three pictures. Images come from ImagePicker and go into ImagePickAdapter, whose
 * delete icon removes them. The right-hand title button checks the text and uploads any images
 * through FileUploader. It then sends the reply with the returned URLs as a JSON array, or null
 * when there are no images. A successful reply posts CommentPostedEvent on EventBus and closes the
 * screen.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.common.utils.ImagePicker;
import com.soltebex.sports_medicine.quest.adapter.ImagePickAdapter;
import com.soltebex.sports_medicine.quest.event.CommentPostedEvent;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.listener.UploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.DensityUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestCommentActivity extends BaseTxTitleActivity {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.ngv_img) NineGridView ngvImg;
    @BindView(R.id.civ_header) ImageView civHeader;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.rv_comment) RecyclerView rvComment;

    /**
     * The cap on attached images. With one image already chosen, onViewClicked asks the picker for
     * 3 - 1 = 2 more.
     */
    final int maxImageCount = 3;
    private Quest quest;
    private ImagePicker imagePicker;
    private ImagePickAdapter imageAdapter;
    /**
     * Set by validateComment and read later by submitComment, so it holds the trimmed text of the
     * last send that passed validation.
     */
    private String commentText;


    /**
     * The question travels under "key_1", which getIntentData reads back with getParcelableExtra,
     * so both keys must match.
     */
    public static void start(Context context, Quest quest) {
        context.startActivity(new Intent(context, QuestCommentActivity.class).putExtra("key_1", quest));
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_quest_comment;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.quest_send_comment);
    }


    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // initView reads quest at once, so the extra is required and this must run before
        // initView.
        quest = intent.getParcelableExtra("key_1");
    }

    @Override
    public void initView() {
        // Validation runs first, so commentText is set before any upload or submit reads it.
        setRightText("发送", v -> {
            if (validateComment()) uploadImagesAndSubmit();
        });
        ImageLoader.displayWithPlaceholderOnly(this, quest.getAvatar(), R.mipmap.avatar, civHeader);
        tvName.setText(quest.getUserName());
        tvTime.setText(quest.getTime());
        tvContent.setText(quest.getContent());
        // The question's stored image string becomes a list of strings, then ImageInfo entries for
        // the nine-grid view.
        List<String> imgList = Quest.getImgList(quest.getImgs());
        List<ImageInfo> imageInfo = Quest.getImageInfo(imgList);
        ngvImg.setAdapter(new NineGridViewClickAdapter(this, imageInfo));

        rvComment.setLayoutManager(new GridLayoutManager(this, 3));
        int spacing = DensityUtils.dpToPx(this, 4.0F);
        // Three columns with 4 dp spacing converted to pixels. The first argument matches the
        // GridLayoutManager span of 3.
        rvComment.addItemDecoration(new MediaGridInset(3, spacing, false));
        imageAdapter = new ImagePickAdapter(new ArrayList<>());
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside an item removes that item. Other child clicks do
                // nothing.
                if (view.getId() == R.id.iv_delete) {
                    imageAdapter.remove(position);
                }
            }
        });
        rvComment.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {
        // This is the only place the picker is created, so onViewClicked, onActivityResult and
        // onDestroy all depend on initData having run.
        imagePicker = new ImagePicker(this);
    }

    @OnClick(R.id.iv_album)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_album) {
            // With 3 images chosen the limit toast appears. With 0 chosen the picker may return up
            // to 3.
            int size = imageAdapter.getData().size();
            if (size >= maxImageCount) {
                toast("最多可添加" + maxImageCount + "张图片");
            } else {
                // 100 is the request code. onImagesPicked adds images only when it gets this same
                // value back.
                imagePicker.pickImages(maxImageCount - size, 100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the picker, with onImagesPicked as the callback for picked
        // images.
        imagePicker.onActivityResult(requestCode, resultCode, data, this::onImagesPicked);
    }

    private void onImagesPicked(int position, List images) {
        if (position == 100) {
            // Picked images are added after those already chosen, so the adapter's order is the
            // upload order.
            imageAdapter.addData(images);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's temporary files before the base class handles destruction.
        imagePicker.clearTempDir();
        super.onDestroy();
    }

    private boolean validateComment() {
        commentText = etContent.getText().toString().trim();
        // Because of the trim, text made only of spaces counts as empty.
        if (TextUtils.isEmpty(commentText)) {
            toast("请填写评论内容");
            return false;
        } else return true;
    }

    private void uploadImagesAndSubmit() {
        List<String> data = imageAdapter.getData();
        // Uploads only when at least one image is attached. The reply is sent only after the
        // upload succeeds, while an upload error shows a toast and sends nothing.
        if (data.size() > 0) {
            FileUploader.upload(data, new UploadCallback() {
                @Override
                public void onSuccess(TxMultiFileResult result) {
                    ToastUtils.show("上传成功");
                    // The returned URL list is turned into JSON and passed as the last text
                    // argument of the reply.
                    List<String> urls = result.getResult();
                    submitComment(JsonUtils.toJson(urls));
                }

                @Override
                public void onProgress(int progress, long totalSize) {

                }

                @Override
                public void onError(TxException e) {
                    ToastUtils.show("上传失败");
                }
            });
        } else {
            // With no images, the reply is sent with a null image argument.
            submitComment((String) null);
        }
    }

    private void submitComment(String content) {
        // Sends the question id, the validated text, a fixed "1", three nulls and the image JSON,
        // in the order submitReply takes them.
        addCallList(QuestApi2.submitReply(quest.getId(), commentText, "1", null, null, null, content, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                toast("评论成功");
                // Subscribers hear about the new reply before this screen finishes.
                EventBus.getDefault().post(new CommentPostedEvent());
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }
}
