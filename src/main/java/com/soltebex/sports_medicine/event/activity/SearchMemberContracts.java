package com.soltebex.sports_medicine.event.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

/**
 * Contracts for searching members and reporting an invited member by group id.
 */
public class SearchMemberContracts {

    public interface SearchMemberView extends MvpView {

        void onListRefresh();

        void onMemberInvited(int groupId);
    }

    public interface SearchMemberPresenter extends Presenter {

    }
}
