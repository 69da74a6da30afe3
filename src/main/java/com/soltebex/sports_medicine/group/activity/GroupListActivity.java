/*
 * Shows the group list screen: a titled activity whose layout hosts a GroupListFragment, and whose
 * two right-side title icons open the create-group and search-group screens.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.fragment.GroupListFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

public class GroupListActivity extends BaseTxTitleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "圈子";
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_list_activity;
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
        // The first icon opens AddGroupActivity and the second opens SearchGroupActivity, each
        // started from this activity as context.
        setRightOneIconListener(R.mipmap.group_list_create, view -> AddGroupActivity.start(GroupListActivity.this));
        setRightTwoIcon(R.mipmap.group_list_search, view -> SearchGroupActivity.start(GroupListActivity.this));

        // The fragment is built with false, where the search screen passes true, and is added to
        // R.id.container each time initView runs.
        GroupListFragment fragment = GroupListFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }

}
