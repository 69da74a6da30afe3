/*
 * Wires the detail activity's views and click handlers, and tears them down again. The constructor
 * looks up each bound view in the source view and assigns it to the activity's fields. It then
 * attaches debounced click listeners to four views, and all four call onViewClicked, which
 * branches on the view id. The four clickable views are kept in fields so that unbind can detach
 * their listeners before it drops all the references.
 */
package com.soltebex.sports_medicine.group.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private TopicDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewTabComment;

  private View viewTabLike;

  private View viewLlComment;

  private View viewLlLike;

  /**
   * The required-view lookups throw if a view id is missing from the layout, so a layout change
   * that drops an id fails here rather than later.
   */
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", NestedScrollView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.iv_nine_grid, "field 'ivNineGrid'", NineGridImageView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    // viewNull and the two underline views are bound as plain View, since they are only shown or
    // hidden.
    target.viewNull = Utils.findRequiredView(source, R.id.view_null, "field 'viewNull'");
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.viewCommentNumber = Utils.findRequiredView(source, R.id.view_comment_number, "field 'viewCommentNumber'");
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.viewLikeNumber = Utils.findRequiredView(source, R.id.view_like_number, "field 'viewLikeNumber'");
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.contentInput, "field 'contentInput'", LinearLayout.class);
    // The description string names the target method and is used in the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tab_comment, "method 'onViewClicked'");
    viewTabComment = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // double tap does not open two comment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_like, "method 'onViewClicked'");
    viewTabLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counter rows share onViewClicked with the tabs, which tells the clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after they are released.
    target.srl = null;
    target.loading = null;
    target.llParent = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGroupName = null;
    target.ll = null;
    target.tvTitle = null;
    target.ivNineGrid = null;
    target.tvBrowse = null;
    target.viewNull = null;
    target.tvCommentNumber = null;
    target.viewCommentNumber = null;
    target.tvLikeNumber = null;
    target.viewLikeNumber = null;
    target.flParent = null;
    target.ivLike = null;
    target.contentInput = null;

    // The listeners are removed because each one holds the activity as target; otherwise the views
    // would keep it reachable.
    viewTabComment.setOnClickListener(null);
    viewTabComment = null;
    viewTabLike.setOnClickListener(null);
    viewTabLike = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
  }
}
