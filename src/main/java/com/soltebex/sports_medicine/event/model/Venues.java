/*
 * Read-only holder for one venue as parsed from the server.
 */
package com.soltebex.sports_medicine.event.model;

/**
 * A sports venue. distance is in km and null when the location is unknown.
 */
public class Venues {
    private int id;
    private String name;
    private String avatar;
    private String imgs;
    private String address;
    private String phone;
    private String openingTime;
    private String introduce;
    /**
     * A boxed Double, so null can stand for an unknown distance; unboxing it without a null check
     * would throw.
     */
    private Double distance;
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any math.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImgs() {
        return imgs;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Double getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
