/*
 * Renders one Banner inside a ConvenientBanner page. initView looks up iv_image once per holder,
 * and updateUI loads the banner's URL into it, falling back to the local news_default image when
 * the URL is null or empty.
 */
package com.soltebex.sports_medicine.event.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.health.model.Banner;
import com.soltebex.txutils.ImageLoader;

public class BannerViewHolder extends Holder<Banner> {
    private ImageView image;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        image = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void updateUI(Banner data) {
        if (TextUtils.isEmpty(data.getUrl())) {
            image.setImageResource(R.mipmap.news_default);
        } else {
            ImageLoader.displayImage(image.getContext(), data.getUrl(), image);
        }
    }
}
