/*
 * Binds AddGroupFragment2's fields to views in its inflated layout and routes taps on iv_bg,
 * iv_logo, ll3 and btn_next to onViewClicked through debouncing listeners. The constructor fills
 * the fields and keeps those four clickable views so unbind can remove their listeners. After
 * unbind the fragment's six view fields are null, and a second unbind throws.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddGroupFragment2_ViewBinding implements Unbinder {
    private AddGroupFragment2 target;

    private View viewIvBg;
    private View viewIvLogo;
    private View viewLl3;
    private View viewBtnNext;

    /**
     * If a required view is missing from source, Utils throws with the quoted member description.
     * castView also checks the view's type, for example that iv_logo is a CircleImageView.
     */
    public AddGroupFragment2_ViewBinding(final AddGroupFragment2 target, View source) {
        this.target = target;

        View view;
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        viewIvBg = view;
        // The debouncing listener ignores a further tap that arrives before the previous click has
        // been handled, so a double tap on an image opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
        viewIvLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", CleanableEditText.class);
        target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", CleanableEditText.class);
        target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", TextView.class);
        // ll3 has no field of its own: only its click is bound, so just the view reference is
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
        viewLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * target is nulled before anything else, so a repeated call fails at once with
     * IllegalStateException. The listeners are then cleared so the views no longer hold the
     * fragment.
     */
    @Override
    public void unbind() {
        AddGroupFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.ivBg = null;
        target.ivLogo = null;
        target.et1 = null;
        target.et2 = null;
        target.et3 = null;

        viewIvBg.setOnClickListener(null);
        viewIvBg = null;
        viewIvLogo.setOnClickListener(null);
        viewIvLogo = null;
        viewLl3.setOnClickListener(null);
        viewLl3 = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
