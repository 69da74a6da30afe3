/*
 * Holds one sport entry as text: title, way, duration, frequence, a First/Second pair for Strong
 * and another for BXL, plus an isVis flag. Every string starts empty rather than null and the flag
 * starts false. Setters store exactly what they are given, null included. The class is
 * Serializable.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;

public class CFSportYYBean implements Serializable{
    private String cfSportTitle = "";

    private String cfSportWay = "";

    private String cfSportDuration = "";

    private String cfSportFrequence = "";

    /**
     * Strong and BXL each come as a First/Second pair of separate strings. Nothing here ties a
     * pair together or keeps it in order.
     */
    private String cfSportStrongFirst = "";

    private String cfSportStrongSecond = "";

    private String cfSportBXLFirst = "";

    private String cfSportBXLSecond = "";

    /**
     * A primitive flag, so it is always true or false and starts false.
     */
    private boolean isVis = false;

    /**
     * Adds nothing beyond the field initializers, so a new bean has empty strings and a false
     * flag.
     */
    public CFSportYYBean() {
    }

    public boolean isVis() {
        return isVis;
    }

    /**
     * The getter is isVis and the setter is setVis, so by bean naming the boolean property is
     * called vis.
     */
    public void setVis(boolean vis) {
        isVis = vis;
    }

    public String getCfSportTitle() {
        return cfSportTitle;
    }

    public void setCfSportTitle(String cfSportTitle) {
        this.cfSportTitle = cfSportTitle;
    }

    public String getCfSportWay() {
        return cfSportWay;
    }

    public void setCfSportWay(String cfSportWay) {
        this.cfSportWay = cfSportWay;
    }

    public String getCfSportDuration() {
        return cfSportDuration;
    }

    public void setCfSportDuration(String cfSportDuration) {
        this.cfSportDuration = cfSportDuration;
    }

    public String getCfSportFrequence() {
        return cfSportFrequence;
    }

    public void setCfSportFrequence(String cfSportFrequence) {
        this.cfSportFrequence = cfSportFrequence;
    }

    public String getCfSportStrongFirst() {
        return cfSportStrongFirst;
    }

    public void setCfSportStrongFirst(String cfSportStrongFirst) {
        this.cfSportStrongFirst = cfSportStrongFirst;
    }

    public String getCfSportStrongSecond() {
        return cfSportStrongSecond;
    }

    public void setCfSportStrongSecond(String cfSportStrongSecond) {
        this.cfSportStrongSecond = cfSportStrongSecond;
    }

    public String getCfSportBXLFirst() {
        return cfSportBXLFirst;
    }

    public void setCfSportBXLFirst(String cfSportBXLFirst) {
        this.cfSportBXLFirst = cfSportBXLFirst;
    }

    public String getCfSportBXLSecond() {
        return cfSportBXLSecond;
    }

    public void setCfSportBXLSecond(String cfSportBXLSecond) {
        this.cfSportBXLSecond = cfSportBXLSecond;
    }
}
