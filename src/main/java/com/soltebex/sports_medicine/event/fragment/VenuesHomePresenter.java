/*
 * Drives the venue home screen: a banner carousel, a list of nearby venues and a row of category
 * tabs, each filled by its own request. loadAll starts the three loaders. Banners go into a list
 * the carousel shares, venues go straight to the view, and categories become titles with one event
 * list fragment each. Each request's onFinish bumps a shared counter, and the third finish hides
 * loading and resets the counter. setupBanner has to run before banner data arrives, because
 * loadBanners notifies the stored carousel.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.banner.BannerViewHolder;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.event.view.PositionService;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class VenuesHomePresenter extends BasePresenter<VenuesContract.VenuesView>
        implements VenuesContract.VenuesPresenterContract {
    private ConvenientBanner banner;
    /**
     * The carousel holds this same list object from setupBanner, so loadBanners refills it in
     * place rather than replacing it.
     */
    private List<com.soltebex.sports_medicine.health.model.Banner> banners = new ArrayList<>();

    private int pageNum = 1;
    // Number of finished requests; loading is hidden once all three are done
    private int groupCount;

    public VenuesHomePresenter(Activity activity, VenuesContract.VenuesView view) {
        super(activity, view);
    }

    public void setupBanner(ConvenientBanner banner) {
        this.banner = banner;
        // Each page inflates event_banner_item into a BannerViewHolder, and the indicator uses the
        // two point images aligned to the right.
        this.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.event_banner_item;
            }
        }, banners).setPageIndicator(new int[]{
                R.mipmap.news_point_unselected,
                R.mipmap.news_point_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    /**
     * The loaders start one after another without waiting, so results can come back in any order.
     * The finish counter, not the call order, decides when loading hides.
     */
    public void loadAll() {
        loadBanners();
        loadVenues();
        loadCategories();
    }

    public List<Venues> emptyVenueList() {
        return new ArrayList<>();
    }

    public void loadBanners() {
        addTxCall(EventApi.loadBanners(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                onResult((HttpResult<List<com.soltebex.sports_medicine
                        .health.model.Banner>>) object);
            }

            public void onResult(HttpResult<List<com.soltebex.sports_medicine.health.model.Banner>> result) {
                // Clearing first makes a reload replace the old slides instead of appending to
                // them.
                banners.clear();
                banners.addAll(result.getData());
                banner.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    public void loadVenues() {
        // The venue request waits for a location result. With a fix, longitude and latitude are
        // sent as strings; on failure, both are sent as empty strings. Either branch's request
        // reports to the same finish counter.
        PositionService.getInstance(mActivity).getLngAndLat(new PositionService.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                Logger.log("AmapSuccess: " + amapLocation.getLatitude() + "\n");
                Logger.log("AmapSuccess: " + amapLocation.getLongitude() + "\n");
                // Argument order is longitude first, then latitude.
                addTxCall(EventApi.loadNearbyVenues(String.valueOf(amapLocation.getLongitude()), String.valueOf(amapLocation.getLatitude()), new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        onResult((HttpResult<List<Venues>>) object);
                    }

                    public void onResult(HttpResult<List<Venues>> result) {
                        mView.showVenues(result.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onRequestFinished();
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));
            }

            @Override
            public void onLocationFailed() {
                addTxCall(EventApi.loadNearbyVenues("", "", new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        onResult((HttpResult<List<Venues>>) object);
                    }

                    public void onResult(HttpResult<List<Venues>> result) {
                        mView.showVenues(result.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onRequestFinished();
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));
            }
        });

    }

    public void loadCategories() {
        addTxCall(EventApi.loadActivityCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                onResult((HttpResult<List<Category>>) object);
            }

            public void onResult(HttpResult<List<Category>> result) {
                // For example, a response of [Run (id 3), Swim (id 7)] becomes [all (id -1), Run,
                // Swim]. That gives three titles and three fragments for ids -1, 3 and 7.
                List<Category> categories = result.getData();
                Category category = null;
                // An empty response leaves category null, so the added entry gets no hospital and
                // becomes the only tab.
                if (categories.size() > 0) {
                    category = categories.get(0);
                }
                Category allCategory = new Category();
                // Id -1 marks the all-categories entry; EventListPresenter treats a negative
                // groupId as no group filter.
                allCategory.setId(-1);
                allCategory.setName("全部");
                if (category != null) {
                    allCategory.setHospital(category.getHospital());
                }
                // Inserted at index 0 so the all entry comes first and lines up with names[0] and
                // the first fragment built below.
                categories.add(0, allCategory);
                String[] names = extractNames(categories);
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < names.length; i++) {
                    fragments.add(EventListFragment.newInstance(categories.get(i)
                            .getId(), false));
                }
                mView.showCategories(names, fragments);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * 从 Category 列表中获取名称。
     */
    private String[] extractNames(List<Category> categories) {
        // Titles keep list order, so names[i] and the fragment built for categories.get(i) share
        // an index.
        String[] names = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            names[i] = categories.get(i).getName();
        }
        return names;
    }

    private void onRequestFinished() {
        // For example, if banners finish (1), then categories (2), then venues (3), loading is
        // hidden and the count returns to 0 for the next loadAll. A lone loader call leaves a
        // partial count that later finishes add to.
        groupCount += 1;
        if (groupCount == 3) {
            mView.hideLoading();
            groupCount = 0;
        }
    }

}
