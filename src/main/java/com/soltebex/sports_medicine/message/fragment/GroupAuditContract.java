/*
 * Pairs the paged AuditMessage view and presenter for group audits; the presenter reports a
 * confirmed row back through onAuditConfirmed with its adapter index.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.AuditMessage;

public class GroupAuditContract {
    public interface View2 extends IPageView<AuditMessage> {
        void onAuditConfirmed(int position);
    }

    public interface Presenter extends IPagePresenter<AuditMessage> {

    }
}
