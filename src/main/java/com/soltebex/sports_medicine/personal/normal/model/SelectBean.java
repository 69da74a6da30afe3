package com.soltebex.sports_medicine.personal.normal.model;

import java.util.List;

/**
 * An option of a prescription form, with its sub-options.
 */
public class SelectBean {
    private String name;
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * A sub-option.
     */
    public static class ChildBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
