/*
 * Binds a News item as a title and a thumbnail taken from its JSON thumb, loaded through
 * ImageLoader with news_default as placeholder; with no JSON the default image is set directly,
 * and the constructor passes layout id 0 and null data to BaseAdapter.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsJson;
import com.soltebex.txutils.ImageLoader;

public class YVideoAdapter extends BaseAdapter {

    protected YVideoAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (News) item);
    }

    protected void bindItem(BaseViewHolder helper, News item) {
        NewsJson json = item.getJson();
        ImageView iv = helper.getView(R.id.iv);
        if (json != null) {
            ImageLoader.displayWithPlaceholder(iv.getContext(),
                json.getThumb(), R.mipmap.news_default, iv);
        } else {
            iv.setImageResource(R.mipmap.news_default);
        }
        helper.setText(R.id.tv, item.getTitle());
    }
}
