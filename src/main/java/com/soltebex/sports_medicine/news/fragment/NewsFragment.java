/*
 * Shows one paged news feed with a turning banner above a RecyclerView, and a presenter that loads
 * the pages and splits each refresh between the two. The fragment is created through newInstance,
 * and the presenter reads those arguments in initArguments. initView hands the banner to the
 * presenter, and initAdapter builds a NewsAdapter whose layout and row style follow the
 * presenter's type, shown as a two-column grid or a vertical list. Child clicks are forwarded to
 * the presenter, which remembers the row that was opened. When NewsRefreshEvent arrives, the
 * fragment raises that row's read count on the main thread.
 */
package com.soltebex.sports_medicine.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.adapter.NewsAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends BaseMvpRefreshFragment<News, NewsFragmentPresenter> implements NewsFragmentContract.NewsView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @Override
    protected NewsFragmentPresenter createPresenter() {
        return createNewsPresenter();
    }

    /**
     * key_1 carries the type and key_2 the video flag; the adapter's video layout is later chosen
     * from the type alone, through isVideoType.
     */
    public static NewsFragment newInstance(int type, boolean isVideo) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", type);
        bundle.putBoolean("key_2", isVideo);
        Logger.log("---------1--" + type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle saveInstanceState) {
        // The presenter reads type and video flag straight from this Bundle, so it must not be
        // null here.
        super.initArguments(saveInstanceState);
        ((NewsFragmentPresenter) presenter).initArguments(saveInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns only while the fragment is resumed; onPause stops it again.
        banner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registers for the event bus so refreshReadCount receives events. setupBanner must have
        // run before the presenter's onRefreshList, which notifies the stored banner.
        setEventBusEnabled();
        ((NewsFragmentPresenter) presenter).setupBanner(banner);
    }

    protected NewsFragmentPresenter createNewsPresenter() {
        return new NewsFragmentPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // Type 6 selects news_video_item in a two-column grid; any other type uses news_list_item
        // in a vertical list.
        boolean isVideo = ((NewsFragmentPresenter) presenter).isVideoType();
        int layoutId = isVideo ? R.layout.news_video_item : R.layout.news_list_item;
        adapter = new NewsAdapter(layoutId, new ArrayList<>(), isVideo);
        ((NewsAdapter) adapter).setType(((NewsFragmentPresenter) presenter).getType());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        if (isVideo) {
            RecyclerUtils.setGrildLayout(getActivity(), 2, rv, adapter);
        } else {
            RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adpter, View view, int position) {
        ((NewsFragmentPresenter) presenter).setOnItemChildClickListener(adpter, view, position);
    }

    @Override
    public View bindView() {
        return llParent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReadCount(NewsDetailActivity.NewsRefreshEvent event) {
        if (refreshLayout != null) {
            // Only type 20 rows display a read count, and only a row opened from the list leaves
            // selectedPosition other than -1; opening a banner item resets it, so no row changes.
            // For example, row 4 with 10 reads becomes 11 and only row 4 is redrawn.
            if (((NewsFragmentPresenter) presenter).getType() == 20 && ((NewsFragmentPresenter) presenter).getSelectedPosition() != -1) {
                News news = (News) adapter.getData().get(((NewsFragmentPresenter) presenter).getSelectedPosition());
                news.setReadCount(news.getReadCount() + 1);
                adapter.notifyItemChanged(((NewsFragmentPresenter) presenter).getSelectedPosition());
            }
        }
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_common_fragment;
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
