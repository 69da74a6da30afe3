/*
 * Binds venue items to the event_venues_item_list row: an avatar with a placeholder, the name in
 * tv1, the address in tv2 and the distance in tv3. convert casts each item to Venues, so the data
 * list must hold only Venues. Clicks on ctl_parent are forwarded as child clicks.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class VenuesAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertVenue(helper, (Venues) item);
    }

    public VenuesAdapter(List data) {
        super(R.layout.event_venues_item_list, data);
    }

    protected void convertVenue(BaseViewHolder helper, Venues item) {
        ImageView ivImage = helper.getView(R.id.iv);
        ImageLoader.displayWithPlaceholder(ivImage.getContext(), item.getAvatar(), R.mipmap.news_default, ivImage);
        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2, item.getAddress())
                .addOnClickListener(R.id.ctl_parent);

        // Both branches set tv3's visibility because a recycled row may have been hidden before.
        // INVISIBLE keeps the row's layout space, and a distance of 2.5 shows "2.5km".
        if (item.getDistance() != null) {
            helper.getView(R.id.tv3).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv3, item.getDistance() + "km");
        } else {
            helper.getView(R.id.tv3).setVisibility(View.INVISIBLE);
        }
    }
}
