package com.soltebex.sports_medicine.personal.normal.model;

/**
 * A question of the PAR-Q form and whether it is answered yes.
 */
public class PARQuestionItem {
    private int id;
    private String QA;
    private boolean flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQA() {
        return QA;
    }

    public void setQA(String QA) {
        this.QA = QA;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
