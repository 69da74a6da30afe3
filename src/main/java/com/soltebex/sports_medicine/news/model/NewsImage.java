package com.soltebex.sports_medicine.news.model;

/**
 * A picture of an article: src is its address and ref the placeholder text in the content that an
 * img tag replaces.
 */
public class NewsImage {
    private String src;
    private String ref;

    public String getSrc() {
        return src;
    }

    public String getRef() {
        return ref;
    }
}
