/*
 * Shows a list of image strings, one thumbnail per row, each with a delete icon whose taps go to
 * the adapter's child-click listener.
 */
package com.soltebex.sports_medicine.quest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class ImagePickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public ImagePickAdapter(List<String> data) {
    super(R.layout.item_img_pick, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    bindImage(helper, item);
  }

  protected void bindImage(BaseViewHolder helper, String item) {
    ImageView ivImg = helper.getView(R.id.iv_pic);
    // The loading placeholder shows until the image named by item has loaded.
    ImageLoader.displayWithPlaceholder(ivImg.getContext(), item, R.mipmap.loading, ivImg);
    // Registers the delete icon for the item-child click callback; removing the image is left to
    // whoever sets that listener.
    helper.addOnClickListener(R.id.iv_delete);
  }
}
