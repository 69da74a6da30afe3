/*
 * Binds a News item into a card with its first image, title, time and read count; the constructor
 * passes layout id 0 and null data to BaseAdapter.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsImage;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.DensityUtils;

import java.util.List;

public class YDongtaiAdapter extends BaseAdapter {

    protected YDongtaiAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (News) item);
    }

    protected void bindItem(BaseViewHolder helper, News item) {
        List<NewsImage> img = item.getImg();
        ImageView iv = helper.getView(R.id.iv);
        // getImg must not be null; an empty list shows banner1, and when an image exists the view
        // gets a minimum height of 100dp converted to pixels before loading, with banner1 as
        // placeholder.
        if (img.size() > 0) {
            iv.setMinimumHeight(DensityUtils.dp2px(iv.getContext(), 100.0F));
            ImageLoader.displayWithPlaceholder(iv.getContext(), img.get(0).getSrc(), R.mipmap.banner1, iv);
        } else {
            iv.setImageResource(R.mipmap.banner1);
        }
        // The read count is followed by "次阅读"; for example 12 gives "12次阅读".
        helper.setText(R.id.tv1, item.getTitle())
            .setText(R.id.tv3, item.getTime())
            .setText(R.id.tv4, item.getReadCount() + "次阅读");
    }
}
