/*
 * Binds venue rows: it loads an image with a placeholder and sets the name. It also shows a
 * distance label in km only when the venue has a distance. Every list item has to be a Venues, or
 * the cast in convert throws ClassCastException.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class EVenuesAdapter extends BaseAdapter {

    public EVenuesAdapter(List data) {
        super(R.layout.event_evenues_item_list, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // With a null root, the LayoutInflater does not apply the item root's XML layout params
        // against the list.
        return mLayoutInflater.inflate(layoutResId, null, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertVenue(helper, (Venues) item);
    }

    protected void convertVenue(BaseViewHolder helper, Venues item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.displayWithPlaceholder(imageView.getContext(), item.getAvatar(), R.mipmap.news_default, imageView);
        helper.setText(R.id.tv1, item.getName());
        // A present distance is shown with "km" appended, e.g. 2.5 shows as "2.5km".
        if (item.getDistance() != null) {
            helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv2, item.getDistance() + "km");
        } else {
            // INVISIBLE hides the label but keeps its space, so the row layout does not shift.
            helper.getView(R.id.tv2).setVisibility(View.INVISIBLE);
        }
    }
}
