/*
 * Holds one questionnaire item as four strings: content, result title, selected answer and stem
 * type. All start null and are stored unchanged, so callers compare the selection and stem type as
 * text.
 */
package com.soltebex.sports_medicine.personal.normal.model;

public class CFQuestionnaireBean {
    private String content;
    private String resultTitle;
    private String selected;
    private String stemType;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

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

    public String getStemType() {
        return stemType;
    }

    public void setStemType(String stemType) {
        this.stemType = stemType;
    }
}
