/*
 * Binds a News item as a title beside a square thumbnail taken from its first image. Glide loads
 * the image at 55dp square, and news_default shows for a missing image or a failed load.
 * getItemView inflates rows without a parent. The constructor passes layout id 0 and null data to
 * BaseAdapter.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsImage;
import com.soltebex.txutils.util.DensityUtils;

import java.util.List;

public class YJidiAdapter extends BaseAdapter {

    protected YJidiAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (News) item);
    }

    protected void bindItem(BaseViewHolder helper, News item) {
        List<NewsImage> img = item.getImg();
        ImageView iv = helper.getView(R.id.iv);
        // A null list, an empty list and a null first image are all handled here before any get
        // call.
        if (img == null || img.size() <= 0 || img.get(0) == null) {
            iv.setImageResource(R.mipmap.news_default);
        } else {
            // dp2px makes the 55dp size device-dependent; at density 2.0, for example, the image
            // is decoded at 110 by 110 pixels.
            int width = DensityUtils.dp2px(iv.getContext(), 55.0F);
            Glide.with(iv.getContext())
                .load(img.get(0).getSrc())
                .error(R.mipmap.news_default)
                .override(width, width)
                .into(iv);
        }

        helper.setText(R.id.tv, item.getTitle());
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with a null root means the item root's layout_ attributes from XML are not
        // applied.
        return mLayoutInflater.inflate(layoutResId, null, false);
    }
}
