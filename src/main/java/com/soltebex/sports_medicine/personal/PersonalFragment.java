/*
 * Shows the personal tab, choosing between a logged-out panel and a role-specific child screen
 * based on the current user. initData reads UserHelper.getCurrentUser(). With no user it shows
 * llContent and hides flContent. Otherwise it hides llContent, shows flContent and puts an expert
 * or normal child fragment into it according to the role. loginEvent runs initData again, so a
 * LoginEvent on the bus updates the layout without recreating the fragment.
 */
package com.soltebex.sports_medicine.personal;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.expert.fragment.ExpertPersonalFragment;
import com.soltebex.sports_medicine.personal.normal.fragment.NormalPersonalFragment;
import com.soltebex.sports_medicine.setting.SettingActivity;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseLazyFragment {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.title)
    TitleBar title;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public void initView() {
        // Done during view setup so that the @Subscribe handler loginEvent can receive LoginEvent
        // posts.
        enableEventBus();
    }

    @Override
    public void initData() {
        Logger.error("initData: ");
        User user = UserHelper.getCurrentUser();
        if (user == null) {
            llContent.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
            // 200: expert, 100: normal user
            if (user.getRole() == 200) {
                // The child fragment manager ties the nested screen to this fragment's lifecycle.
                // replace() removes whatever fl_content held before, so running initData again
                // after a login swaps the screen instead of stacking a second one.
                // commitAllowingStateLoss avoids the IllegalStateException that commit() would
                // throw if this runs after the host's state is saved.
                FragmentManager fragmentManager = getChildFragmentManager();
                ExpertPersonalFragment fragment = new ExpertPersonalFragment();
                fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
            } else if (user.getRole() == 100) {
                FragmentManager fragmentManager = getChildFragmentManager();
                NormalPersonalFragment fragment = new NormalPersonalFragment();
                fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
            }
        }
    }


    @OnClick({R.id.ll_login, R.id.ll_tab, R.id.siv_health, R.id.siv_guide, R.id.siv_scale, R.id.siv_sport,
            R.id.siv_black_list, R.id.siv_setting, R.id.sivchufang_list_n, R.id.sivyuyue_list_n, R.id.siv_question_n,
            R.id.siv_expert_n})
    public void onViewClicked(View view) {
        // Every listed id except siv_setting falls through to one branch that opens LoginActivity.
        // Only siv_setting opens SettingActivity.
        switch (view.getId()) {
            case R.id.ll_login:
            case R.id.ll_tab:
            case R.id.siv_health:
            case R.id.siv_guide:
            case R.id.siv_scale:
            case R.id.siv_sport:
            case R.id.siv_black_list:
            case R.id.sivchufang_list_n:
            case R.id.sivyuyue_list_n:
            case R.id.siv_question_n:
            case R.id.siv_expert_n:

                startActivity(new Intent(getActivity(), LoginActivity.class));

                break;
            case R.id.siv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

        }
    }

    /**
     * Runs on the main thread, which the visibility changes and fragment transactions in initData
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        Logger.error("loginEvent: ");
        initData();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.main_personal_fragment;
    }

}
