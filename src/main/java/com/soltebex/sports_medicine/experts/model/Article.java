package com.soltebex.sports_medicine.experts.model;

import com.soltebex.sports_medicine.news.model.NewsImage;
import com.soltebex.sports_medicine.news.model.NewsJson;

import java.util.List;

/**
 * An article of an expert. createTime is in milliseconds; each img ref in the content is replaced
 * by its picture.
 */
public class Article {
    private int id;
    private String title;
    private String author;
    private String summary;
    private long createTime;
    private String content;
    private List<NewsImage> img;
    private NewsJson json;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<NewsImage> getImg() {
        return img;
    }

    public NewsJson getJson() {
        return json;
    }
}
