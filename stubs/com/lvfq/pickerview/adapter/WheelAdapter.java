// Stand-in for the lvfq PickerView library (com.lvfq.pickerview), not served by any registry:
// the items of a WheelView, written from the app's calls.
package com.lvfq.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
