/*
 * Declares a non-paged likes contract: the presenter adds nothing, and the view shows a list, an
 * empty state or an error text.
 */
package com.soltebex.sports_medicine.group.fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.model.Like;

import java.util.List;

public class LikeContract {

    public interface LikePresenter extends Presenter {

    }

    public interface LikeView extends MvpView {

        void showLikes(List<Like> likeList);

        void showEmpty();

        void showError(String error);
    }
}
