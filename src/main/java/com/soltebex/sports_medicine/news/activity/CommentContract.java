/*
 * Declares the comment screen contract. The view shows a loaded list, appends a newly posted
 * comment along with the new total, and hears about a failed post.
 */
package com.soltebex.sports_medicine.news.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.model.NewsComment;

import java.util.List;

public class CommentContract {

    public interface CommentView extends MvpView {

        void showComments(List<NewsComment> comments);

        void addComment(NewsComment comment, int number);

        void onCommentError();
    }

    public interface CommentPresenter extends Presenter {

    }
}
