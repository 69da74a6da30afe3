/*
 * Lists the articles the current user has published, page by page, with the total count and rank
 * shown above the list. initData and onRestart both go through reloadFirstPage, which resets
 * paging and requests page 1, and scrolling near the end requests the next page while hasMore
 * holds. loadArticles replaces the list on page 1 and appends on later pages, and a successful
 * delete reloads from page 1. Tapping an item's content opens its detail screen, and the publish
 * button opens AddArticleActivity with -1.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.sports_medicine.event.view.LoadMoreListener;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.personal.expert.adapter.ArticleAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ArticleBean;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublicArticleActivity extends BaseTxTitleActivity {

    @BindView(R.id.tv_public)
    TextView tvPublic;

    @BindView(R.id.tv_article)
    TextView tvArticle;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.ll_article)
    LinearLayout llArticle;

    @BindView(R.id.ll_rate)
    LinearLayout llRate;

    @BindView(R.id.article_list)
    XRecyclerView rv;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private ArticleAdapter adapter;
    /**
     * pageNum is the last page requested, starting at 1; a later page that fails is taken back.
     * hasMore turns false once a later page comes back empty, which stops paging until
     * reloadFirstPage.
     */
    private int pageNum = 1;
    private boolean hasMore = true;


    @Override
    protected String getTitleText() {
        return getString(R.string.personal_article);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_article;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAdapter(R.layout.item_list_article_publish, new ArrayList<>());
        // The lambda forwards to onItemChildClick; its adapter parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the request so the reply handler can tell a later page
                // from page 1. For example, after page 1 a scroll asks for page 2; if that fails,
                // onError drops pageNum back to 1, so the next scroll asks for page 2 again.
                if (hasMore) {
                    pageNum++;
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", pageNum);
                    loadArticles(map);
                }
            }
        });
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_delete) {
            //执行删除文章
            deleteArticle((ArticleBean.NewsBean) adapter.getData().get(position));
        }
        // Both ids are checked separately, so a view that matches neither does nothing.
        if (view.getId() == R.id.content) {
            //查看文章详情
            ArticleDetailActivity.start(PublicArticleActivity.this, ((ArticleBean.NewsBean) adapter.getData().get(position)).getId(), -1, false);
        }
    }

    @Override
    public void initData() {
        reloadFirstPage();
    }


    @OnClick(R.id.tv_public)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_public:
                AddArticleActivity.start(this, -1);
                break;
        }
    }

    private void loadArticles(Map<String, Object> map) {
        addCallList(MainApi.getArticle(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult<ArticleBean> result) {
                //处理结果
                tvArticle.setText("文章总数 " + result.getData().getCount());
                tvRate.setText("排名 " + result.getData().getOrder());
                // Branches on the shared pageNum field as it stands when the reply arrives, not on
                // the page number that was sent in the map.
                if (pageNum == 1) {
                    if (result.getData().getNews().size() > 0) {
                        loading.showSuccess();
                        adapter.setNewData(result.getData().getNews());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears old rows before the empty state is shown, so
                        // items from an earlier load do not stay after a reload or a delete.
                        adapter.setNewData(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        loading.showEmpty();
                    }
                } else {
                    // A null or empty later page only ends paging; rows already shown stay.
                    if (result.getData().getNews() != null && result.getData().getNews().size() > 0) {
                        adapter.addData(result.getData().getNews());
                        loading.showSuccess();
                    } else {
                        loading.showSuccess();
                        hasMore = false;
                    }
                }
            }

            @Override
            public void onError(TxException e) {
                // A failed later page keeps the rows already loaded and shows no error; only a
                // failed first page switches to the error view.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loading.showError(e.getDetailMessage());
                }
            }
        }));
    }


    private void deleteArticle(ArticleBean.NewsBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        addCallList(MainApi.deleteArticle(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            // Reloading from page 1 rebuilds the list, the count and the rank after the removal.
            public void handleResult(HttpResult result) {
                //重新请求接口
                reloadFirstPage();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as the publish screen, reloads the list so new or
        // changed articles appear.
        reloadFirstPage();
    }


    private void reloadFirstPage() {
        pageNum = 1;
        hasMore = true;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        loadArticles(map);
    }
}
