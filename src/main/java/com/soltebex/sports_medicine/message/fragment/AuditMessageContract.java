/*
 * Pairs a paged AuditMessage view and presenter; the view adds one callback, onAuditConfirmed,
 * which receives the adapter row index once a confirmation succeeds.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.AuditMessage;

public class AuditMessageContract {
    public interface View2 extends IPageView<AuditMessage> {
        void onAuditConfirmed(int position);
    }

    public interface Presenter extends IPagePresenter<AuditMessage> {

    }
}
