/*
 * Fills the edit field and character counter of an UpdateNickNameActivity by id, failing on a
 * missing or wrongly typed view. unbind nulls them, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
    private UpdateNickNameActivity target;

    public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateNickNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at once.
        this.target = null;

        target.et = null;
        target.tvNum = null;
    }
}
