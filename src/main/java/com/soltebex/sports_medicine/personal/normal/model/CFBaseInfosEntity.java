/*
 * Holds the stored basic information as values that are only read. The class has getters and no
 * setters or constructor arguments, so its fields are filled from outside the class. Being
 * Serializable, a whole entity can be passed on as one object, with its InlineSelect parts
 * included.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;

/**
 * Stored basic information of a prescription request. sex is "1" or "2".
 */
public class CFBaseInfosEntity implements Serializable {
    private String nickName;
    /**
     * Numbers such as age, height, weight and heart rate are kept as text, so a reader must parse
     * them and handle null or non-numeric values.
     */
    private String sex;
    private String age;
    private String height;
    private String weight;
    private String heartRate;
    private InlineSelect bloodPressure;
    private InlineSelect bloodSugar;
    private InlineSelect bloodFat;
    private InlineSelect symptom;

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public InlineSelect getBloodPressure() {
        return bloodPressure;
    }

    public InlineSelect getBloodSugar() {
        return bloodSugar;
    }

    public InlineSelect getBloodFat() {
        return bloodFat;
    }

    public InlineSelect getSymptom() {
        return symptom;
    }

    /**
     * A picked option: select is the option index ("0,3" for several) and child the index of its
     * sub-option.
     */
    public static class InlineSelect implements Serializable {
        /**
         * InlineSelect must itself be Serializable, or serializing the enclosing entity would fail
         * whenever these fields are set.
         */
        private String select;
        private String child;

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }
    }
}
