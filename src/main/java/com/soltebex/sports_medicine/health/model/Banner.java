/*
 * Holds only a picture address, which is read through getUrl.
 */
package com.soltebex.sports_medicine.health.model;

/**
 * A banner picture.
 */
public class Banner {
    private String url;

    public String getUrl() {
        return url;
    }
}
