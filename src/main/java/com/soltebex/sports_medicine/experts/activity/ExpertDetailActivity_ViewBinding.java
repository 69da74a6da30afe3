/*
 * ButterKnife-style binder for ExpertDetailActivity. The constructor looks up each required view
 * in source by id and assigns it to the matching activity field. It also attaches a debounced
 * click listener to the three clickable text views, and each listener forwards to the activity's
 * onViewClicked. unbind reverses this by nulling the fields and detaching those listeners, and it
 * can run only once.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live, and set to null by unbind to mark them cleared.
     */
    private ExpertDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from the exact view it was put on.
     */
    private View viewTvQuestFree;
    private View viewTvPrivateDoctor;
    private View viewTvSchedule;

    public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because its raw View is needed both for the cast and for
        // setOnClickListener.
        View view;
        // A required lookup fails at once, with the quoted description in the message, when the id
        // is missing or the view has the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Found as a plain View first, and only then cast, so the same object can carry the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_quest_free, "field 'tvQuestFree' and method 'onViewClicked'");
        target.tvQuestFree = Utils.castView(view, R.id.tv_quest_free, "field 'tvQuestFree'", TextView.class);
        viewTvQuestFree = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this handler, so onViewClicked must tell them apart by v's
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_doctor, "field 'tvPrivateDoctor' and method 'onViewClicked'");
        target.tvPrivateDoctor = Utils.castView(view, R.id.tv_private_doctor, "field 'tvPrivateDoctor'", TextView.class);
        viewTvPrivateDoctor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSchedule, "field 'tvSchedule' and method 'onViewClicked'");
        target.tvSchedule = Utils.castView(view, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
        viewTvSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertDetailActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the object is already marked unbound while the rest of the
        // cleanup runs.
        this.target = null;

        target.title = null;
        target.civAvatar = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvMajor = null;
        target.ratingBar = null;
        target.llNumber = null;
        target.tvAnswer = null;
        target.tvLike = null;
        target.stl = null;
        target.vp = null;
        target.tvQuestFree = null;
        target.tvPrivateDoctor = null;
        target.tvSchedule = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity.
        viewTvQuestFree.setOnClickListener(null);
        viewTvQuestFree = null;
        viewTvPrivateDoctor.setOnClickListener(null);
        viewTvPrivateDoctor = null;
        viewTvSchedule.setOnClickListener(null);
        viewTvSchedule = null;
    }
}
