/*
 * Holds a latitude and longitude as strings, which MapNavigator splices straight into map-app
 * launch URIs without conversion.
 */
package com.soltebex.sports_medicine.event.view;

public class Coordinate {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
