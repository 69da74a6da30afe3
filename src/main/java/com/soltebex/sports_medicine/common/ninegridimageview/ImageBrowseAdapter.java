/*
 * Feeds the image browser's ViewPager from a private list of NineGrid items, creating one preview
 * fragment per position and letting the pager drop and restore off-screen fragments.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ImageBrowseActivity, one PreviewItemFragment per image.
 */
public class ImageBrowseAdapter extends FragmentStatePagerAdapter {
    /**
     * A private copy, so later changes to the caller's list do not reach the pager unless passed
     * through addAll.
     */
    private final List<NineGrid> mList = new ArrayList<>();

    public ImageBrowseAdapter(FragmentManager fm, List<NineGrid> list) {
        super(fm);
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Appends to the end; a null list adds nothing but still tells the pager to refresh.
     */
    public void addAll(List<NineGrid> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Called by the pager when it needs a page; position must lie in 0..getCount()-1.
        return PreviewItemFragment.newInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
