/*
 * Drives the create-event form screens under Robolectric and checks what each hands back: the
 * result code it sets, the text it returns under "data" or the time extras, and the input it
 * refuses with a toast. The text forms are built with no intent, filled through their R.id.et
 * field and confirmed through R.id.tvRight. The two time forms are driven through the picker
 * dialog they open, which pick finds by walking its views. A form that refuses input does not
 * finish, so submit returns null for it.
 */
package com.soltebex.sports_medicine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lvfq.pickerview.lib.WheelView;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.event.activity.AddEventActivity1;
import com.soltebex.sports_medicine.event.activity.AddEventAddressActivity;
import com.soltebex.sports_medicine.event.activity.AddEventApplyActivity;
import com.soltebex.sports_medicine.event.activity.AddEventDurationActivity;
import com.soltebex.sports_medicine.event.activity.AddEventNameActivity;
import com.soltebex.sports_medicine.event.activity.AddEventOutLayActivity;
import com.soltebex.sports_medicine.event.activity.AddEventPersonLimitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The form screens of the create-event flow: each answers with its own request code as the result
 * code (name 1, time 2, place 3, cost 4, person limit 5, sign-up time 6), and each keeps its rule.
 */
@RunWith(RobolectricTestRunner.class)
public class EventFormsTest {

    /**
     * Read once when the class loads. The year wheel is set to YEAR + years - 1900, so a pick
     * lands the given number of years after the current one.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * setup() runs the activity through create, start and resume, so its views can be found and
     * clicked as soon as this returns. A null intent gives the form no extras.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types into the form and taps 确定; the result intent, or null when the form stayed open. */
    private static Intent submit(Class<? extends Activity> type, String text) {
        Activity form = open(type, null);
        ((EditText) form.findViewById(R.id.et)).setText(text);
        form.findViewById(R.id.tvRight).performClick();
        // Only a finishing form has accepted the text, so a refused input gives null rather than
        // whatever result the form set earlier.
        return form.isFinishing() ? shadowOf(form).getResultIntent() : null;
    }

    /**
     * Unlike submit, this reads the result code whether or not the form finished, so it checks the
     * code the form sets even for input such as "." or "99999".
     */
    private static int resultCode(Class<? extends Activity> type, String text) {
        Activity form = open(type, null);
        ((EditText) form.findViewById(R.id.et)).setText(text);
        form.findViewById(R.id.tvRight).performClick();
        return shadowOf(form).getResultCode();
    }

    @Test
    public void textFormsAnswerWithTheirRequestCode() {
        AddEventActivity1 event = open(AddEventActivity1.class, null);
        TextView label = event.findViewById(R.id.tvt_name), value = event.findViewById(R.id.tv_name);
        assertEquals("活动名称", label.getText().toString());
        TestServer.click(label);
        // Feeds the name form's answer back to the event screen under request code 1, as if the
        // activity started by the label tap had returned it, so the screen's result handler fills
        // the value view.
        shadowOf(event).receiveResult(shadowOf(event).getNextStartedActivityForResult().intent, 1, submit(AddEventNameActivity.class, "周末晨跑"));
        assertEquals("周末晨跑", value.getText().toString());
        assertEquals("the value's row starts with its label", label, ((ViewGroup) value.getParent()).getChildAt(0));
        assertEquals(1, resultCode(AddEventNameActivity.class, "周末晨跑"));
        // The spaces around the address are dropped from the returned text.
        assertEquals("滨江公园南门", submit(AddEventAddressActivity.class, " 滨江公园南门 ").getStringExtra("data"));
        assertEquals(3, resultCode(AddEventAddressActivity.class, "滨江公园南门"));
        assertEquals("20", submit(AddEventOutLayActivity.class, "20").getStringExtra("data"));
        assertEquals(4, resultCode(AddEventOutLayActivity.class, "."));
        assertEquals(5, resultCode(AddEventPersonLimitActivity.class, "99999"));
    }

    @Test
    public void textFormsRefuseInputOverTheirLimit() {
        // Twenty-one characters are over the name's limit, so the form stays open and shows the
        // limit toast.
        assertNull(submit(AddEventNameActivity.class, "一二三四五六七八九十一二三四五六七八九十一"));
        assertEquals("当前输入超出限制", ShadowToast.getTextOfLatestToast());
        // the cost's limit of 5 counts its characters
        assertNull(submit(AddEventOutLayActivity.class, "123456"));
        assertEquals("当前输入超出限制", ShadowToast.getTextOfLatestToast());
        // the person limit (at most 99999) takes five digits at most
        assertEquals("12345", submit(AddEventPersonLimitActivity.class, "12345678901").getStringExtra("data"));
        // An address of only spaces is refused, since it trims to nothing.
        assertNull(submit(AddEventAddressActivity.class, "   "));
    }

    /** Moves the open time picker years ahead to hour:00 and confirms it. */
    private static void pick(int years, int hour) {
        // Reads the latest dialog, which is the picker that the preceding tap on a time field
        // opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        // Wheels are indexed in the order collect finds them: 0 is the year, 3 the hour and 4 the
        // minutes, which are set to 0 so each pick lands on a whole hour.
        wheels.get(0).setCurrentItem(YEAR + years - 1900);
        wheels.get(3).setCurrentItem(hour);
        wheels.get(4).setCurrentItem(0);
        // Clicks every TextView whose text is 确定, which confirms the picker.
        for (TextView b : buttons) {
            if ("确定".contentEquals(b.getText())) {
                b.performClick();
            }
        }
    }

    /**
     * Walks the tree depth-first in child order, so the wheels are listed in layout order.
     * WheelView is tested before TextView, and a TextView is treated as a leaf.
     */
    private static void collect(View v, List<WheelView> wheels, List<TextView> buttons) {
        if (v instanceof WheelView) {
            wheels.add((WheelView) v);
        } else if (v instanceof TextView) {
            buttons.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
            }
        }
    }

    @Test
    public void eventTimeStartsTwoDaysAheadAndEndsAfterItsStart() {
        AddEventDurationActivity form = open(AddEventDurationActivity.class, null);
        TextView start = form.findViewById(R.id.tv_startTime);
        TestServer.click(form.findViewById(R.id.tv_startTime));
        // A start in the current year at the current hour is earlier than the form allows, so it
        // is refused with a toast and the start field stays empty.
        pick(0, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", start.getText().toString());

        TestServer.click(form.findViewById(R.id.tv_startTime));
        pick(1, 10);
        TestServer.click(form.findViewById(R.id.tv_endTime));
        pick(1, 12);
        // With a start next year at 10:00 and an end at 12:00 on that day, confirming returns
        // result code 2.
        form.findViewById(R.id.tvRight).performClick();
        assertEquals(2, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        // The expected value is built from the shown start text: characters 4 to 10 follow its
        // four-digit year, so for a start shown as YEAR+1 plus "-MM-DD " the extra reads that date
        // followed by 10:00:00.
        assertEquals((YEAR + 1) + start.getText().toString().substring(4, 11) + "10:00:00", result.getStringExtra("tvStartTime"));
        assertEquals((YEAR + 1) + start.getText().toString().substring(4, 11) + "12:00:00", result.getStringExtra("tvEndTime"));
    }

    @Test
    public void signUpTimeNeedsItsStartFirstAndEndsBeforeTheEvent() {
        HashMap<String, String> durations = new HashMap<>();
        // The event runs two years ahead, from 10:00 to 12:00, so the sign-up window has to end
        // before it.
        durations.put("startTimeDuration", (YEAR + 2) + "-06-01 10:00:00");
        durations.put("endTimeDuration", (YEAR + 2) + "-06-01 12:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEventApplyActivity.class).putExtra("key_2", durations);
        AddEventApplyActivity form = open(AddEventApplyActivity.class, intent);
        // Picking the end first is refused, because no sign-up start has been chosen yet.
        TestServer.click(form.findViewById(R.id.tv_endTime));
        assertEquals("请选择活动开始时间", ShadowToast.getTextOfLatestToast());

        TestServer.click(form.findViewById(R.id.tv_startTime));
        // A start three years ahead falls after the event itself, so it is refused.
        pick(3, 10);
        assertEquals("请选择活动开始之前的时间", ShadowToast.getTextOfLatestToast());
        TestServer.click(form.findViewById(R.id.tv_startTime));
        pick(1, 10);
        TestServer.click(form.findViewById(R.id.tv_endTime));
        pick(1, 11);
        form.findViewById(R.id.tvRight).performClick();
        assertEquals(6, shadowOf(form).getResultCode());
        // substring(10) drops the date and keeps " 11:00:00", the hour picked for the end.
        assertEquals(" 11:00:00", shadowOf(form).getResultIntent().getStringExtra("tvEndTime").substring(10));
    }
}
