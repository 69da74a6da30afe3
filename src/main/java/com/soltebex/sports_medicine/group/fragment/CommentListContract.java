/*
 * Declares the presenter and view for a paged comment list; neither interface adds members, so all
 * paging behaviour comes from IPagePresenter and IPageView.
 */
package com.soltebex.sports_medicine.group.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.Comment;

public class CommentListContract {

    public interface CommentListPresenter extends IPagePresenter<Comment> {

    }

    public interface CommentListView extends IPageView<Comment> {

    }
}
