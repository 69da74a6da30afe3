/*
 * ButterKnife-style binder for ExpertPaymentActivity2. It fills the avatar, name, title, QR and
 * title-bar fields from source, and gives the QR image and the free-question view debounced
 * listeners. Both listeners call the activity's onClick, which branches on the view id. unbind
 * nulls the fields and detaches the two listeners, and throws if the bindings are already cleared.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertPaymentActivity2_ViewBinding implements Unbinder {
    private ExpertPaymentActivity2 target;

    /**
     * These two views are held so unbind can remove their listeners.
     */
    private View viewQRcode;
    private View viewTvQuestFree;

    public ExpertPaymentActivity2_ViewBinding(final ExpertPaymentActivity2 target, View source) {
        this.target = target;

        View view;
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The QR view is bound with a click handler, because tapping it launches the scanner.
        view = Utils.findRequiredView(source, R.id.QRcode, "field 'QRcode' and method 'onClick'");
        target.QRcode = Utils.castView(view, R.id.QRcode, "field 'QRcode'", ImageView.class);
        viewQRcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler is shared with the free-question view, and onClick separates the
                // two by id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quest_free, "field 'tvQuestFree' and method 'onClick'");
        target.tvQuestFree = Utils.castView(view, R.id.tv_quest_free, "field 'tvQuestFree'", TextView.class);
        viewTvQuestFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title bar is bound without a listener, because the activity sets its icon click
        // itself.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        ExpertPaymentActivity2 target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.tvName = null;
        target.tvTitle = null;
        target.QRcode = null;
        target.tvQuestFree = null;
        target.title = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewQRcode.setOnClickListener(null);
        viewQRcode = null;
        viewTvQuestFree.setOnClickListener(null);
        viewTvQuestFree = null;
    }
}
