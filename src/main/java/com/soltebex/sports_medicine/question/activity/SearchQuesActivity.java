/*
 * Question search screen: a history list is shown until a query runs, then a tab strip over a
 * ViewPager holds one SearchQuesFragment per category. The categories come from the intent, and an
 * id-0 category is inserted as the first tab. The search key and tab selection search the shown
 * page, while a history tap searches the first page. Search-key queries are saved through the
 * QuesHistoryManager singleton, and clearing the box shows the history again. loadHistory reloads
 * the manager's list into the field the adapter reads.
 */
package com.soltebex.sports_medicine.question.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eeesys.frame.utils.ToastUtil;
import com.eeesys.frame.view.CleanableEditText;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.activity.BaseActivity;
import com.soltebex.sports_medicine.common.adapter.TabPagerAdapter;
import com.soltebex.sports_medicine.model.Category;
import com.soltebex.sports_medicine.model.QuesHistory;
import com.soltebex.sports_medicine.question.adapter.QuesHistoryAdapter;
import com.soltebex.sports_medicine.question.fragment.SearchQuesFragment;
import com.soltebex.sports_medicine.question.history.QuesHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class SearchQuesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    @Bind(R.id.et_search)
    CleanableEditText etSearch;
    @Bind(R.id.tl_communicate)
    TabLayout tlCommunicate;
    @Bind(R.id.vp_search_result)
    ViewPager vpSearchResult;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    /**
     * Positions match the pager pages and the category order; index 0 is the inserted id-0
     * category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The same list object is given to the adapter, so loadHistory refills it in place and then
     * notifies the adapter.
     */
    private ArrayList<QuesHistory> histories = new ArrayList<>();
    private QuesHistoryAdapter historyAdapter;
    /**
     * Footer that clears the history; it is attached only while there are entries.
     */
    private View historyFooter;

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_ques;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because the following lines use the bound fields.
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        lvHistory.setOnItemClickListener(this);

        // Passing lvHistory as parent with attachToRoot false gives list layout params, and
        // addFooterView attaches it later.
        historyFooter = getLayoutInflater().inflate(R.layout.list_foot_history, lvHistory, false);
        historyFooter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the store, then reloads; loadHistory then sees an empty or null list and
                // keeps the footer off.
                lvHistory.removeFooterView(historyFooter);
                QuesHistoryManager.getInstance().clearHistories();
                loadHistory();
            }
        });
        loadHistory();
        initResultPager();
    }

    private void initResultPager() {
        ArrayList<Category> categories = (ArrayList<Category>) getIntent().getParcelableArrayListExtra("key1");
        // Inserted at index 0, so the id-0 category becomes the first tab and the first fragment.
        categories.add(0, new Category(0L, "综合"));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            fragments.add(SearchQuesFragment.newInstance(categories.get(i).getId()));
            titles.add(categories.get(i).getName());
        }
        // With 3 categories passed in there are 4 pages and a limit of 3, so every page stays
        // alive.
        vpSearchResult.setOffscreenPageLimit(categories.size() - 1);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpSearchResult.setAdapter(adapter);
        tlCommunicate.setupWithViewPager(vpSearchResult);
        // Registered after the adapter is set, so tab selection triggers onPageSelected.
        vpSearchResult.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Selecting a tab re-runs its fragment's search with the current trimmed text, which may be
     * empty.
     */
    @Override
    public void onPageSelected(int position) {
        ((SearchQuesFragment) fragments.get(position)).search(getTrimmedText(etSearch));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box, whether by typing or by setText, shows and reloads the history; the
        // pager visibility is not changed here.
        if (s.length() == 0) {
            lvHistory.setVisibility(View.VISIBLE);
            loadHistory();
        }
    }

    /**
     * Trace: null leaves the adapter untouched and removes the footer; an empty list attaches the
     * footer, then the last check removes it.
     */
    public void loadHistory() {
        List<QuesHistory> historiesNew = QuesHistoryManager.getInstance().getHistories();
        if (historiesNew != null) {
            // The count check stops a second copy of the footer being added on repeat calls.
            if (lvHistory.getFooterViewsCount() == 0) {
                lvHistory.addFooterView(historyFooter);
            }
            histories.clear();
            histories.addAll(historiesNew);
            if (historyAdapter == null) {
                historyAdapter = new QuesHistoryAdapter(this, histories);
                lvHistory.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
        }
        if (historiesNew == null || historiesNew.size() == 0) {
            lvHistory.removeFooterView(historyFooter);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any hardware Enter event or the IME search action enters this branch; other actions
        // return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Only the key-down of a hardware Enter runs the search; the key-up is consumed.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Whitespace-only text trims to empty and gives a toast; nothing is searched or saved.
            if (getTrimmedText(etSearch).length() == 0) {
                ToastUtil.show(this, "请输入搜索内容");
            } else {
                hideKeyboard();
                vpSearchResult.setVisibility(View.VISIBLE);
                lvHistory.setVisibility(View.GONE);
                ((SearchQuesFragment) fragments.get(vpSearchResult.getCurrentItem())).search(getTrimmedText(etSearch));
                // The trimmed text is saved after the search on the current tab.
                QuesHistoryManager.getInstance().saveHistory(getTrimmedText(etSearch));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideKeyboard();
        vpSearchResult.setVisibility(View.VISIBLE);
        lvHistory.setVisibility(View.GONE);
        // The pager is not moved, so results load into page 0 even when another tab is shown.
        QuesHistory history = (QuesHistory) parent.getItemAtPosition(position);
        // setText fires afterTextChanged; non-empty content leaves the history hidden.
        etSearch.setText(history.getContent());
        ((SearchQuesFragment) fragments.get(0)).search(getTrimmedText(etSearch));
    }

    /**
     * Bound to the back view by the ViewBinder.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
