/*
 * Builds a list screen titled 快乐运动 on the base_recyclerview layout, with a vertical
 * SportHappyAdapter on rv. initView reads four parallel string arrays from resources and pairs
 * their entries by index into SportHappy items.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.news.adapter.SportHappyAdapter;
import com.soltebex.sports_medicine.news.model.SportHappy;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class SportHappyActivity extends BaseTxTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rv and loading fields stay null until this bind, which runs after the base onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    protected String getTitleText() {
        return "快乐运动";
    }

    @Override
    public int getViewByXml() {
        return R.layout.base_recyclerview;
    }

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.sport_titles);
        String[] urls = getResources().getStringArray(R.array.sport_urls);
        String[] dates = getResources().getStringArray(R.array.sport_dates);
        String[] images = getResources().getStringArray(R.array.sport_images);

        List<SportHappy> sportHappies = new ArrayList<>();
        // titles sets the count, so urls, dates and images need at least as many entries. With 5
        // titles, index 4 is read from each array, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            sportHappies.add(new SportHappy(titles[i], urls[i], dates[i], images[i]));
        }
        SportHappyAdapter adapter = new SportHappyAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public void initData() {
    }
}
