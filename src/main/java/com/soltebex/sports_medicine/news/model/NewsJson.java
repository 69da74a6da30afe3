package com.soltebex.sports_medicine.news.model;

/**
 * Extra data of a news item: the video id and two thumbnail addresses. Kept as JSON text in
 * News.json.
 */
public class NewsJson {
    private String id;
    private String thumb;
    private String news_thumbnail;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNews_thumbnail() {
        return news_thumbnail;
    }

    public void setNews_thumbnail(String news_thumbnail) {
        this.news_thumbnail = news_thumbnail;
    }
}
