package com.soltebex.sports_medicine.personal.expert.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.message.model2.MessageModel;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.upload.FileUploadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxMultiFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class EditArticleActivity extends BaseTxTitleActivity {

    @BindView(R.id.editor)
    RichEditor mEditor;

    @BindView(R.id.action_insert_image)
    ImageButton actionInsertImage;
    @BindView(R.id.action_undo)
    ImageButton actionUndo;
    @BindView(R.id.action_redo)
    ImageButton actionRedo;
    @BindView(R.id.action_bold)
    ImageButton actionBold;
    @BindView(R.id.action_italic)
    ImageButton actionItalic;
    @BindView(R.id.action_subscript)
    ImageButton actionSubscript;
    @BindView(R.id.action_superscript)
    ImageButton actionSuperscript;
    @BindView(R.id.action_strikethrough)
    ImageButton actionStrikethrough;
    @BindView(R.id.action_underline)
    ImageButton actionUnderline;
    @BindView(R.id.action_heading1)
    ImageButton actionHeading1;
    @BindView(R.id.action_heading2)
    ImageButton actionHeading2;
    @BindView(R.id.action_heading3)
    ImageButton actionHeading3;
    @BindView(R.id.action_heading4)
    ImageButton actionHeading4;
    @BindView(R.id.action_heading5)
    ImageButton actionHeading5;
    @BindView(R.id.action_heading6)
    ImageButton actionHeading6;
    @BindView(R.id.action_txt_color)
    ImageButton actionTxtColor;
    @BindView(R.id.action_bg_color)
    ImageButton actionBgColor;
    @BindView(R.id.action_indent)
    ImageButton actionIndent;
    @BindView(R.id.action_outdent)
    ImageButton actionOutdent;
    @BindView(R.id.action_align_left)
    ImageButton actionAlignLeft;
    @BindView(R.id.action_align_center)
    ImageButton actionAlignCenter;
    @BindView(R.id.action_align_right)
    ImageButton actionAlignRight;
    @BindView(R.id.action_insert_bullets)
    ImageButton actionInsertBullets;
    @BindView(R.id.action_insert_numbers)
    ImageButton actionInsertNumbers;
    @BindView(R.id.action_blockquote)
    ImageButton actionBlockquote;
    @BindView(R.id.action_insert_link)
    ImageButton actionInsertLink;
    @BindView(R.id.action_insert_checkbox)
    ImageButton actionInsertCheckbox;
    @BindView(R.id.et_behind)
    EditText etBehind;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;

    private List<String> imagePaths = new ArrayList<>();
    private String htmlContent = "";
    /**
     * Limit passed to the picker for each pick; imagePaths keeps growing across picks, so the
     * total can go above it.
     */
    private int maxImageCount = 9;
    /**
     * Holds only the files from the latest pick; it is cleared before each new result is copied
     * in.
     */
    private List<AlbumFile> selectedFiles = new ArrayList<>();

    public static void start(Context context, String htmlContent) {
        Intent intent = new Intent(context, EditArticleActivity.class);
        // initData reads this extra back under the same key.
        intent.putExtra("key_1", htmlContent);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_edit_article;
    }

    @Override
    public void initView() {

        initPublishAction();

        mEditor.setEditorFontSize(20);
        mEditor.setEditorFontColor(ContextCompat.getColor(this, R.color.main_text_color));
        mEditor.setPlaceholder("请输入专栏内容");
        // Styling comes from a stylesheet in the app's assets, loaded into the editor's web
        // content.
        mEditor.loadCSS("file:///android_asset/web_adapter.css");

        // Touching the editor shows the formatting toolbar; returning false lets the editor still
        // handle the touch itself.
        mEditor.setOnTouchListener((v, event) -> {
            hsv.setVisibility(View.VISIBLE);
            mEditor.setFocusableInTouchMode(true);
            return false;
        });

    }

    @Override
    public void initData() {

        htmlContent = getIntent().getStringExtra("key_1");
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the editor keeps
        // its placeholder.
        if (!TextUtils.isEmpty(htmlContent)) {
            mEditor.setHtml(htmlContent);
        }
    }

    private void initPublishAction() {

        setRightTextColor(Color.BLACK);
        setRightText("发表", v -> {


            // getHtml can be null or empty before anything is typed; both become "", which
            // validation then rejects.
            String s = TextUtils.isEmpty(mEditor.getHtml()) ? "" : mEditor.getHtml();
            // Only the trimmed text is validated; the untrimmed HTML is what gets published.
            boolean b = validateContent(s.trim());
            if (!b) {
                return;
            }

            // drop images that were removed from the editor content
            if (imagePaths.size() > 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (!s.contains(imagePaths.get(i))) {
                        imagePaths.remove(i);
                        i--;
                    }
                }
            }

            // The pruned list is the imagePaths field itself, so paths removed here stay removed
            // for later publishes.
            publishContent(imagePaths, s);


        });
    }

    @OnClick({R.id.action_align_center, R.id.action_align_left, R.id.action_align_right, R.id.action_bg_color, R.id.action_blockquote, R.id.action_bold, R.id.action_heading1, R.id.action_heading2, R.id.action_heading3, R.id.action_heading4, R.id.action_heading5, R.id.action_heading6, R.id.action_indent, R.id.action_insert_bullets, R.id.action_insert_checkbox, R.id.action_insert_image, R.id.action_insert_link, R.id.action_insert_numbers, R.id.action_italic, R.id.action_outdent, R.id.action_redo, R.id.action_strikethrough, R.id.action_subscript, R.id.action_superscript, R.id.action_txt_color, R.id.action_underline, R.id.action_undo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_align_center:
                mEditor.setAlignCenter();
                break;
            case R.id.action_align_left:
                mEditor.setAlignLeft();
                break;
            case R.id.action_align_right:
                mEditor.setAlignRight();
                break;
            case R.id.action_bg_color:
                // colorToggled is shared with the text-colour button; each press here alternates
                // between a yellow highlight and transparent.
                mEditor.setTextBackgroundColor(colorToggled ? Color.TRANSPARENT : Color.YELLOW);
                colorToggled = !colorToggled;
                break;
            case R.id.action_blockquote:
                mEditor.setBlockquote();
                break;
            case R.id.action_bold:
                mEditor.setBold();
                break;
            case R.id.action_heading1:
                mEditor.setHeading(1);
                break;
            case R.id.action_heading2:
                mEditor.setHeading(2);
                break;
            case R.id.action_heading3:
                mEditor.setHeading(3);
                break;
            case R.id.action_heading4:
                mEditor.setHeading(4);
                break;
            case R.id.action_heading5:
                mEditor.setHeading(5);
                break;
            case R.id.action_heading6:
                mEditor.setHeading(6);
                break;
            case R.id.action_indent:
                mEditor.setIndent();
                break;
            case R.id.action_insert_bullets:
                mEditor.setBullets();
                break;
            case R.id.action_insert_checkbox:
                mEditor.insertTodo();
                break;
            case R.id.action_insert_image:
                pickImages();
                break;
            case R.id.action_insert_link:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请输入超链接");
                EditText et = new EditText(this);
                builder.setView(et);

                // The typed text becomes the link URL, and the title is always "wasabeef".
                builder.setPositiveButton("确认", (dialog, which) -> mEditor.insertLink(et.getText().toString(), "wasabeef"));
                builder.setNegativeButton("取消", EditArticleActivity::dismissDialog);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                break;
            case R.id.action_insert_numbers:
                mEditor.setNumbers();
                break;
            case R.id.action_italic:
                mEditor.setItalic();
                break;
            case R.id.action_outdent:
                mEditor.setOutdent();
                break;
            case R.id.action_redo:
                mEditor.redo();
                break;
            case R.id.action_strikethrough:
                mEditor.setStrikeThrough();
                break;
            case R.id.action_subscript:
                mEditor.setSubscript();
                break;
            case R.id.action_superscript:
                mEditor.setSuperscript();
                break;
            case R.id.action_txt_color:
                // Alternates red and black, reading and flipping the same flag as the
                // background-colour button.
                mEditor.setTextColor(colorToggled ? Color.BLACK : Color.RED);
                colorToggled = !colorToggled;
                break;
            case R.id.action_underline:
                mEditor.setUnderline();
                break;
            case R.id.action_undo:
                mEditor.undo();
                break;
            default:
                break;
        }
    }


    /**
     * False means the next colour press applies a colour (red or yellow); true means it resets
     * (black or transparent).
     */
    boolean colorToggled = false;

    /**
     * Used as the negative button's listener; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows the progress dialog first. With images, it publishes asynchronously once the upload
     * callback fires in replaceLocalPaths; without them, it publishes at once.
     */
    public void publishContent(List<String> imagePaths, String contentHtml) {

        ProgressUtils.showProgressDialog(this, "发表中");

        if (imagePaths.size() > 0) {
            uploadImages(imagePaths, uploadUrls -> replaceLocalPaths(imagePaths, contentHtml, uploadUrls));
        } else {
            publish(contentHtml);
        }
    }

    private void replaceLocalPaths(List<String> imagePaths, String content, List<String> uploadUrls) {

        if (uploadUrls.size() == imagePaths.size()) {

            String refinedContent = content;
            for (int i = 0; i < imagePaths.size(); i++) {

                // The check runs on the original content while the replacements build on
                // refinedContent; String.replace swaps every occurrence of the path.
                if (content.contains("file://" + imagePaths.get(i))) {

                    refinedContent = refinedContent.replace("file://" + imagePaths.get(i), uploadUrls.get(i));
                }
            }

            publish(refinedContent);

        } else {
            ProgressUtils.dismissProgressDialog();
            toast("发表失败");
        }

    }

    private void publish(String content) {
        Logger.log("文本内容:" + content);
        // The returned call is registered through addCallList, and the outcome arrives in the
        // callback below.
        addCallList(MainApi.deleteRecord(content, new HttpCallback(this) {
            @Override
            public void onSuccess(Object o) {
                handlePublishResult((HttpResult) o);
            }

            public void handlePublishResult(HttpResult httpResult) {
                ProgressUtils.dismissProgressDialog();
                EditArticleActivity.this.toast("发表成功");

                // Subscribers on the default EventBus are notified with an empty MessageModel
                // before this screen finishes.
                EventBus.getDefault().post(new MessageModel());
                EditArticleActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {
                ProgressUtils.dismissProgressDialog();
                EditArticleActivity.this.toast("发表失败");
            }
        }));
    }


    /**
     * Length counts the HTML's UTF-16 chars, markup included, so tags count toward both the 3 and
     * the 20000 limits.
     */
    private boolean validateContent(String text) {


        // The caller always passes a trimmed, non-null string, so this branch is taken exactly
        // when it is empty.
        if (TextUtils.isEmpty(text) && text.equals("")) {

            toast("内容不能为空哦");
            return false;
        }

        if (text.length() < 3) {

            toast("内容不少于3个字");
            return false;
        }
        if (text.length() > 20000) {
            toast("内容应不多于20000个字");
            return false;
        }

        return true;
    }

    private void pickImages() {

        // Multi-choice picker with 4 columns, up to maxImageCount images and the camera allowed.
        // Items removed by the size filter are hidden, results go to onImagesSelected, and a
        // cancel is ignored.
        Album.image(this).multipleChoice().columnCount(4).selectCount(maxImageCount).camera(true).filterSize(aLong -> isUnderSizeLimit(aLong)).afterFilterVisibility(false).onResult(albumFiles -> this.onImagesSelected(albumFiles)).onCancel(s -> noOp(s)).start();
    }

    private static void noOp(String s) {

    }

    private static boolean isUnderSizeLimit(Long size) {

        // True for sizes below 20 * 1024 = 20480; the picker's size filter receives this result
        // for each file.
        return size < 20 * 1024;
    }

    private void onImagesSelected(ArrayList<AlbumFile> albumFiles) {

        // Clearing first keeps selectedFiles equal to the latest pick, while imagePaths keeps the
        // paths from earlier picks.
        selectedFiles.clear();
        selectedFiles.addAll(albumFiles);
        handleAlbumFiles(selectedFiles);

    }

    private void handleAlbumFiles(List<AlbumFile> albumFiles) {

        if (null != albumFiles) {
            if (albumFiles.size() > 0) {
                for (int i = 0; i < albumFiles.size(); i++) {
                    imagePaths.add(albumFiles.get(i).getPath());
                    mEditor.insertImage("file://" + albumFiles.get(i).getPath(), "dachshund");
                }
            } else {
                ToastUtils.show("未获取到图片");
            }
        } else {
            ToastUtils.show("获取图片出错");
        }
    }


    private void uploadImages(List<String> imagePaths, UploadCallback uploadCallback) {

        // An empty list skips the network and reports an empty URL list straight away.
        if (imagePaths.isEmpty()) {
            if (null != uploadCallback) {
                uploadCallback.onUploadSuccess(new ArrayList<>());
            }
            return;
        }


        FileUploader.upload(imagePaths, new FileUploadCallback() {
            @Override
            public void onProgress(int i, long l) {
                Logger.log("-------------" + i);
            }

            @Override
            public void onSuccess(TxMultiFileResult txMultiFileResult) {
                Logger.log("-------------" + JsonUtils.toJson(txMultiFileResult));
                if (null != uploadCallback) {
                    // The result list is what replaceLocalPaths compares against imagePaths by
                    // size and position.
                    uploadCallback.onUploadSuccess(txMultiFileResult.getResult());
                }
            }

            @Override
            public void onError(TxException e) {
                Logger.log("-------------" + e.getDetailMessage());

                // On failure the callback is not called, so publishing stops after the dialog is
                // dismissed and the toast is shown.
                ProgressUtils.dismissProgressDialog();
                ToastUtils.show("上传失败，网络请求超时~");
            }
        });


    }

    @Override
    protected String getTitleText() {
        return "专栏";
    }

    /**
     * Receives the uploaded image URLs, in the order the uploader returns them.
     */
    interface UploadCallback {
        void onUploadSuccess(List<String> imageUrls);
    }
}
