/*
 * Declares what the topic detail view must offer: hiding the loading indicator, showing a loaded
 * topic, and showing an error message.
 */
package com.soltebex.sports_medicine.group.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.group.model.Topic;

public class TopicDetailContract {
    public interface View extends MvpView {
        void hideLoading();

        void showTopic(Topic topic);

        void showError(String message);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
