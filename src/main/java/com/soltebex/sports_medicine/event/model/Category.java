package com.soltebex.sports_medicine.event.model;

/**
 * An event or venue category, also used for locally built tabs.
 */
public class Category {
    private int id;
    private String name;
    private int hospital;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHospital() {
        return hospital;
    }

    public void setHospital(int hospital) {
        this.hospital = hospital;
    }
}
