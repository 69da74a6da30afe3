/*
 * Shows the news items of one category as a swipe-to-refresh list whose header is a banner. After
 * a refresh, up to the first three items go to the banner and the rest to the list. loadCache
 * first fills the view from the saved list, then starts a refresh. onRefresh calls loadData(true),
 * which reloads the first page, replaces the banner and the list, and saves the page to the cache.
 * The adapter's callback b() calls loadData(false), which appends the next page. loadCache and
 * loadData use headView, banner and adapter, which are only set in createView.
 */
package com.soltebex.sports_medicine.preach.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.c.b;
import com.bumptech.glide.e_2;
import com.chad.library.a.a.b_2;
import com.eeesys.frame.http.Result;
import com.eeesys.frame.http.callback.ResultCallback;
import com.eeesys.frame.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.base.MyLinearLayoutManager;
import com.soltebex.sports_medicine.common.base.BaseFragment;
import com.soltebex.sports_medicine.common.http.HttpManager;
import com.soltebex.sports_medicine.common.http.HttpRequest;
import com.soltebex.sports_medicine.common.util.CacheUtil;
import com.soltebex.sports_medicine.common.util.UserUtil;
import com.soltebex.sports_medicine.model.NewsImage;
import com.soltebex.sports_medicine.model.Preach;
import com.soltebex.sports_medicine.preach.activity.PreachDetailActivity;
import com.soltebex.sports_medicine.preach.adapter.PreachAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreachTabFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, b_2.a {
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.rv_preach)
    RecyclerView mRecyclerView;

    private PreachAdapter adapter;
    /**
     * Passed to the adapter when it is built; its size drives the paging and end-of-list choices
     * in b() and loadData.
     */
    private List<Preach> preaches = new ArrayList<>();
    /**
     * Page data of the banner. Banner clicks index into it, so it must hold the same items the
     * banner shows, and banner.a() is called after each change.
     */
    private List<Preach> bannerPreaches = new ArrayList<>();
    /**
     * Read from argument "key1", and 0 when there are no arguments. It is sent as the request
     * category and forms the cache key, so category 2 uses "preach_2".
     */
    private int category;
    private View emptyView, headView;
    private ConvenientBanner banner;

    /**
     * True when the last page returned held at least 20 items.
     */
    private boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getInt("key1");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        adapter = new PreachAdapter(preaches);
        mRecyclerView.setAdapter(adapter);
        // The header starts invisible and is only shown once cached or loaded data arrives, so an
        // empty banner is never seen.
        headView = inflater.inflate(R.layout.list_head_preach, null);
        TextView blank = (TextView) headView.findViewById(R.id.blank);
        blank.setVisibility(View.VISIBLE);
        headView.setVisibility(View.INVISIBLE);
        initBanner(headView);
        adapter.b(headView);
        adapter.a(this);
        // Inflated against the list's parent for layout params but not attached; it is handed to
        // adapter.c when a refresh returns nothing or a request fails.
        emptyView = inflater.inflate(R.layout.base_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // A tapped list row opens the detail screen with that row's Preach in extra "key1".
        mRecyclerView.a(new com.chad.library.a.a.c.b() {
            @Override
            public void e(b_2 adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PreachDetailActivity.class);
                intent.putExtra("key1", (Preach) adapter.g(position));
                startActivity(intent);
            }
        });
        return view;
    }

    private void initBanner(View headView) {
        banner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        // While a finger moves on the banner, pull-to-refresh is disabled so a sideways swipe is
        // not read as a pull down. It is re-enabled on up or cancel, and returning false leaves
        // the pager to handle the touch.
        banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                }
                return false;
            }
        });
        // Binds the banner to bannerPreaches with a BannerHolder per page, a gray and a selected
        // dot as page indicators, aligned to the right.
        banner.a(
                new com.bigkoo.convenientbanner.b.a() {
                    @Override
                    public Object a() {
                        return b();
                    }

                    public BannerHolder b() {
                        return new BannerHolder();
                    }
                }, bannerPreaches)
                //设置两个点图片作为翻页指示器
                .a(new int[]{R.mipmap.icon_point_gray, R.mipmap.icon_point_gray_selected})
                        //设置指示器的方向
                .a(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // The clicked banner position indexes bannerPreaches, and that Preach is sent to the
        // detail screen as "key1".
        banner.a(new b() {
            @Override
            public void a(int position) {
                Intent intent = new Intent(getActivity(), PreachDetailActivity.class);
                intent.putExtra("key1", bannerPreaches.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds and fills one banner page: a(Context) inflates the page and keeps its image and title
     * views, and a(Context, int, Preach) fills those kept views. This works because each holder
     * keeps only the views of the page it created.
     */
    public class BannerHolder implements com.bigkoo.convenientbanner.b.b<Preach> {

        private BannerViews views;

        @Override
        public View a(Context context) {
            views = new BannerViews();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.banner_preach, null);
            views.image = (ImageView) view.findViewById(R.id.iv_image);
            views.title = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void a(Context context, int position, Preach preach) {
            List<NewsImage> imgs = preach.getImg();
            // Loads the first image's src with a loading placeholder and banner1 as the error
            // image. An item with no images shows banner1 directly.
            if (imgs != null && imgs.size() > 0) {
                e_2.b(context).a(imgs.get(0).getSrc()).a(R.mipmap.loading).b(R.mipmap.banner1).a(views.image);
            } else {
                views.image.setImageResource(R.mipmap.banner1);
            }
            views.title.setText(preach.getTitle());
        }

        class BannerViews {
            ImageView image;
            TextView title;
        }
    }

    @Override
    public void onRefresh() {
        adapter.b(false);
        // A refresh sends no max_id, so the first page is fetched and replaces what is shown.
        loadData(true);
    }

    @Override
    public void b() {
        // Posted to the RecyclerView so the work runs after the current pass. With more pages it
        // fetches the next one; otherwise it picks adapter.a(true) when fewer than 5 items are
        // held and adapter.b() otherwise, the same rule loadData uses after a short page.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (hasMore) {
                    loadData(false);
                } else if (preaches.size() < 5) {
                    adapter.a(true);
                } else {
                    adapter.b();
                }
            }
        });
    }

    @Override
    protected void loadCache() {
        // With a cached list of 5, items 0 to 2 fill the banner and items 3 and 4 go to the
        // adapter. A list of 1 to 3 items fills only the banner.
        List<Preach> list = CacheUtil.getList(getActivity(), "preach_" + category);
        if (list != null && list.size() > 0) {
            headView.setVisibility(View.VISIBLE);
            if (list.size() > 3) {
                bannerPreaches.addAll(list.subList(0, 3));
                banner.a();
                adapter.a(list.subList(3, list.size()));
            } else if (list.size() > 0) {
                bannerPreaches.addAll(list);
                banner.a();
            }
        }
        // Posted so the spinner shows after layout. onRefresh is called by hand because
        // setRefreshing(true) does not notify the refresh listener.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void loadData(final boolean refresh) {
        HttpRequest request = new HttpRequest("http://api.example:18088/v2/news/list.jsp");
        request.addParam("category", category);
        request.addParam("uid", UserUtil.getUid(getActivity()));
        // When loading more with items present, max_id is the news_id of the Preach at the last
        // index of adapter.g(), so the server continues after it.
        if (!refresh && preaches.size() > 0) {
            request.addParam("max_id", ((Preach) adapter.g(adapter.g().size() - 1)).getNews_id());
        }
        // No progress dialog is shown; the swipe spinner or list footer shows the loading instead.
        request.setShowProgress(false);
        new HttpManager().send(getActivity(), request, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                List<Preach> list = result.parse("news", new TypeToken<List<Preach>>() {
                });
                // Pages hold 20 items: 20 returned sets hasMore, while 19 marks the last page.
                hasMore = list.size() >= 20;
                headView.setVisibility(View.VISIBLE);
                if (refresh) {
                    // Only refreshed first pages are cached, banner items included, which matches
                    // how loadCache splits the list.
                    CacheUtil.saveList(getActivity(), "preach_" + category, list);
                    refreshLayout.setRefreshing(false);
                    // Cleared before refilling so repeated refreshes do not pile up banner pages.
                    // With 25 items, 3 go to the banner and 22 to the list. With 2 items, both go
                    // to the banner and the list is emptied. With 0, the list is emptied and
                    // emptyView is handed to the adapter.
                    bannerPreaches.clear();
                    if (list.size() > 3) {
                        bannerPreaches.addAll(list.subList(0, 3));
                        banner.a();
                        adapter.a(list.subList(3, list.size()));
                    } else if (list.size() > 0) {
                        bannerPreaches.addAll(list);
                        banner.a();
                        adapter.a(new ArrayList<Preach>());
                    } else {
                        adapter.a(new ArrayList<Preach>());
                        adapter.c(emptyView);
                    }
                } else {
                    // Loading more appends the page to the list; the banner is left unchanged.
                    adapter.b(list);
                    adapter.c();
                }
                // After a short page, the choice depends on how many items are held: fewer than 5
                // calls adapter.a(true), and 5 or more calls adapter.b().
                if (list.size() < 20) {//最后一页
                    if (preaches.size() < 5) {
                        adapter.a(true);
                    } else {
                        adapter.b();
                    }
                }
            }

            @Override
            public void onFailure(Result result) {
                // A failure shows the server message, stops the spinner and hands emptyView to the
                // adapter. After 300 ms it calls adapter.b() when fewer than 20 items are held and
                // adapter.f() otherwise.
                ToastUtil.show(getActivity(), result.getMessage());
                refreshLayout.setRefreshing(false);
                adapter.c(emptyView);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (preaches.size() < 20) {
                            adapter.b();
                        } else {
                            adapter.f();
                        }
                    }
                }, 300);
            }
        });
    }
}
