/*
 * Mutable holder that pairs a point text with an int drawable resource id; both values are set by
 * the constructor and can be replaced later through the setters.
 */
package com.soltebex.sports_medicine.personal.common.model;

public class PointLevel {

    private String point;
    private int drawableRes;

    public PointLevel(String point, int drawableRes) {
        this.point = point;
        this.drawableRes = drawableRes;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
