/*
 * Shows one NineGrid image full screen in a PhotoView. newInstance puts the item in the arguments
 * under "key_1", initArguments reads it back into mNineGrid, and initView then starts a Glide load
 * into a kept SimpleTarget. A tap on the photo or outside it finishes the host activity.
 * onDestroyView clears that target so the load stops with the view.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.fragment.BaseTxFragment;
import com.soltebex.txutils.util.ScreenUtils;

import java.io.File;

public class PreviewItemFragment extends BaseTxFragment implements OnOutsidePhotoTapListener, OnPhotoTapListener {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pv_image)
    PhotoView pvImage;

    public static PreviewItemFragment newInstance(NineGrid imgBean) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_1", imgBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private NineGrid mNineGrid;
    /**
     * Kept so onDestroyView can clear the same target the load was started into.
     */
    private SimpleTarget<GlideDrawable> target;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mNineGrid = arguments.getParcelable("key_1");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        pvImage.setOnPhotoTapListener(this);
        pvImage.setOnOutsidePhotoTapListener(this);
        // A non-empty local path is loaded as a File; otherwise the URL is used. The decode is
        // sized to the screen, skips the memory cache, and stores only the resized result on disk.
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(mNineGrid.getPath()) ? mNineGrid.getUrl() : new File(mNineGrid.getPath()))
                .override(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()))
                .skipMemoryCache(true)
                .error(R.drawable.def_net_error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(target = new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        // The progress bar and thumbnail are hidden whether or not a drawable
                        // arrived.
                        if (resource != null) {
                            pvImage.setImageDrawable(resource);
                        }
                        progressBar.setVisibility(View.GONE);
                        ivThumb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // errorDrawable is the R.drawable.def_net_error set through .error()
                        // above.
                        super.onLoadFailed(e, errorDrawable);
                        pvImage.setImageDrawable(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                        ivThumb.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Both tap callbacks close the whole activity, not just this page.
        getActivity().finish();
    }

    @Override
    public void onOutsidePhotoTap(ImageView imageView) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Cancels the load so onResourceReady does not run on the unbound views.
        Glide.clear(target);
        super.onDestroyView();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.ninegrid_big_image;
    }


}
