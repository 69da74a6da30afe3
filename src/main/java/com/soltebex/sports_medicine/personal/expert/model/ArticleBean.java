package com.soltebex.sports_medicine.personal.expert.model;

import java.util.List;

/**
 * The expert's published articles: their count, the expert's rank and one page of articles.
 */
public class ArticleBean {
    private int count;
    private int order;
    private List<NewsBean> news;

    public int getCount() {
        return count;
    }

    public int getOrder() {
        return order;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * One published article.
     */
    public static class NewsBean {
        private int id;
        private String title;
        private String time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
