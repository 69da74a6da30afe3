/*
 * Pairs an empty view and presenter interface for the comment screen on top of the base MVP types.
 */
package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

/**
 * @class EventCommentContract
 * @description 评论
 */
public class EventCommentContract {
    public interface View2 extends MvpView {
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
