/*
 * Lists an expert's articles on the expert detail screen, taking them from the Expert held by the
 * hosting ExpertDetailActivity. initView prepares the list in its loading state. initData fills
 * the list from the expert and leaves either the empty or the success state showing. Tapping a row
 * opens the article detail screen by article id.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.adapter.ExpertArticleAdapter;
import com.soltebex.sports_medicine.experts.model.Article;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 专家主页文章
 */
public class ExpertArticleFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    private ExpertArticleAdapter articleAdapter;

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_expert_article;
    }

    @Override
    public void initView() {
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArticle.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        articleAdapter = new ExpertArticleAdapter(new ArrayList<Article>());
        articleAdapter.setOnItemClickListener(this);
        rvArticle.setAdapter(articleAdapter);
        loadingLayout.setBindView(rvArticle);
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        // The empty state is set first and is replaced by showSuccess only when the expert has an
        // article list. It therefore stays visible on both null paths.
        loadingLayout.showEmpty();
        // As with the answers tab, the host must be an ExpertDetailActivity or this cast throws.
        Expert expert = ((ExpertDetailActivity) getActivity()).getExpert();
        if (expert == null) {
            loadingLayout.showEmpty();
        } else {
            List<Article> articleList = expert.getMyArticle();
            // A null list keeps the empty state. An empty but non-null list still reaches
            // showSuccess and shows no rows.
            if (articleList == null) {
                loadingLayout.showEmpty();
            } else {
                articleAdapter.setNewData(articleList);
                articleAdapter.notifyDataSetChanged();
                loadingLayout.showSuccess();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the article at the tapped position. Only its id, together with -1 and
        // true, is handed to ArticleDetailActivity.start.
        Article article = (Article) adapter.getItem(position);
        ArticleDetailActivity.start(getActivity(),article.getId(),-1,true);
    }
}
