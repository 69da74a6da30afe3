/*
 * Event search screen that puts a search-result fragment in the container and drives it from the
 * keyboard's search key. Each non-empty keyword is passed to that fragment's search method. An
 * empty keyword shows a toast instead. The cancel link closes the screen.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.fragment.EventListSearchFragment;
import com.soltebex.txutils.base.activity.BaseTxActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

/**
 * 赛事搜索界面
 */
public class SearchEventActivity extends BaseTxActivity {

    @BindView(R.id.et)
    CleanableEditText et;

    /**
     * Needs no extras; the fragment is created here with fixed arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchEventActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_search_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The lambda below captures this same fragment instance, so every search goes to the
        // fragment shown here.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.container);
        final EventListSearchFragment fragment;
        // The fragment manager may already hold a fragment in the container, as after the activity
        // is recreated, so it is reused instead of a second one being added.
        if (existing instanceof EventListSearchFragment) {
            fragment = (EventListSearchFragment) existing;
        } else {
            fragment = EventListSearchFragment.newInstance(-1, true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
        et.setOnEditorActionListener((v, actionId, event) -> {
            // Both checks must pass; validateKeyword runs only for the search action, so other
            // editor actions never raise the toast.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && validateKeyword(getText(et))) {
                hideSoftKeyboard();
                fragment.search(getText(et));
            }
            // Returning false marks the action as not consumed, so the editor's default handling
            // still runs.
            return false;
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * Null and empty text both count as empty, because TextUtils.isEmpty treats them alike.
     */
    private boolean validateKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return false;
        }
        return true;
    }
}
