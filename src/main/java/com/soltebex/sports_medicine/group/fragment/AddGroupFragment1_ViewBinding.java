/*
 * Wires AddGroupFragment1 to its inflated layout with ButterKnife. The constructor looks up each
 * required view in source and stores it in the fragment's fields. It gives iv1, iv2, tv_rule and
 * btn_next a DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept
 * here so unbind can detach their listeners, and after unbind the fragment's six view fields are
 * null.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AddGroupFragment1_ViewBinding implements Unbinder {
    private AddGroupFragment1 target;

    private View viewIv1;
    private View viewIv2;
    private View viewTvRule;
    private View viewBtnNext;

    /**
     * Utils.findRequiredView throws when the id is absent from source, and the quoted description
     * names the member in that error. A view that is both a field and a click target is found once
     * and then cast, so the field and the listener share the same instance.
     */
    public AddGroupFragment1_ViewBinding(final AddGroupFragment1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        viewIv1 = view;
        // The debouncing listener drops a further tap that arrives before the previous click has
        // been handled, so a quick double tap on next reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
        viewIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewTvRule = view;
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
     * target is cleared first, so a second call throws instead of touching nulled fields. The
     * listeners are then removed so the views stop calling back into the fragment.
     */
    @Override
    public void unbind() {
        AddGroupFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv1 = null;
        target.tv2 = null;
        target.iv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.cbRule = null;

        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIv2.setOnClickListener(null);
        viewIv2 = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
