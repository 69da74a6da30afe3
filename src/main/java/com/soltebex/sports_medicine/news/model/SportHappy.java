package com.soltebex.sports_medicine.news.model;

/**
 * One entry of the fixed sport list: title, link, date and picture address.
 */
public class SportHappy {
    private String title;
    private String url;
    private String date;
    private String image;

    public SportHappy(String title, String url, String date, String image) {
        this.title = title;
        this.url = url;
        this.date = date;
        this.image = image;
    }
}
