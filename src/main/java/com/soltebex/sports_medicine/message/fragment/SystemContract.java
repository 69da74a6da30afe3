/*
 * Pairs a paged presenter and a paged view over SystemMessage rows; neither adds anything to the
 * base paging contract.
 */
package com.soltebex.sports_medicine.message.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.message.model.SystemMessage;

public class SystemContract {

    public interface SystemPresenter extends IPagePresenter<SystemMessage> {
    }

    public interface SystemView extends IPageView<SystemMessage> {
    }
}
