/*
 * Declares the article screen's view and presenter interfaces: the view receives the prepared
 * article body, the first page of comments, and later comment pages to append.
 */
package com.soltebex.sports_medicine.experts.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.event.model.MyActivityComment;

import java.util.List;

public class ArticleContract {
    public interface View2 extends MvpView {
        void showContent(String content);

        void showMoreComments(List<MyActivityComment> beanList);

        void showComments(List<MyActivityComment> beanList);
    }

    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }
}
