/*
 * Callback that receives a chosen item's text together with an integer result.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

public interface OnItemChooseListener {
    void onItemChoose(String mItem, int result);
}
