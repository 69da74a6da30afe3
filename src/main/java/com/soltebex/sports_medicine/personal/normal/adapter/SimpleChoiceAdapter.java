package com.soltebex.sports_medicine.personal.normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;

import java.util.List;

/**
 * ListView adapter that shows a list of strings, one per row, in the tv_choice text view of
 * item_simple_choice. Row ids are the positions themselves.
 */
public class SimpleChoiceAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    public SimpleChoiceAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when a convertView is passed. New rows are inflated without a parent, so
        // the layout root's own layout parameters are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_simple_choice, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_choice)).setText(items.get(position));
        return convertView;
    }
}
