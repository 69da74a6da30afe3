/*
 * Static helpers that show pickers and report the choice through the callback interfaces: a time
 * wheel that formats the picked Date with a caller pattern, a single wheel, a two-level linked
 * wheel and a checkable list. The three list pickers build a full-screen PopupWindow from an
 * inflated layout, anchor it to the first child of the activity's content view and close it on
 * submit, cancel or a touch released above ll_container. They call back only on submit. The linked
 * picker keeps its second wheel in step with the first through onFirstWheelChanged. The list
 * pickers cast the context, so it must be an Activity.
 */
package com.soltebex.sports_medicine.event.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.lib.WheelView;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.adapter.MultiOptionAdapter;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PickerDialogs {

    /**
     * The wheels start at date and do not wrap. The listener gets a string built by
     * notifyTimeSelected, not a Date; for example, format "HH:mm" with 9:05 picked gives "09:05".
     */
    public static void showTimePicker(Context context, TimePickerView.Type type, Date date, final String format, OnTimeSelectListener timeSelectListener) {

        TimePickerView pickerView = new TimePickerView(context, type);
        pickerView.setTime(date);
        pickerView.setCyclic(false);//循环
        pickerView.setCancelable(true);

        // 时间选择后回调
        pickerView.setOnTimeSelectListener(date1 -> notifyTimeSelected(format, timeSelectListener, date1));

        // 弹出时间选择器
        pickerView.setTextSize(16f);
        pickerView.show();
    }

    private static void notifyTimeSelected(String format, OnTimeSelectListener timeSelectListener, Date date1) {
        // A new SimpleDateFormat is built on each callback with the default locale and time zone.
        // An invalid pattern therefore throws IllegalArgumentException here when a value is
        // picked, not when the picker opens.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateStr = sdf.format(date1);
        timeSelectListener.onTimeSelect(dateStr);
    }

    /**
     * The callback gets the wheel's index into options, not the item, so the caller maps it back.
     * The wheel starts at index 0.
     */
    public static void showOptionPicker(Context context, ArrayList<?> options, OnOptionClickListener optionClickListener) {

        PopupWindow popupWindow = new PopupWindow();

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);
        TextView btnSubmit = (TextView) contentView.findViewById(R.id.btnSubmit);
        WheelView wv_option = (WheelView) contentView.findViewById(R.id.wv_option);
        wv_option.setAdapter(new com.lvfq.pickerview.adapter.ArrayWheelAdapter(options));// 添加数据
        wv_option.setCyclic(false);
        wv_option.setTextSize(16f);
        wv_option.setCurrentItem(0);//初始化时显示的数据
        btnSubmit.setOnClickListener(v ->
        {
            popupWindow.dismiss();
            optionClickListener.onClick(v, wv_option.getCurrentItem());//返回点选位置原点
        });

        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // The popup fills the screen, so a touch released above the top edge of ll_container
        // counts as a tap outside the panel and closes it. For example, with the top at 900 px, a
        // release at y 400 closes it and one at y 1000 does not. Returning true consumes each
        // touch event that reaches the root view.
        contentView.setOnTouchListener((v, event) ->
        {
            View linearLayout = v.findViewById(R.id.ll_container);
            int height = linearLayout.getTop();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int y = (int) event.getY();
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(contentView);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The cast requires an Activity. With MATCH_PARENT width and height, the centred popup
        // covers the content area.
        ViewGroup parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent.getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * Each map in options is one first-wheel entry: its first key in iteration order is the label,
     * and the list stored under that key feeds the second wheel. On submit the listener is called
     * twice, first with the first wheel's index and then with the second wheel's.
     */
    public static void showLinkedOptionPicker(Context context, List<Map<Object, List<Object>>> options, OnOptionClickListener optionClickListener) {

        PopupWindow popupWindow = new PopupWindow();

        List<Object> firstList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            // Only the first key of each map is used, and an empty map throws
            // NoSuchElementException here.
            firstList.add(options.get(i).keySet().iterator().next());
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel2_option, null);
        TextView btnSubmit = (TextView) contentView.findViewById(R.id.btnSubmit);
        WheelView wv_option = (WheelView) contentView.findViewById(R.id.wv_option);
        WheelView wv_option2 = (WheelView) contentView.findViewById(R.id.wv_option2);
        // The cast holds because firstList is built as an ArrayList just above.
        wv_option.setAdapter(new com.lvfq.pickerview.adapter.ArrayWheelAdapter((ArrayList<?>) firstList));// 添加数据
        wv_option.setCyclic(false);
        wv_option.setTextSize(14f);
        wv_option.setCurrentItem(0);//初始化时显示的数据
        // The second wheel gets its items when the first wheel's selection changes, and once here
        // for the initial index 0.
        wv_option.setOnItemSelectedListener(index -> {
            onFirstWheelChanged(firstList, options, wv_option2, index);
        });
        onFirstWheelChanged(firstList, options, wv_option2, 0);

        btnSubmit.setOnClickListener(v ->
        {
            popupWindow.dismiss();
            // The same listener is called a second time, so callers tell the outer index from the
            // inner index by call order.
            optionClickListener.onClick(v, wv_option.getCurrentItem());//返回点选位置原点
            optionClickListener.onClick(v, wv_option2.getCurrentItem());
        });

        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        contentView.setOnTouchListener((v, event) ->
        {
            View linearLayout = v.findViewById(R.id.ll_container);
            int height = linearLayout.getTop();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int y = (int) event.getY();
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(contentView);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent.getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * Looks up the inner list of the index-th map, using the same key that gave that entry's
     * first-wheel label. If the list exists, it reloads the second wheel from a copy and shows it;
     * if the key maps to null, it hides the wheel. For example, options [{A:[a1,a2]}, {B:null}]:
     * index 0 shows a1 and a2, and index 1 hides the second wheel.
     */
    private static void onFirstWheelChanged(List<Object> firstList, List<Map<Object, List<Object>>> options, WheelView wv_option2, int index) {
        // 级联事件

        Object item = firstList.get(index);
        Map<Object, List<Object>> objectListMap = options.get(index);
        List<Object> objects = objectListMap.get(item);

        Logger.log("级联触发器:" + new Gson().toJson(objects));

        // items is a fresh ArrayList, so the ArrayList cast at the adapter call holds whatever
        // List type the caller stored.
        List<Object> items = new ArrayList<>();
        Logger.log("级联触发器:" + (objects != null));
        if (objects != null) {
            items.addAll(objects);
            wv_option2.setCyclic(false);
            wv_option2.setCurrentItem(0);//初始化时显示的数据
            wv_option2.setTextSize(14f);
            wv_option2.setAdapter(new com.lvfq.pickerview.adapter.ArrayWheelAdapter((ArrayList<?>) items));// 添加数据
            while (wv_option2.getVisibility() == View.GONE) {
                Logger.log("级联触发器设置可见:true");
                wv_option2.setVisibility(View.VISIBLE);
            }
            return;
        }
        wv_option2.setVisibility(View.GONE);
    }


    /**
     * Each option is cast to String, and defeatSelect holds indices into options that start
     * checked. An out-of-range index throws IndexOutOfBoundsException, and a repeated index just
     * checks the same item again. selectableItems is the single selection state, shared by the
     * adapter's click handler and the submit handler.
     */
    public static void showMultiSelectPicker(Context context, ArrayList<?> options, ArrayList<Integer> defeatSelect, OnListSelectListener selectListener) {
        PopupWindow popupWindow = new PopupWindow();
        List<SelectableItem> selectableItems = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            SelectableItem item = new SelectableItem();
            item.setText((String) options.get(i));
            item.setSelected(false);
            selectableItems.add(item);
        }

        // 设置默认选中项
        for (int i = 0; i < defeatSelect.size(); i++) {
            selectableItems.get(defeatSelect.get(i)).setSelected(true);
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_multi_option, null);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.content);
        MultiOptionAdapter multiOptionAdapter = new MultiOptionAdapter(selectableItems);
        // Only clicks on the child with id option toggle an item. The whole list is then redrawn
        // so the row shows its new state.
        multiOptionAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.option) {
                SelectableItem s = (SelectableItem) baseQuickAdapter.getItem(i);
                s.setSelected(!s.isSelected());
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(multiOptionAdapter);
        RecyclerUtils.setVerticalLayout(context, recyclerView, multiOptionAdapter);

        TextView btnSubmit = (TextView) contentView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v ->
        {
            popupWindow.dismiss();
            // Checked texts are listed in option order, not click order. When nothing is checked,
            // an empty list is still delivered.
            List<String> selected = new ArrayList<>();
            for (int i = 0; i < selectableItems.size(); i++) {
                if (selectableItems.get(i).isSelected()) {
                    selected.add(selectableItems.get(i).getText());
                }
            }
            selectListener.onSelectList(selected);
        });

        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        contentView.setOnTouchListener((v, event) ->
        {
            View linearLayout = v.findViewById(R.id.ll_container);
            int height = linearLayout.getTop();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int y = (int) event.getY();
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        popupWindow.setContentView(contentView);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup parent = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent.getChildAt(0), Gravity.CENTER, 0, 0);
    }

    public interface OnOptionClickListener {
        void onClick(View view, int position);
    }

    public interface OnListSelectListener {
        void onSelectList(List<String> selected);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String dateStr);
    }

    /**
     * Row model for the multi-select list: a label plus a checked flag that the click handler
     * flips in place.
     */
    public static class SelectableItem {
        private String text;
        private boolean selected;

        public SelectableItem() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
