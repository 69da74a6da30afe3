/*
 * Two empty marker interfaces, one view and one presenter, for comment posting on the shared MVP
 * base types.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class CommentContract {
    public interface View extends MvpView {
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
