// Stand-in for the lvfq PickerView library (com.lvfq.pickerview), not served by any registry:
// told the index a WheelView settled on, written from the app's calls.
package com.lvfq.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
