/*
 * Connects the twelve display views of BaseInfoDetailActivity to the inflated layout and sends
 * clicks on the edit view to onClick. unbind clears those fields and removes the listener. A
 * missing id makes the required lookup fail during construction.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseInfoDetailActivity_ViewBinding implements Unbinder {
    private BaseInfoDetailActivity target;

    /**
     * The edit view is not a field on the target, so it is only kept here to detach its listener
     * in unbind.
     */
    private View editView;

    public BaseInfoDetailActivity_ViewBinding(final BaseInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.xl = Utils.findRequiredViewAsType(source, R.id.xl, "field 'xl'", TextView.class);
        target.maxxl = Utils.findRequiredViewAsType(source, R.id.maxxl, "field 'maxxl'", TextView.class);
        target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", TextView.class);
        target.xt = Utils.findRequiredViewAsType(source, R.id.xt, "field 'xt'", TextView.class);
        target.xz = Utils.findRequiredViewAsType(source, R.id.xz, "field 'xz'", TextView.class);
        target.jb = Utils.findRequiredViewAsType(source, R.id.jb, "field 'jb'", TextView.class);
        // Looked up only for its click handler; nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
        editView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap starts the edit screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseInfoDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.age = null;
        target.sex = null;
        target.name = null;
        target.height = null;
        target.weight = null;
        target.xl = null;
        target.maxxl = null;
        target.xy = null;
        target.xt = null;
        target.xz = null;
        target.jb = null;

        // Removing the listener stops later taps from calling into the unbound activity.
        editView.setOnClickListener(null);
        editView = null;
    }
}
