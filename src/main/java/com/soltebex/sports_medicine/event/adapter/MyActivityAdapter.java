/*
 * Binds the user's activity rows and chooses the title and a status button from three integer
 * marks. mark2 chooses the row kind: 1 shows the name as plain text, and 2 puts a small rounded
 * label before the name. mark1 and activityMark then choose the button's text, its span style and
 * whether it is enabled. The row root and the button are both child click targets. A mark2 other
 * than 1 or 2 sets neither the title nor the button.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.sports_medicine.event.view.RoundBackgroundSpan;
import com.soltebex.sports_medicine.event.view.StrokeRoundSpan;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyActivityAdapter extends BaseAdapter {

    public MyActivityAdapter(List data) {
        super(R.layout.event_myactivity_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertActivity(helper, (MyActivity) item);
    }

    protected void convertActivity(BaseViewHolder helper, MyActivity item) {
        ImageView imageView = helper.getView(R.id.activityHearUrl);
        ImageLoader.displayWithPlaceholder(imageView.getContext(), item.getAvatar(), R.mipmap.news_default, imageView);
        // The start time is cut at its last colon, e.g. "09:30:00" becomes "09:30"; a time with no
        // colon makes lastIndexOf return -1, and substring then throws.
        helper.setText(R.id.activityTime, item.getActivityStartTime().substring(0, item.getActivityStartTime().lastIndexOf(':')))
                .addOnClickListener(R.id.ctl_parent)
                .addOnClickListener(R.id.activityState);
        if (item.getMark2() == 1) {
            helper.setText(R.id.activtyName, item.getName());
            // A mark1 of 0 gives an enabled button with an outline and a radius of 15; any other
            // mark1 gives a disabled status label chosen by activityMark.
            if (item.getMark1() == 0) {
                //取消报名
                SpannableString string = new SpannableString("  取消报名  ");
                int normalColor = Color.parseColor("#4ccb7f");
                int pressesColor = Color.parseColor("#4ccb7f");
                StrokeRoundSpan span = new StrokeRoundSpan(normalColor, pressesColor, 15);
                // The span ends at length - 1, so the last trailing space is outside it; e.g. the
                // 8-character label is spanned over 0..7.
                string.setSpan(span, 0, string.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.activityState, string);
                helper.getView(R.id.activityState).setEnabled(true);
            } else {
                // An activityMark of 0, 1 or 2 each gets its own label and background color; any
                // other value leaves the button text unchanged but still disables the button
                // below.
                if (item.getActivityMark() == 0) {
                    SpannableString string = new SpannableString("  活动未开始  ");
                    int normalColor = Color.parseColor("#b6b6b6");
                    int pressesColor = Color.parseColor("#FFFFFF");
                    RoundBackgroundSpan span = new RoundBackgroundSpan(normalColor, pressesColor);
                    // The same length - 1 rule applies here: "  活动未开始  " has 9 characters, so the
                    // background covers 0..8.
                    string.setSpan(span, 0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.activityState, string);
                } else if (item.getActivityMark() == 1) {
                    SpannableString string = new SpannableString("  活动进行中  ");
                    int normalColor = Color.parseColor("#4ccb7f");
                    int pressesColor = Color.parseColor("#FFFFFF");
                    RoundBackgroundSpan span = new RoundBackgroundSpan(normalColor, pressesColor);
                    string.setSpan(span, 0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.activityState, string);
                } else if (item.getActivityMark() == 2) {
                    SpannableString string = new SpannableString("  活动已结束  ");
                    int normalColor = Color.parseColor("#b6b6b6");
                    int pressesColor = Color.parseColor("#FFFFFF");
                    RoundBackgroundSpan span = new RoundBackgroundSpan(normalColor, pressesColor);
                    string.setSpan(span, 0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.activityState, string);
                }
                // Runs for every activityMark in this branch, so with mark2 1 and a mark1 other
                // than 0 the button is always disabled.
                helper.getView(R.id.activityState).setEnabled(false);
            }
        } else if (item.getMark2() == 2) {
            // The leading " 发起 " label is 4 characters including its spaces; spans 0..4 give it a
            // rounded background and 0.8 size before the name.
            SpannableString string = new SpannableString(" 发起 " + item.getName());
            int normalColor = Color.parseColor("#FF992CF7");
            int pressesColor = Color.parseColor("#FFFFFF");
            RoundBackgroundSpan span = new RoundBackgroundSpan(normalColor, pressesColor);
            string.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new RelativeSizeSpan(0.8f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.activtyName, string);
            // With mark2 2, the button depends on activityMark: 0 gives an enabled label, and 1
            // and 2 give disabled status labels.
            if (item.getActivityMark() == 0) {
                // Both mark1 branches build the same text with the same colors, so mark1 does not
                // change the result here.
                if (item.getMark1() == 0) {
                    SpannableString spannableString = new SpannableString("  解散活动  ");
                    int normalColor1 = Color.parseColor("#DF4023");
                    int pressesColor1 = Color.parseColor("#FFFFFF");
                    RoundBackgroundSpan span1 = new RoundBackgroundSpan(normalColor1, pressesColor1);
                    spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.activityState, spannableString);
                } else {
                    SpannableString spannableString = new SpannableString("  解散活动  ");
                    int normalColor1 = Color.parseColor("#DF4023");
                    int pressesColor1 = Color.parseColor("#FFFFFF");
                    RoundBackgroundSpan span1 = new RoundBackgroundSpan(normalColor1, pressesColor1);
                    spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.activityState, spannableString);
                }
                helper.getView(R.id.activityState).setEnabled(true);
            } else if (item.getActivityMark() == 1) {
                SpannableString spannableString = new SpannableString("  活动进行中  ");
                int normalColor1 = Color.parseColor("#4ccb7f");
                int pressesColor1 = Color.parseColor("#FFFFFF");
                RoundBackgroundSpan span1 = new RoundBackgroundSpan(normalColor1, pressesColor1);
                spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.activityState, spannableString);
                helper.getView(R.id.activityState).setEnabled(false);
            } else if (item.getActivityMark() == 2) {
                SpannableString spannableString = new SpannableString("  活动已结束  ");
                int normalColor1 = Color.parseColor("#b6b6b6");
                int pressesColor1 = Color.parseColor("#FFFFFF");
                RoundBackgroundSpan span1 = new RoundBackgroundSpan(normalColor1, pressesColor1);
                spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.activityState, spannableString);
                helper.getView(R.id.activityState).setEnabled(false);
            }
        }

    }
}
