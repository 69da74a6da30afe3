package com.soltebex.sports_medicine.personal.normal.model;

/**
 * An uploaded picture address, sent as {"url"}.
 */
public class UrlBean {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
