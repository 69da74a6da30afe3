/*
 * Declares the paged topic list contract; both interfaces only fix the item type to Topic.
 */
package com.soltebex.sports_medicine.group.fragment;

import com.soltebex.sports_medicine.common.mvp.page.IPagePresenter;
import com.soltebex.sports_medicine.common.mvp.page.IPageView;
import com.soltebex.sports_medicine.group.model.Topic;

public class TopicListContract {

    public interface TopicListPresenter extends IPagePresenter<Topic> {

    }

    public interface TopicListView extends IPageView<Topic> {

    }
}
