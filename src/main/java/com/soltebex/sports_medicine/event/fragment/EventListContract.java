/*
 * A second pair of paged Event list roles, the same shape as the Event contract, implemented here
 * by the search presenter.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.Event;

public class EventListContract {

    public interface EventListPresenterContract extends IPagePresenter<Event> {

    }

    public interface EventListView extends IPageView<Event> {

    }
}
