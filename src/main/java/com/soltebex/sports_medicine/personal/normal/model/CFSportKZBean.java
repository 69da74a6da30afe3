/*
 * Groups a titled list of sub-entries, each holding title, time and duration strings, with an
 * isVis flag that starts false. Both classes are Serializable, so a group with its list can be
 * passed as one value while the list itself is serializable.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CFSportKZBean implements Serializable{
    private List<CFSportKZSubBean> cfSportKZSubBean = new ArrayList<>();

    private String cfSportKZTitle = "";

    /**
     * A primitive, so it is never null, unlike the strings. Only setVis changes it.
     */
    private boolean isVis = false;

    public boolean isVis() {
        return isVis;
    }

    public void setVis(boolean vis) {
        isVis = vis;
    }

    public String getCfSportKZTitle() {
        return cfSportKZTitle;
    }

    public void setCfSportKZTitle(String cfSportKZTitle) {
        this.cfSportKZTitle = cfSportKZTitle;
    }

    public List<CFSportKZSubBean> getCfSportKZSubBean() {
        // The list starts as an empty ArrayList, but setCfSportKZSubBean(null) can clear it. The
        // getter then returns a fresh empty list, and anything added to that list is not kept by
        // the bean.
        if(cfSportKZSubBean==null){
            return new ArrayList<>();
        }
        return cfSportKZSubBean;
    }

    public void setCfSportKZSubBean(List<CFSportKZSubBean> cfSportKZSubBean) {
        this.cfSportKZSubBean = cfSportKZSubBean;
    }

    public static class CFSportKZSubBean implements Serializable{

        /**
         * Sub-entry strings start as empty text rather than null, so showing them needs no null
         * check unless a setter passed null.
         */
        private String cfSportKZSubTitle = "";

        private String cfSportKZSubTime = "";

        private String cfSportKZSubDuration = "";

        public String getCfSportKZSubTitle() {
            return cfSportKZSubTitle;
        }

        public void setCfSportKZSubTitle(String cfSportKZSubTitle) {
            this.cfSportKZSubTitle = cfSportKZSubTitle;
        }

        public String getCfSportKZSubTime() {
            return cfSportKZSubTime;
        }

        public void setCfSportKZSubTime(String cfSportKZSubTime) {
            this.cfSportKZSubTime = cfSportKZSubTime;
        }

        public String getCfSportKZSubDuration() {
            return cfSportKZSubDuration;
        }

        public void setCfSportKZSubDuration(String cfSportKZSubDuration) {
            this.cfSportKZSubDuration = cfSportKZSubDuration;
        }
    }

}
