/*
 * Pairs the view and presenter interfaces for a CommentMessage page list; both rely only on the
 * members of the page base interfaces.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.CommentMessage;

public class EventCommentContract {
    public interface View2 extends IPageView<CommentMessage> {

    }

    public interface Presenter extends IPagePresenter<CommentMessage> {

    }
}
