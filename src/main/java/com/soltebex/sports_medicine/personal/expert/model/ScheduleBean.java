package com.soltebex.sports_medicine.personal.expert.model;

import java.io.Serializable;

/**
 * One working session of an expert open for appointments. workType is the part of the day ("全天"
 * for the whole day).
 */
public class ScheduleBean implements Serializable {
    private String hospitalName;
    private String departName;
    private String workDate;
    private String weekDay;
    private String workType;
    private String expertFee;
    private String expertFee2;
    private String doctor;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getWorkType() {
        return workType;
    }

    public String getExpertFee() {
        return expertFee;
    }

    public String getExpertFee2() {
        return expertFee2;
    }

    public String getDoctor() {
        return doctor;
    }
}
