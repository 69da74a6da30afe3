/*
 * Loads the comments of a news item and posts new top-level comments for the comment view. Loading
 * reads the comment list out of the news detail response and hands it to the view. Posting hides
 * the keyboard, sends the text, and on success builds a local comment from the session user and
 * the current time. That comment goes to the view together with the count taken from comments.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.v7.app.AppCompatActivity;

import com.soltebex.sports_medicine.api.request.CommentApi;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsComment;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenterImpl extends BasePresenter<CommentContract.CommentView> implements CommentContract.CommentPresenter {


    /**
     * Replaced only by a non-empty load. It is the list the comment adapter shows, so each posted
     * comment the view adds counts here too.
     */
    public List<NewsComment> comments = new ArrayList<>();

    public CommentPresenterImpl(AppCompatActivity activity, CommentContract.CommentView view) {
        super(activity, view);
    }

    /**
     * The id is sent to the news detail request, and only the comment list of its response is
     * used. A null or empty list leaves both the view and comments unchanged.
     */
    public void loadComments(int id) {
        addTxCall(NewsApi.loadNewsDetail(id, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleComments((HttpResult<News>) result);
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("评论加载失败~");
            }

            public void handleComments(HttpResult<News> result) {
                List<NewsComment> commentList = result.getData().getCommentList();
                if (commentList != null && !commentList.isEmpty()) {
                    mView.showComments(commentList);
                    // Kept after showComments so that later posts count from the loaded list.
                    comments = commentList;
                }
            }

        }));
    }

    public void postComment(int id, String content) {
        KeyboardUtils.hideSoftInput(mActivity);
        addTxCall(CommentApi.postTopComment(id, content, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleCommentPosted((HttpResult) result);
            }

            @Override
            public void onError(TxException e) {
                // Only the view is told about a failed post, and the input text is left as it was.
                mView.onCommentError();
            }

            public void handleCommentPosted(HttpResult result) {
                ToastUtils.show("评论成功~");

                // The session user supplies the name and avatar shown on the new comment.
                User user = SessionManager.getInstance().getUserAs(User.class);
                NewsComment newsComment = new NewsComment();
                newsComment.setUserName(user.getUserName());
                newsComment.setAvatar(user.getAvatar());
                newsComment.setCommentTime(DateUtils.getCurrentDateTime());
                newsComment.setContent(content);
                // The total is the current size plus one. With 4 loaded comments it passes 5, and
                // with none loaded it passes 1.
                mView.addComment(newsComment, comments.size() + 1);
            }
        }));
    }
}
