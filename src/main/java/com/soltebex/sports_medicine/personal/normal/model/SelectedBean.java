package com.soltebex.sports_medicine.personal.normal.model;

/**
 * The stored answers of a questionnaire: option numbers such as "1,3,4".
 */
public class SelectedBean {
    private String selected;

    public String getSelected() {
        return selected;
    }
}
