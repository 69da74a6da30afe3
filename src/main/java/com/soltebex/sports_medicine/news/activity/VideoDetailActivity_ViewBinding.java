/*
 * Binds every annotated view field of VideoDetailActivity from a source view. It wires the like
 * icon and the publish button to onViewClicked through debouncing click listeners. It keeps those
 * two views so that unbind can remove their listeners after nulling every bound field. unbind may
 * run only once.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.youku.cloud.player.YoukuPlayerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
	private VideoDetailActivity target;

	/**
	 * Held only so that unbind can detach the click listener from the like icon.
	 */
	private View viewIvLike;
	/**
	 * Held only so that unbind can detach the click listener from the publish button.
	 */
	private View viewTvPublish;

	public VideoDetailActivity_ViewBinding(VideoDetailActivity target,
			View source) {
		this.target = target;

		View view;
		target.youkuPlayer = Utils.findRequiredViewAsType(source,
				R.id.youku_player, "field 'youkuPlayer'",
				YoukuPlayerView.class);
		target.tvCommentNumber = Utils.findRequiredViewAsType(source,
				R.id.tv_comment_number, "field 'tvCommentNumber'",
				TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
				"field 'tvTitle'", TextView.class);
		target.tvPlayTime = Utils.findRequiredViewAsType(source,
				R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
				"field 'tvTime'", TextView.class);
		// A view that is both a field and a click target is found once, cast for the field, then
		// given a listener.
		view = Utils
				.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
		target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'",
				ImageView.class);
		viewIvLike = view;
		// DebouncingOnClickListener passes a click through to onViewClicked while ignoring rapid
		// repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvLikeNumber = Utils.findRequiredViewAsType(source,
				R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
		view = Utils
				.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
		target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'",
				TextView.class);
		viewTvPublish = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etContent = Utils.findRequiredViewAsType(source,
				R.id.et_content, "field 'etContent'", EditText.class);
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading,
				"field 'loading'", LoadingLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
				RecyclerView.class);
		target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'",
				NestedScrollView.class);
	}

	@Override
	public void unbind() {
		VideoDetailActivity target = this.target;
		// Calling unbind a second time throws, because the first call already cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.youkuPlayer = null;
		target.tvCommentNumber = null;
		target.tvTitle = null;
		target.tvPlayTime = null;
		target.tvTime = null;
		target.ivLike = null;
		target.tvLikeNumber = null;
		target.tvPublish = null;
		target.etContent = null;
		target.loading = null;
		target.rv = null;
		target.sv = null;

		// The listeners are removed so the kept views stop calling back into the activity.
		viewIvLike.setOnClickListener(null);
		viewIvLike = null;
		viewTvPublish.setOnClickListener(null);
		viewTvPublish = null;
	}
}
