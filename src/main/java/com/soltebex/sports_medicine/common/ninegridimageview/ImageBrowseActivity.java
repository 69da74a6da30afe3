/*
 * Full-screen pager for browsing a list of images: newInstance packs the start position and the
 * list into the launching intent, and initContentView reads them back, fills the pager adapter and
 * keeps a page label in step with the selected page. The status bar is set to black before the
 * content is built.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils.base.activity.BaseTxActivity;
import com.soltebex.txutils.util.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

public class ImageBrowseActivity extends BaseTxActivity {

    private int currentItem;
    private List<NineGrid> mList;
    private ImageBrowseAdapter imagePreviewAdapter;

    public static void newInstance(Context context, int currentItem, List<NineGrid> o) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra("key_1", currentItem);
        // The cast requires the passed list to be a Serializable implementation; otherwise it
        // throws before the activity starts.
        intent.putExtra("key_2", (Serializable) o);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, Color.BLACK);
        initContentView();
    }

    protected void initContentView() {
        final ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        final TextView tv_pager = (TextView) findViewById(R.id.tv_page);
        Intent intent = getIntent();
        currentItem = intent.getIntExtra("key_1", 0);
        mList = (List<NineGrid>) intent.getSerializableExtra("key_2");

        imagePreviewAdapter = new ImageBrowseAdapter(getSupportFragmentManager(), null);
        imagePreviewAdapter.addAll(mList);
        pager.setAdapter(imagePreviewAdapter);
        pager.setCurrentItem(currentItem);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Labels are 1-based: selecting position 2 in a list of 5 shows "3/5".
                tv_pager.setText(String.format("%1$s/%2$s", "" + (currentItem + 1), "" + mList.size()));
            }
        });

        // The listener is added after setCurrentItem, so it does not report the starting page and
        // the label is set here instead.
        tv_pager.setText(String.format("%1$s/%2$s", "" + (currentItem + 1), "" + mList.size()));

    }

    @Override
    public int getViewByXml() {
        return R.layout.ninegrid_browse_img_activity;
    }

    @Override
    public void initData() {

    }
}
