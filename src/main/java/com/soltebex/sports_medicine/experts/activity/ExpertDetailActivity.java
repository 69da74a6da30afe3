/*
 * Shows an expert's profile header and a four-tab pager. A Parcelable Expert in key_1 is required.
 * initData asks the presenter to load full details by id, and showExpert replaces the field, fills
 * the header and builds the tabs. Header buttons lead to the free question screen, which needs a
 * login, and to the payment and schedule screens. The key_2 flag can hide the action area
 * entirely.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.experts.fragment.ExpertAnswerFragment;
import com.soltebex.sports_medicine.experts.fragment.ExpertArticleFragment;
import com.soltebex.sports_medicine.experts.fragment.ExpertInfoFragment;
import com.soltebex.sports_medicine.experts.fragment.ExportDetailSpFragment;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.expert.activity.ServiceListActivity;
import com.soltebex.sports_medicine.quest.activity.QuestFreeActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.util.statusbar.StatusBarUtil;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailActivity extends BaseMvpActivity<ExpertPresenter> implements ExpertContract2.View2 {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_quest_free)
    TextView tvQuestFree;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_private_doctor)
    TextView tvPrivateDoctor;
    @BindView(R.id.tvSchedule)
    TextView tvSchedule;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    private Expert expert;
    /**
     * One title per fragment, in the same order as the fragment list built in showExpert.
     */
    private String[] tabTitles = new String[]{"我的解答", "我的文章", "我的简介", "专家专栏"};
    /**
     * Read from key_2 and defaults to true when missing; false hides both the number row and the
     * free-question button.
     */
    private boolean showActions;

    public static void start(Context context, Expert expert) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("key_1", expert);
        context.startActivity(intent);
    }

    @Override
    protected ExpertPresenter createPresenter() {
        return new ExpertPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_detail_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        expert = intent.getParcelableExtra("key_1");
        showActions = intent.getBooleanExtra("key_2", true);
        if (expert == null) {
            // Fails at startup instead of later at expert.getId() in initData.
            throw new NullPointerException("expert cannot be null");
        }
    }

    @Override
    public void initView() {
        title.setLeftIconClick(view -> finish());
        StatusBarUtil.setColor(this, Color.parseColor("#333333"));
        if (showActions) {
            llNumber.setVisibility(View.VISIBLE);
            User user = SessionManager.getInstance().getUserAs(User.class);
            // Only a role-200 user loses the free-question button; guests and every other role see
            // it.
            if (user != null && user.getRole() == 200) {
                tvQuestFree.setVisibility(View.GONE);
            } else {
                tvQuestFree.setVisibility(View.VISIBLE);
            }
        } else {
            llNumber.setVisibility(View.GONE);
            tvQuestFree.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        presenter.loadExpert(expert.getId());
    }


    @OnClick({R.id.tv_quest_free, R.id.tv_private_doctor, R.id.tvSchedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quest_free:
                // Only the free-question action checks login; the payment and schedule buttons
                // open without it.
                if (SessionManager.getInstance().isLoggedIn()) {
                    QuestFreeActivity.start(this, expert);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_private_doctor:
                ExpertPaymentActivity2.start(this, expert);
                break;
            case R.id.tvSchedule:
                ServiceListActivity.start(this, expert);
                break;
            default:
                break;
        }
    }

    @Override
    public void showExpert(Expert expert) {
        // A null result keeps the expert from the intent and leaves the header as it was.
        if (expert == null) {
            return;
        }
        this.expert = expert;
        // register 0 hides the schedule button; register 1 shows it only for guests or role 100.
        // For example, register 1 with a role-200 user leaves its visibility unchanged.
        if (expert.getRegister() == 0)
            tvSchedule.setVisibility(View.GONE);
        if (expert.getRegister() == 1 && (SessionManager.getInstance().getUser() == null || SessionManager.getInstance().getUserAs(User.class).getRole() == 100))
            tvSchedule.setVisibility(View.VISIBLE);
        ImageLoader.displayWithPlaceholder(this, expert.getAvatar(), R.mipmap.avatar, civAvatar);
        tvName.setText(expert.getName());
        // The expert's json text is parsed into ExpertJson; a null result hides the private-doctor
        // button below.
        ExpertJson json = Expert.getJsonBean(expert.getJson());
        if (json != null) {
            tvTitle.setText(json.getMy_title());
            tvMajor.setText(json.getMajor());
            // The private-doctor button shows only when the parsed QRcode is non-empty.
            tvPrivateDoctor.setVisibility(TextUtils.isEmpty(json.getQRcode()) ? View.GONE : View.VISIBLE);
        } else {
            tvPrivateDoctor.setVisibility(View.GONE);
        }
        tvAnswer.setText(String.valueOf(expert.getMyAnswerNum()));
        tvLike.setText(String.valueOf(expert.getLove()));
        // Each call builds new fragments and a new adapter; the fourth tab is created with
        // presenter.getContent().
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExpertAnswerFragment());
        fragments.add(new ExpertArticleFragment());
        fragments.add(new ExpertInfoFragment());
        fragments.add(ExportDetailSpFragment.newInstance(presenter.getContent()));
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        stl.setViewPager(vp);
    }


    /**
     * Returns the expert from the intent until showExpert replaces it with the loaded one.
     */
    public Expert getExpert() {
        return expert;
    }

}
