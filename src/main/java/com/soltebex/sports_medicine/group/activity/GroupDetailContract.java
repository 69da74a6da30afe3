/*
 * Declares the group detail view, which shows a loaded group or a message, and a presenter
 * interface that adds nothing to the base Presenter.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.model.Group;

public class GroupDetailContract {

    public interface GroupDetailView extends MvpView {
        void showGroup(Group result);

        void showMessage(String message);
    }

    public interface GroupDetailPresenter extends Presenter {
    }
}
