/*
 * Presenter for the expert detail screen. It reads an Expert from the launching Intent, builds a
 * single tab backed by a ServiceFragment for that expert, and hands it to the view. initFromIntent
 * must run before showTabs, because showTabs dereferences the stored expert.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.personal.expert.fragment.ServiceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertDetailPresenter extends BasePresenter<ExpertDetailContract.View2> implements ExpertDetailContract.Presenter {
    private Expert expert;

    public Expert getExpert() {
        return expert;
    }

    public ExpertDetailPresenter(Activity activity, ExpertDetailContract.View2 view) {
        super(activity, view);
    }

    public void initFromIntent(Intent intent) {
        // Yields null when the Intent carries no "mExpert" extra.
        expert = intent.getParcelableExtra("mExpert");
    }

    public void showTabs() {
        String[] titles = new String[]{"专家名称"};
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(ServiceFragment.newInstance(expert));
        Map<String, Object> map = new HashMap<>();
        map.put("expertId", expert.getId());
        // The titles array and the fragment list are index-aligned, one entry each.
        mView.setupTabs(titles, mFragments);
    }
}
