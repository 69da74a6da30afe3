/*
 * Shows one video news item with its Youku player, its details, a like toggle and a comment list
 * with a posting box. The comment presenter is created in createPresenter, and initView casts to
 * it to load comments and share its comments list with the adapter. The player receives the
 * lifecycle, back and destroy calls, and it plays only when both the network and wifi checks pass.
 * Comment results return through showComments, addComment and onCommentError.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.VideoReplayAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsComment;
import com.soltebex.txutils.util.NetworkUtils;
import com.soltebex.txutils.util.UnicodeUtils;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */

public class VideoDetailActivity extends BaseMvpActivity implements CommentContract.CommentView {

	@BindView(R.id.youku_player)
	YoukuPlayerView youkuPlayer;
	@BindView(R.id.tv_comment_number)
	TextView tvCommentNumber;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_play_time)
	TextView tvPlayTime;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.iv_like)
	ImageView ivLike;
	@BindView(R.id.tv_like_number)
	TextView tvLikeNumber;
	@BindView(R.id.tv_publish)
	TextView tvPublish;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.sv)
	NestedScrollView sv;

	private VideoReplayAdapter replayAdapter;
	private News news;
	private String videoUrl;

	/**
	 * The extras use the same keys that getIntentData reads, "key_1" for the News and "key_2" for
	 * the video URL.
	 */
	public static void start(Context context, News news, String videoUrl) {
		Intent intent = new Intent(context, VideoDetailActivity.class);
		intent.putExtra("key_1", news);
		intent.putExtra("key_2", videoUrl);
		context.startActivity(intent);
	}

	@Override
	protected Presenter createPresenter() {
		// initView and onViewClicked cast presenter to CommentPresenterImpl, so an override of
		// createCommentPresenter must return one.
		return createCommentPresenter();
	}

	@Override
	public void getIntentData(Intent intent) {
		super.getIntentData(intent);
		// Comments load by getNewsId, while postComment sends getId.
		news = getIntent().getParcelableExtra("key_1");
		videoUrl = getIntent().getStringExtra("key_2");
	}

	@Override
	public int getViewByXml() {
		return R.layout.news_video_detail_activity;
	}

	@Override
	public void initView() {
		// Comment loading starts before the player is set up. The cast assumes createPresenter
		// returned a CommentPresenterImpl.
		StatusBarUtils.setColor(this, Color.parseColor("#333333"));
		((CommentPresenterImpl) presenter).loadComments(news.getNewsId());
		youkuPlayer.attachActivity(this);
		youkuPlayer.setShowBackBtn(true);
		youkuPlayer.setShowFullBtn(true);
		youkuPlayer.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
		// Without both network and wifi, the player is set up but no video starts.
		if (NetworkUtils.isNetworkAvailable(this) && NetworkUtils.isWifiAvailable(this)) {
			// restore the backslash of a trailing "u003d" escape before decoding
			if (videoUrl.length() - 6 != videoUrl.lastIndexOf("\\") && videoUrl.substring(videoUrl.length() - 5).equals("u003d")) {
				videoUrl = videoUrl.replace("u003d", "\\u003d");
			}
			videoUrl = UnicodeUtils.decode(videoUrl);
			youkuPlayer.playYoukuVideo(videoUrl);
		}
		// The adapter starts on the presenter's current list, which is usually still the initial
		// empty one because the comment load runs asynchronously.
		replayAdapter = new VideoReplayAdapter(((CommentPresenterImpl) presenter).comments);
		RecyclerUtils.setVerticalLayout(this, rv, replayAdapter);
		tvTitle.setText(news.getTitle());
		tvPlayTime.setText("播放：" + news.getReadCount());
		tvTime.setText("时间：" + news.getTime());
		tvLikeNumber.setText(String.valueOf(news.getLikes()));
		// The icon reflects whether the current user already likes the item.
		if (news.getMylikes()) {
			ivLike.setImageResource(R.mipmap.ic_like);
		} else {
			ivLike.setImageResource(R.mipmap.ic_unlike);
		}
	}

	@Override
	protected void onDestroy() {
		youkuPlayer.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The player is paused before the activity's own onPause runs.
		youkuPlayer.onPause();
		super.onPause();
	}

	protected CommentPresenterImpl createCommentPresenter() {
		return new CommentPresenterImpl(this, this);
	}

	@Override
	protected void onResume() {
		youkuPlayer.onResume();
		super.onResume();
	}

	@Override
	public void initData() {

	}

	@Override
	public void onBackPressed() {
		// While in full screen, the first back press only shrinks the player, and a later press
		// leaves the screen.
		if (youkuPlayer.isFullScreen()) {
			youkuPlayer.goSmallScreen();
		} else {
			super.onBackPressed();
		}
	}

	@OnClick({R.id.iv_like, R.id.tv_publish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_like:
				LoveHelper.create(this).toggleLike(ivLike, tvLikeNumber, news);
				break;
			case R.id.tv_publish:
				((CommentPresenterImpl) presenter).postComment(news.getId(), etContent.getText().toString());
				break;
		}
	}

	@Override
	public void showComments(List<NewsComment> comments) {
		// The count shown is the size of the loaded list, followed by the word for comments.
		tvCommentNumber.setText(comments.size() + "评论");
		replayAdapter.setNewData(comments);
	}

	@Override
	public void addComment(NewsComment comment, int number) {
		etContent.setText("");
		tvCommentNumber.setText(number + "评论");
		replayAdapter.addData(comment);
		sv.fullScroll(View.FOCUS_DOWN);
	}

	@Override
	public void onCommentError() {

	}
}
