/*
 * Grid adapter for image entries with two modes fixed at construction: in upload mode each cell
 * shows a local image as its background with a close button, and the add-tag entry shows the given
 * add drawable instead; in display mode each cell loads its URL into an image view with a
 * placeholder and an error image. Both modes set the cell height to the album_dp_100 dimension and
 * record the position in a map. getImageList returns the entries without the add slot.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridAdapter extends BaseAdapter<NineGrid> {
    //是否上传，上传，要显示删除按钮
    private boolean upload;
    //要添加的图片
    private int addTage;
    /**
     * Maps an entry's position in the data, as found by indexOf, to the int read back when the
     * cell is bound.
     */
    private Map<Integer, Integer> map;

    public NineGridAdapter(List<NineGrid> nList, boolean upload) {
        super(R.layout.picture_upload_list_item, nList);
        this.upload = upload;
        map = new HashMap<>();
    }

    public NineGridAdapter(List<NineGrid> nineGrid, boolean upload, int addTage) {
        super(R.layout.picture_upload_list_item, nineGrid);
        this.upload = upload;
        this.addTage = addTage;
        map = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, NineGrid item) {
        if (upload) {
            initUpload(helper, item);
        } else {
            initShow(helper, item);
        }
    }

    private void initUpload(BaseViewHolder helper, final NineGrid item) {
        final RelativeLayout ctl_content = helper.getView(R.id.ctl_content);
        // Stores the bound entry on the view so the asynchronous image load below can tell whether
        // the view still shows this entry.
        ctl_content.setTag(R.id.ctl_content, item);
        if (item.isAddTag()) {
            // addTage is used here as a background resource id, so it must name a drawable or
            // color.
            helper.setBackgroundRes(R.id.ctl_content, addTage);
            helper.setVisible(R.id.iv_close, false);
        } else {
            helper.setVisible(R.id.iv_close, true);
            Glide.with(mContext)
                    .load(item.getPath())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(180, 180) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                transition) {
                            // A recycled view may have been rebound to another entry by the time
                            // the bitmap arrives; a mismatched tag drops the stale image.
                            if (ctl_content.getTag(R.id.ctl_content) != item) {
                                return;
                            }
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                            if (android.os.Build.VERSION.SDK_INT >= 16) {
                                ctl_content.setBackgroundDrawable(bitmapDrawable);
                            }
                        }
                    });
            int i = 0;
            // indexOf scans the data list and compares by identity, since NineGrid does not
            // override equals.
            if (map.get(getData().indexOf(item)) != null) {
                i = map.get(getData().indexOf(item));
            }
            if (i != 0) {
                ViewGroup.LayoutParams layoutParams = ctl_content.getLayoutParams();
                layoutParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.album_dp_100);
                ctl_content.setLayoutParams(layoutParams);
            } else {
                map.put(getData().indexOf(item), i);
                ViewGroup.LayoutParams layoutParams = ctl_content.getLayoutParams();
                layoutParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.album_dp_100);
                ctl_content.setLayoutParams(layoutParams);
            }
        }
        // Registers the close button as a child click, reported through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.iv_close);
    }

    private void initShow(BaseViewHolder helper, NineGrid item) {
        ImageView imageView = helper.getView(R.id.image);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext())
                .load(item.getUrl())
                .placeholder(R.color.default_bg)//占位符
                .skipMemoryCache(true)
                .error(R.mipmap.news_default)//加载错误
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
        helper.setVisible(R.id.iv_close, false);
        int i = 0;
        if (map.get(getData().indexOf(item)) != null) {
            i = map.get(getData().indexOf(item));
        }
        if (i != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.album_dp_100);
            imageView.setLayoutParams(layoutParams);
        } else {
            map.put(getData().indexOf(item), i);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.album_dp_100);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 返回list
     */
    public List<NineGrid> getImageList() {
        List<NineGrid> imgList = new ArrayList<>();
        // Add-tag entries are skipped, e.g. three photos plus the add slot give a list of three.
        for (NineGrid gridEdit : getData()) {
            if (!gridEdit.isAddTag()) {
                imgList.add(gridEdit);
            }
        }
        return imgList;
    }
}
