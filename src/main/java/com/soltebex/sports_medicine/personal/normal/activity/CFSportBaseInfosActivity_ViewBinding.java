/*
 * Binds the views of the CFSportBaseInfosActivity layout onto that activity's fields and routes
 * the clicks of four of those views to the activity's single onClick. The constructor looks up
 * each view once, stores it on the target and attaches the click listeners. unbind undoes all of
 * this exactly once. It must run only after the constructor, because it dereferences the four
 * saved click views without null checks.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

/**
 * Unbinder that owns the link between one activity instance and its inflated view tree until
 * unbind is called.
 */
public class CFSportBaseInfosActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is set to null by unbind, which is also how a second unbind
     * call is detected.
     */
    private CFSportBaseInfosActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners. The
     * target's own fields are nulled before that happens.
     */
    private View faDetailView;
    private View submitView;
    private View faDetail1View;
    private View faDetail2View;

    /**
     * The source view must contain every listed id. Each lookup fails with an exception naming the
     * field if the id is absent or the view has the wrong class, so a layout change that drops one
     * of these views breaks binding at startup.
     */
    public CFSportBaseInfosActivity_ViewBinding(final CFSportBaseInfosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view by id and casts it in one step. The quoted string
        // is used only in the error message.
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        // description, sportPurpose, remarkEdit and noteEdit are bound as EditText, so the layout
        // must declare them as editable fields, not plain TextViews.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
        target.questionnaireTitle = Utils.findRequiredViewAsType(source, R.id.questionnaire_title, "field 'questionnaireTitle'", TextView.class);
        target.questionnaireContent = Utils.findRequiredViewAsType(source, R.id.questionnaire_content, "field 'questionnaireContent'", TextView.class);
        target.parqTitle = Utils.findRequiredViewAsType(source, R.id.parq_title, "field 'parqTitle'", TextView.class);
        target.qarqContent = Utils.findRequiredViewAsType(source, R.id.qarq_content, "field 'qarqContent'", TextView.class);
        target.heightValue = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'heightValue'", TextView.class);
        target.heightResult = Utils.findRequiredViewAsType(source, R.id.height_result, "field 'heightResult'", TextView.class);
        target.weightValue = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValue'", TextView.class);
        target.weightResult = Utils.findRequiredViewAsType(source, R.id.weight_result, "field 'weightResult'", TextView.class);
        target.bmiValue = Utils.findRequiredViewAsType(source, R.id.bmi_value, "field 'bmiValue'", TextView.class);
        target.bmiResult = Utils.findRequiredViewAsType(source, R.id.bmi_result, "field 'bmiResult'", TextView.class);
        target.ajxlValue = Utils.findRequiredViewAsType(source, R.id.ajxl_value, "field 'ajxlValue'", TextView.class);
        target.ajxlResult = Utils.findRequiredViewAsType(source, R.id.ajxl_result, "field 'ajxlResult'", TextView.class);
        target.maxxlValue = Utils.findRequiredViewAsType(source, R.id.maxxl_value, "field 'maxxlValue'", TextView.class);
        target.maxxlResult = Utils.findRequiredViewAsType(source, R.id.maxxl_result, "field 'maxxlResult'", TextView.class);
        target.ajxyValue = Utils.findRequiredViewAsType(source, R.id.ajxy_value, "field 'ajxyValue'", TextView.class);
        target.ajxyResult = Utils.findRequiredViewAsType(source, R.id.ajxy_result, "field 'ajxyResult'", TextView.class);
        target.kfxtValue = Utils.findRequiredViewAsType(source, R.id.kfxt_value, "field 'kfxtValue'", TextView.class);
        target.kfxtResult = Utils.findRequiredViewAsType(source, R.id.kfxt_result, "field 'kfxtResult'", TextView.class);
        target.xzValue = Utils.findRequiredViewAsType(source, R.id.xz_value, "field 'xzValue'", TextView.class);
        target.xzResult = Utils.findRequiredViewAsType(source, R.id.xz_result, "field 'xzResult'", TextView.class);
        target.jbValue = Utils.findRequiredViewAsType(source, R.id.jb_value, "field 'jbValue'", TextView.class);
        target.jbResult = Utils.findRequiredViewAsType(source, R.id.jb_result, "field 'jbResult'", TextView.class);
        // The clickable views are found first as plain View so the same reference can take a
        // listener, and only then cast for the field.
        view = Utils.findRequiredView(source, R.id.fa_detail, "field 'faDetail' and method 'onClick'");
        target.faDetail = Utils.castView(view, R.id.fa_detail, "field 'faDetail'", TextView.class);
        faDetailView = view;
        // The debouncing listener drops further clicks until the current one has been handled on
        // the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same target.onClick, which therefore has to branch
                // on v.getId().
                target.onClick(v);
            }
        });
        target.sportPurpose = Utils.findRequiredViewAsType(source, R.id.sport_purpose, "field 'sportPurpose'", EditText.class);
        target.sportDuration = Utils.findRequiredViewAsType(source, R.id.sport_duration, "field 'sportDuration'", TextView.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
        target.noteEdit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'noteEdit'", EditText.class);
        // submit is the only binding here that must be a Button. The other clickable views are
        // TextViews.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fa_detail1, "field 'faDetail1' and method 'onClick'");
        target.faDetail1 = Utils.castView(view, R.id.fa_detail1, "field 'faDetail1'", TextView.class);
        faDetail1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fa_detail2, "field 'faDetail2' and method 'onClick'");
        target.faDetail2 = Utils.castView(view, R.id.fa_detail2, "field 'faDetail2'", TextView.class);
        faDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Calling unbind a second time throws rather than silently passing, which exposes double
     * teardown.
     */
    @Override
    public void unbind() {
        CFSportBaseInfosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so even a partial failure below
        // leaves the binding marked as cleared.
        this.target = null;

        // Nulling every view field lets the activity outlive its views without holding the view
        // tree. Any field read after this point yields null.
        target.nickName = null;
        target.sex = null;
        target.age = null;
        target.description = null;
        target.questionnaireTitle = null;
        target.questionnaireContent = null;
        target.parqTitle = null;
        target.qarqContent = null;
        target.heightValue = null;
        target.heightResult = null;
        target.weightValue = null;
        target.weightResult = null;
        target.bmiValue = null;
        target.bmiResult = null;
        target.ajxlValue = null;
        target.ajxlResult = null;
        target.maxxlValue = null;
        target.maxxlResult = null;
        target.ajxyValue = null;
        target.ajxyResult = null;
        target.kfxtValue = null;
        target.kfxtResult = null;
        target.xzValue = null;
        target.xzResult = null;
        target.jbValue = null;
        target.jbResult = null;
        target.faDetail = null;
        target.sportPurpose = null;
        target.sportDuration = null;
        target.remarkEdit = null;
        target.noteEdit = null;
        target.submit = null;
        target.faDetail1 = null;
        target.faDetail2 = null;

        // Each anonymous listener captured the final target parameter. Removing the listeners is
        // what stops the views from keeping the activity alive.
        faDetailView.setOnClickListener(null);
        faDetailView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        faDetail1View.setOnClickListener(null);
        faDetail1View = null;
        faDetail2View.setOnClickListener(null);
        faDetail2View = null;
    }
}
