/*
 * Holds one PARQ result as four strings: result title, content, sick info and tip. All start null
 * and setters store values unchanged. Being Serializable, it can be passed as one extra in an
 * Intent or Bundle.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.io.Serializable;

public class PARQBean implements Serializable {
    private String resultTitle;
    private String content;
    private String sickInfo;
    private String tip;

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSickInfo() {
        return sickInfo;
    }

    public void setSickInfo(String sickInfo) {
        this.sickInfo = sickInfo;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
