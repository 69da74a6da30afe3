/*
 * Screen that hosts a step-by-step flow for creating a group inside a single container layout. The
 * presenter drives the flow: it is asked for the first step when the view is built, for each later
 * step whenever a GroupPlaceholder event is posted on the event bus, and for a step back on the
 * title's left button or the hardware back key. Activity results are passed on to a single
 * fragment in the container, so the fragment that launched a request can receive its answer.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.group.event.GroupPlaceholder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGroupActivity extends BaseMvpTitleActivity<AddGroupPresenter> implements AddGroupContract.AddGroupView {

    @BindView(R.id.container)
    FrameLayout container;

    public Map<String, Object> params = new HashMap<>();

    /**
     * 实例化presenter
     */
    protected AddGroupPresenter newPresenter() {
        return new AddGroupPresenter(this, this);
    }

    @Override
    protected AddGroupPresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initView() {
        // The bus subscription must be enabled before goNext runs, so that placeholder events
        // posted by the first step are not missed.
        setEventBusEnabled();
        getLeftView().setOnClickListener(v -> {
            presenter.goBack();
        });
        // Shows the first step right away, so the empty container layout is never left blank.
        presenter.goNext();
    }

    @Override
    public void initData() {

    }

    /**
     * Each GroupPlaceholder posted anywhere on the bus moves the flow one step forward; it is
     * delivered on the main thread because goNext changes the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNextFragment(GroupPlaceholder groupPlaceholder) {
        presenter.goNext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Walks the fragment list from its end backward and gives the result only to the first
        // fragment found that still has a view, then stops.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i > 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getView() != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public int getViewByXml() {
        return R.layout.base_container;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only asks the presenter to go back; super is not called for it, so the
        // activity's default back handling does not run on key down.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getTitleText() {
        return "新建圈子";
    }

}
