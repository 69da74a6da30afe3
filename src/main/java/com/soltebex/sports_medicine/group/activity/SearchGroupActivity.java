/*
 * Searches groups by keyword. The activity hosts a GroupListFragment built with newInstance(true)
 * and sends it each keyword entered through the keyboard's search action. An empty keyword stops
 * at a toast, and the cancel text closes the screen.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.fragment.GroupListFragment;
import com.soltebex.txutils.base.activity.BaseTxActivity;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class SearchGroupActivity extends BaseTxActivity {

    @BindView(R.id.et)
    CleanableEditText et;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchGroupActivity.class));
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_search_activity;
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
        // Reusing a fragment already in the container, as happens after the activity is recreated,
        // keeps a second list from being stacked on top.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.container);
        final GroupListFragment fragment;
        if (existing instanceof GroupListFragment) {
            fragment = (GroupListFragment) existing;
        } else {
            fragment = GroupListFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }

        // The lambda captures this fragment, so searches always go to the instance shown above.
        et.setOnEditorActionListener((v, actionId, event) -> onEditorAction(fragment, v, actionId, event));
    }

    /**
     * Only IME_ACTION_SEARCH is handled. The keyboard is hidden and the keyword passed on only
     * when isKeywordValid accepts it.
     */
    private boolean onEditorAction(GroupListFragment fragment, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isKeywordValid(getText(et))) {
                hideSoftKeyboard();
                fragment.search(getText(et));
            }
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * A null or empty keyword shows a toast asking for one and returns false; anything else
     * returns true.
     */
    private boolean isKeywordValid(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return false;
        }

        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }
}
