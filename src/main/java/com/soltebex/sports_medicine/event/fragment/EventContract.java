/*
 * Names the presenter and view roles for a paged Event list, each inheriting everything from the
 * generic page interfaces.
 */
package com.soltebex.sports_medicine.event.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.event.model.Event;

public class EventContract {

    public interface EventPresenterContract extends IPagePresenter<Event> {

    }

    public interface EventView extends IPageView<Event> {

    }
}
