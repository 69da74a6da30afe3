package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;

/**
 * A prescription request. id is the asking user; expertId 0 means no expert has taken it.
 * createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class MyCFHandleBean implements Serializable {
    private int id;
    private int expertId;
    private String expertName;
    private String avatar;
    private String name;
    private String userName;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
