/*
 * Plays a news item's video in a cover player and shows the title, description and publish date
 * that are fetched separately. The News object arrives in the intent. initView defers playVideo by
 * 200 ms, while initData asks the presenter for the detail, which comes back through
 * showVideoDetail. The fullscreen button grows the player's container to fill its parent and hides
 * the text content, and Back reverses that once the player reports that its init is complete.
 * Player options are set once on the shared GSYVideoManager, and all videos are released on
 * destroy.
 */
package com.soltebex.sports_medicine.health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.health.model.ExtraServiceVideoDetailBean;
import com.soltebex.sports_medicine.health.view.SampleCoverVideo;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraVideoDetailActivity extends BaseMvpActivity implements ExtraVideoContract.ExtraVideoView {
    /**
     * Set in playVideo only when the URL is non-empty; onDestroy null-checks it before releasing
     * its listener.
     */
    private OrientationUtils videoPlayer;
    /**
     * Cleared only by onPlayerInitComplete; until then Back falls through to the default
     * behaviour.
     */
    private boolean initializing = true;

    private News news;
    private List<VideoOptionModel> videoOptions = new ArrayList<>();

    @BindView(R.id.sp_video)
    SampleCoverVideo spVideo;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_description)
    TextView videoDescription;
    @BindView(R.id.video_createtime)
    TextView videoCreatetime;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.video_lazy)
    RelativeLayout videoLazy;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Passes the News under key_1; getIntentData reads it back with getParcelableExtra.
     */
    public static void start(Context context, News news) {
        Intent intent = new Intent(context, ExtraVideoDetailActivity.class);
        intent.putExtra("key_1", news);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        news = getIntent().getParcelableExtra("key_1");
    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#333333"));
        // Posting with a 200 ms delay runs loadVideo on the UI thread after initView has returned,
        // not during it.
        videoLazy.postDelayed(this::loadVideo, 200);
    }

    private void loadVideo() {
        playVideo(news);
    }

    /**
     * Requests the text details by the news item's extra id; the result arrives in
     * showVideoDetail.
     */
    @Override
    public void initData() {
        ((ExtraServiceVideoDetailPresenter) presenter).loadDetail(news.getExtraId());
    }

    protected ExtraServiceVideoDetailPresenter buildPresenter() {
        return new ExtraServiceVideoDetailPresenter(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        spVideo.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        spVideo.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager, then the orientation listener if
        // playVideo created one.
        GSYVideoManager.releaseAllVideos();
        if (videoPlayer != null) {
            videoPlayer.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Once initialized and while getScreenType() returns 0, Back reverses the fullscreen expansion instead
        // of leaving. It clicks the fullscreen button, restores the 200dp container height and
        // shows the detail content again.
        if (!initializing && videoPlayer.getScreenType() == 0) {
            // performClick runs the fullscreen listener set in playVideo, which itself sets
            // MATCH_PARENT and hides the content. The lines after it then restore 200dp and show
            // the content, so this order must be kept.
            spVideo.getFullscreenButton().performClick();
            RelativeLayout parent = (RelativeLayout) spVideo.getParent();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
            params.height = getResources().getDimensionPixelOffset(R.dimen.dp_200);
            parent.setLayoutParams(params);
            content.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showVideoDetail(ExtraServiceVideoDetailBean detailBean) {
        // Each chained getter feeds one TextView, so the bean's data and video objects must both
        // be present.
        videoTitle.setText(detailBean.getData().getVideo().getTitle());
        videoDescription.setText(detailBean.getData().getVideo().getDescription());
        videoCreatetime.setText(detailBean.getData().getVideo().getPublish_date());
    }

    private void playVideo(News news) {
        String url = news.getContent();
        // A null or empty content URL ends the screen with a toast instead of configuring the
        // player.
        if (!TextUtils.isEmpty(url)) {

            // Registered before setUp, so the callback that clears initializing and dismisses the
            // progress dialog is in place when the player finishes its init.
            spVideo.setOnInitConfigCompleteListener(this::onPlayerInitComplete);

            initVideoOptions();

            // 增加封面
            videoPlayer = new OrientationUtils(this, spVideo);
            spVideo.setUp(url, true, null, null, news.getTitle());
            // The same content URL is also the cover source, with default_blank as the
            // placeholder.
            spVideo.showCover(news.getContent(), R.drawable.default_blank);
            // 返回按键
            spVideo.getBackButton().setVisibility(View.VISIBLE);
            // 全屏按键
            spVideo.getFullscreenButton().setVisibility(View.VISIBLE);
            // Expanding gives the player's parent the full height and hides the detail content,
            // then hands the click to OrientationUtils.resolveByClick.
            spVideo.getFullscreenButton().setOnClickListener(v -> {
                RelativeLayout parent = (RelativeLayout) spVideo.getParent();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                parent.setLayoutParams(params);
                content.setVisibility(View.GONE);
                videoPlayer.resolveByClick();
            });
            // Routes the player's own back button through onBackPressed, so it collapses
            // fullscreen or leaves the screen just like the hardware key.
            spVideo.getBackButton().setOnClickListener(v -> onBackPressed());
        } else {
            toast("初始化失败");
            finish();
        }
    }

    private void onPlayerInitComplete() {
        initializing = false;
        ProgressUtils.dismissProgressDialog();
    }

    private void initVideoOptions() {
        // The list is filled and pushed to GSYVideoManager only while it is empty, so each
        // activity instance does this once.
        if (videoOptions.isEmpty()) {
            VideoOptionModel videoOptionModel =
                    new VideoOptionModel(1,
                            "rtsp_transport", "tcp");
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "rtsp_flags", "prefer_tcp");
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "allowed_media_types", "video");
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "timeout", 20 * 1000);
            // 20 * 1000 gives 20000 for timeout, and 1024 * 4 below gives 4096 for buffer_size.
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "buffer_size", 1024 * 4);
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "infbuf", 1);
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "analyzemaxduration", 100);
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "probesize", 10240);
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(1,
                            "flush_packets", 1);
            videoOptions.add(videoOptionModel);
            videoOptionModel =
                    new VideoOptionModel(4,
                            "packet-buffering", 0);
            videoOptions.add(videoOptionModel);
            GSYVideoManager.instance().setOptionModelList(videoOptions);
        }
    }

    @Override
    public int getViewByXml() {
        return R.layout.page_video;
    }
}
