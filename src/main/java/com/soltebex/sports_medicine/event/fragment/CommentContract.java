/*
 * Declares the presenter and view roles for a paged list of Comment items by extending the shared
 * page contracts without adding members.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.Comment;

public class CommentContract {

    public interface CommentPresenterContract extends IPagePresenter<Comment> {

    }

    public interface CommentView extends IPageView<Comment> {

    }
}
