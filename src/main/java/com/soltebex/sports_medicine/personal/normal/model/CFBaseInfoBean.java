/*
 * Holds the basic-information form exactly as entered, as plain fields that setters fill one at a
 * time and getters return unchanged, with no checking or conversion in between.
 */
package com.soltebex.sports_medicine.personal.normal.model;

/**
 * The basic-information form of a prescription request as entered. xy, xt and xz (blood pressure,
 * sugar and fat) and symptom hold CFBaseInfosEntity.InlineSelect as JSON text.
 */
public class CFBaseInfoBean {
    private String nick;
    /**
     * sex, age, grow, tz and xl are ints, so any left unset read 0, and a 0 here cannot be told
     * from an entered 0.
     */
    private int sex;
    private int age;
    private int grow;
    private int tz;
    private int xl;
    /**
     * xy, xt, xz and symptom are kept as unparsed strings; nothing here checks that they hold
     * valid JSON, and each stays null until set.
     */
    private String xy;
    private String xt;
    private String xz;
    private String symptom;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGrow() {
        return grow;
    }

    public void setGrow(int grow) {
        this.grow = grow;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }

    public int getXl() {
        return xl;
    }

    public void setXl(int xl) {
        this.xl = xl;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public String getXt() {
        return xt;
    }

    public void setXt(String xt) {
        this.xt = xt;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
