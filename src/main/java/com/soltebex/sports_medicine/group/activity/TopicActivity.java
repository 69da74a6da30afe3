/*
 * Hosts a topic list for one group in a titled activity. The group id travels in the intent under
 * "key_1", and initView places a TopicListFragment for it in the base container.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.fragment.TopicListFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

public class TopicActivity extends BaseTxTitleActivity {


    /**
     * The id is stored under "key_1", which is the same key initView reads back.
     */
    public static void start(Context context, int coterieId) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("key_1", coterieId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "圈内话题";
    }

    @Override
    public void initData() {
    }

    @Override
    public int getViewByXml() {
        return R.layout.base_container;
    }

    @Override
    public void initView() {
        // If the extra is missing, the default of -1 is passed on unchanged.
        int coterieId = getIntent().getIntExtra("key_1", -1);
        // The fragment is added without a back-stack entry, so Back leaves the activity directly.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, TopicListFragment.newInstance(-1, coterieId, true))
                .commit();
    }

}
