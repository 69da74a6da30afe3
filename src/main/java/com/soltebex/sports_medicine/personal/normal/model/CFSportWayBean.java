/*
 * Carries one exercise prescription as a single Serializable value: text fields, the questionnaire
 * results in stem, and two lists of per-week plans. Each OxygenPlanBean keeps a week's aerobic
 * choices as option-index strings. Each ImpedancePlanBean holds a week's resistance exercises as
 * ListBean entries with int values. All nested types are Serializable, so the whole tree can be
 * written out as one object, as long as the List instances put into it are serializable too, as
 * ArrayList is.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;
import java.util.List;

/**
 * An exercise prescription: the questionnaire results (stem) and the aerobic and resistance
 * plans.
 */
public class CFSportWayBean implements Serializable {
    private String uid;
    private String summary;
    private String remark;
    private String aim;
    private String validTime;
    private String note;
    /**
     * stem has a getter and no setter, so its list is filled from outside the class and stays null
     * when nothing supplies it.
     */
    private List<StemBean> stem;
    private List<OxygenPlanBean> oxygenPlan;
    private List<ImpedancePlanBean> impedancePlan;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<StemBean> getStem() {
        return stem;
    }

    public List<OxygenPlanBean> getOxygenPlan() {
        return oxygenPlan;
    }

    /**
     * The setters store the caller's list itself, not a copy, so later changes to that list show
     * through this bean.
     */
    public void setOxygenPlan(List<OxygenPlanBean> oxygenPlan) {
        this.oxygenPlan = oxygenPlan;
    }

    public List<ImpedancePlanBean> getImpedancePlan() {
        return impedancePlan;
    }

    public void setImpedancePlan(List<ImpedancePlanBean> impedancePlan) {
        this.impedancePlan = impedancePlan;
    }

    /**
     * The result of one questionnaire.
     */
    public static class StemBean implements Serializable {
        /**
         * All three fields have getters only, so a StemBean is filled from outside the class, and
         * an unset stemType reads 0.
         */
        private int stemType;
        private String resultTitle;
        private String content;

        public int getStemType() {
            return stemType;
        }

        public String getResultTitle() {
            return resultTitle;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The aerobic plan of a week; sportWay, sportRate and sportStrong hold option indexes ("0,2").
     */
    public static class OxygenPlanBean implements Serializable {
        /**
         * week is text rather than a number, so ordering or comparing weeks needs parsing by the
         * reader.
         */
        private String week;
        private String sportWay;
        private String sportTime;
        private String sportRate;
        private String sportStrong;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getSportWay() {
            return sportWay;
        }

        public void setSportWay(String sportWay) {
            this.sportWay = sportWay;
        }

        public String getSportTime() {
            return sportTime;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }

        public String getSportRate() {
            return sportRate;
        }

        public void setSportRate(String sportRate) {
            this.sportRate = sportRate;
        }

        public void setSportStrong(String sportStrong) {
            this.sportStrong = sportStrong;
        }
    }

    /**
     * The resistance plan of a week.
     */
    public static class ImpedancePlanBean implements Serializable {
        private String week;
        /**
         * list holds the week's resistance exercises in the order given; it stays null until set.
         */
        private List<ListBean> list;

        /**
         * One resistance exercise: intensity, repetitions and the exercise index.
         */
        public static class ListBean implements Serializable {
            /**
             * These are ints, so an unset one reads 0; for sportWay that is the same as picking
             * the first exercise index.
             */
            private int rate;
            private int num;
            private int sportWay;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSportWay() {
                return sportWay;
            }

            public void setSportWay(int sportWay) {
                this.sportWay = sportWay;
            }
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * setList keeps the caller's list reference, like the outer setters do.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
