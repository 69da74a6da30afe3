/*
 * Carries a content string and a pushApplyScore string with plain accessors. Both start null, and
 * the score is kept as text, not parsed.
 */
package com.soltebex.sports_medicine.personal.normal.model;

public class BaseCFDetail {
    private String content;
    private String pushApplyScore;

    public String getPushApplyScore() {
        return pushApplyScore;
    }

    public void setPushApplyScore(String pushApplyScore) {
        this.pushApplyScore = pushApplyScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
