/*
 * Shows one news article. Title and author come from the News passed in the intent. Time, read
 * count, likes and the HTML body follow once the presenter loads the full item. The presenter
 * reads the intent in getIntentData, initView starts loadNews, and results return through
 * showNews. Leaving by the back icon or the back key posts a NewsRefreshEvent on EventBus, but
 * only after showNews has run.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.like.LikeState;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.db.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseMvpTitleActivity implements NewsDetailContract.NewsDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;
    @BindView(R.id.ll_love)
    LinearLayout llLove;


    private News news;

    /**
     * The News travels as a Parcelable under key_1, which initData reads back.
     */
    public static void start(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("key_1", news);
        context.startActivity(intent);
    }

    @Override
    protected NewsDetailPresenterImpl createPresenter() {
        return new NewsDetailPresenterImpl(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((NewsDetailPresenterImpl) presenter).readArguments(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_detail_activity;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        setRightOneIcon(R.mipmap.news_share, v -> {
            ((NewsDetailPresenterImpl) presenter).share();
        });
        ((NewsDetailPresenterImpl) presenter).loadNews();
    }

    @Override
    public void initData() {
        // Reads the intent copy every time; after onRestart this replaces the News set by
        // showNews, and title and author are reset from it.
        news = getIntent().getParcelableExtra("key_1");
        Logger.d("新闻详情展示：" + new Gson().toJson(news));
        ImageLoader.displayImage(this, MyApp.getFileUrl() + "attach/1477041403713031705962944871.png", ivQrCode);

        llLove.setOnClickListener(v -> {

            // LoveHelper receives the same News object whose love value was just set to -1,
            // together with the heart and count views it updates.
            news.setLove(-1);
            LoveHelper.create(NewsDetailActivity.this).toggleHeart(ivLove, tvLoveNumber, news);

        });
        tvTitle.setText(news.getTitle());
        tvAuthor.setText(news.getAuthor());
        getBackIcon().setOnClickListener(v -> {
            goBack();
            // goBack runs first, and the refresh event follows only if the details were shown.
            if (dataLoaded) postRefreshEvent();
        });
    }

    /**
     * Set by showDetailInfo and never reset, so once the article has loaded, every exit posts the
     * refresh event.
     */
    private boolean dataLoaded;

    private void showDetailInfo(News news) {
        tvTime.setText(news.getTime());
        // With a read count of 12, the label reads 12阅读; likes become text through concatenation
        // with an empty string.
        tvBrowse.setText(news.getReadCount() + "阅读");
        tvLoveNumber.setText("" + news.getLikes());
        ivLove.setImageResource(news.getMylikes() ? R.mipmap.heart_red : R.mipmap.heart);
        dataLoaded = true;
    }

    @Override
    public void showNews(News news) {
        this.news = news;
        showDetailInfo(news);
        String content = news.getContent();
        // Only &quot; is unescaped here. Other entities are left for the WebView to handle.
        if (content != null) content = content.replace("&quot;", "\"");
        // The body is loaded with a null base URL and UTF-8, and the wrapper links a stylesheet
        // from the app's assets.
        webView.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
        ivQrCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the activity repeats initData, so the listeners are set again and the News
        // comes back from the intent.
        initData();
    }

    private String wrapHtml(String html) {
        // A null body becomes an empty page rather than a wrapped null.
        if (html == null) return "";
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/web_adapter.css\"/>" +
                "</head><body>" + html + "</body></html>";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void love(LikeState state) {
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so subscribers are told even as the activity finishes.
        if (dataLoaded) postRefreshEvent();
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new NewsRefreshEvent());
    }

    public class NewsRefreshEvent {
    }

}
