/*
 * Walks the circle-creation wizard as a user would: a new account opens it from the circles tab's
 * title-bar icon, each step's fields are filled, pictures are fed back through onActivityResult,
 * and btn_next moves on until the last step creates the circle, which is then read from the
 * server's store. Steps are fragments of AddGroupActivity; step() and current() take the last
 * fragment that has a view and is not hidden as the one on screen, and next() polls until that one
 * is the expected step class. A third test covers the toasts that hold a step in place and the
 * back key.
 */
package com.soltebex.sports_medicine.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.group.activity.AddGroupActivity;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment2;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment3;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment4;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment7;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment8;
import com.soltebex.sports_medicine.group.fragment.GroupFragment;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The create-circle wizard: its steps post NextStepEvent or GroupPlaceholder until the last one
 * creates the circle on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGroupWizardTest {

    /**
     * Kept so tests can read the circles and memberships the wizard created.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /** The view of the step on screen. */
    private static View step(AddGroupActivity wizard, int id) {
        // Scanning from the end finds the most recently added step first; fragments with no view
        // or that are hidden are passed over.
        List<Fragment> fragments = wizard.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getView() != null && !f.isHidden()) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no step on screen");
    }

    private static Fragment current(AddGroupActivity wizard) {
        TestServer.idleUntil(() -> true);
        List<Fragment> fragments = wizard.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && !fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        // Null means no step is visible yet; wizard() and next() keep polling in that case.
        return null;
    }

    /** Taps a view of the step on screen. */
    private static void tap(AddGroupActivity wizard, int id) {
        TestServer.click(step(wizard, id));
    }

    private static void type(AddGroupActivity wizard, int id, String text) {
        ((TextView) step(wizard, id)).setText(text);
    }

    /** Taps a picture slot and answers the picker with a cropped picture, as the cropper does. */
    private static void picture(AddGroupActivity wizard, int slot) throws IOException {
        File file = new File(wizard.getCacheDir(), "p" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 320 × 180 bitmap; PNG is lossless, so the quality argument 100 has no
            // effect.
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each slot shows a placeholder image before a picture is chosen.
        assertNotNull(((ImageView) step(wizard, slot)).getDrawable());
        tap(wizard, slot);
        TestServer.idleUntil(() -> true);
        // The tap starts the picker; the test skips it and delivers the result itself, with
        // request code 153 and the file path in key_1.
        wizard.onActivityResult(153, Activity.RESULT_OK, new Intent().putExtra("key_1", file.getPath()));
    }

    private static void next(AddGroupActivity wizard, Class<? extends Fragment> nextStep) {
        tap(wizard, R.id.btn_next);
        // current() returns null or the previous step until the change is done, so the wait ends
        // only on the expected class.
        TestServer.idleUntil(() -> nextStep.isInstance(current(wizard)));
    }

    /** Step 2: cover, logo, name, slogan and the first category of the popup. */
    private static void circleInfo(AddGroupActivity wizard, String name, Class<? extends Fragment> nextStep) throws IOException {
        picture(wizard, R.id.iv_bg);
        picture(wizard, R.id.iv_logo);
        type(wizard, R.id.et1, name);
        type(wizard, R.id.et2, "一起运动");
        tap(wizard, R.id.ll3);
        // The category popup appears only after ll3 is tapped and is fetched as the application's
        // latest popup window.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = popup.getContentView().findViewById(R.id.rv);
        // Category rows appear once the server's list has loaded into the popup.
        TestServer.idleUntil(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        next(wizard, nextStep);
    }

    private static JsonObject circle(String name) {
        // Each test gives its circle a different name, so the first match is the one it created.
        return server.store().first("coteries", c -> name.equals(Store.text(c, "name")));
    }

    private static AddGroupActivity wizard(String user) {
        // A new account per test, so each wizard starts for a user who has created nothing and no
        // two tests share a creator.
        TestServer.register(user, "123456");
        TestServer.login(user, "123456");
        // reached as a user does: the circles tab's title-bar icon
        ImageView create = ((TitleBar) Area.host(new GroupFragment()).getView().findViewById(R.id.title)).getIvLeft();
        assertNotNull(create.getDrawable());
        // The tap only queues the wizard's intent; the activity is then built from that intent so
        // its extras are what the tab sends.
        TestServer.click(create);
        Intent intent = shadowOf((Activity) create.getContext()).getNextStartedActivity();
        AddGroupActivity wizard = Robolectric.buildActivity(AddGroupActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> current(wizard) != null);
        return wizard;
    }

    @Test
    public void personalCircleIsCreatedAtTheLastStep() throws IOException {
        AddGroupActivity wizard = wizard("wizard1");
        assertEquals("个人圈", ((TextView) step(wizard, R.id.tv2)).getText().toString());
        assertNotNull(((ImageView) step(wizard, R.id.iv1)).getDrawable());
        tap(wizard, R.id.iv1);
        ((CheckBox) step(wizard, R.id.cb_rule)).setChecked(true);
        // The option whose label tv2 checks, with the rules accepted, leads to step 2.
        next(wizard, AddGroupFragment2.class);

        // For this kind of circle step 2 leads to step 3.
        circleInfo(wizard, "夜跑团", AddGroupFragment3.class);

        type(wizard, R.id.et1, "张三");
        type(wizard, R.id.et2, "13900000001");
        type(wizard, R.id.et3, "11010519491231002X");
        picture(wizard, R.id.image1);
        picture(wizard, R.id.image2);
        // Name, phone, ID number and both card pictures let step 3 pass to the final step 8.
        next(wizard, AddGroupFragment8.class);

        ((CheckBox) step(wizard, R.id.cb_rule)).setChecked(true);
        tap(wizard, R.id.btn_next);
        // The wizard finishes once the server has created the circle.
        TestServer.idleUntil(wizard::isFinishing);

        JsonObject circle = circle("夜跑团");
        assertNotNull(circle);
        assertEquals(1, Store.integer(circle, "type"));
        assertEquals(1, Store.integer(circle, "questGroupId"));
        assertEquals("张三", Store.text(circle, "personName"));
        // Both pictures were uploaded and are stored as URLs on the local test server.
        assertTrue(Store.text(circle, "avatar").startsWith("http://127.0.0.1:"));
        assertTrue(Store.text(circle, "personCardBack").startsWith("http://127.0.0.1:"));
        int owner = Store.integer(circle, "userId");
        // The creator is also stored as a member of the new circle with leader 1.
        assertNotNull(server.store().first("coterieMembers", m -> Store.integer(m, "coterieId") == Store.integer(circle, "id")
                && Store.integer(m, "userId") == owner && Store.integer(m, "leader") == 1));
    }

    @Test
    public void groupCircleTakesTheOrganisationSteps() throws IOException {
        AddGroupActivity wizard = wizard("wizard2");
        // The other option, iv2, routes to step 4 instead of step 2.
        tap(wizard, R.id.iv2);
        ((CheckBox) step(wizard, R.id.cb_rule)).setChecked(true);
        next(wizard, AddGroupFragment4.class);

        tap(wizard, R.id.ctl3);
        // The chosen label sits in the first child of ctl3's first child, and iv3 becomes visible
        // to mark the choice.
        assertEquals("团体", ((TextView) ((ViewGroup) ((ViewGroup) step(wizard, R.id.ctl3)).getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, step(wizard, R.id.iv3).getVisibility());
        next(wizard, AddGroupFragment2.class);

        // This kind of circle leaves step 2 for step 7 instead of step 3.
        circleInfo(wizard, "球友会", AddGroupFragment7.class);

        type(wizard, R.id.et1, "球友协会");
        type(wizard, R.id.et2, "13900000002");
        type(wizard, R.id.et3, "体育路2号");
        type(wizard, R.id.et4, "羽毛球");
        next(wizard, AddGroupFragment8.class);

        ((CheckBox) step(wizard, R.id.cb_rule)).setChecked(true);
        tap(wizard, R.id.btn_next);
        TestServer.idleUntil(wizard::isFinishing);

        JsonObject circle = circle("球友会");
        assertEquals(2, Store.integer(circle, "type"));
        assertEquals(4, Store.integer(circle, "info"));
        assertEquals("球友协会", Store.text(circle, "companyName"));
        assertEquals("羽毛球", Store.text(circle, "companyType"));
    }

    @Test
    public void aStepWithoutItsChoicesStaysAndBackGoesOneStep() {
        AddGroupActivity wizard = wizard("wizard3");
        // With no option chosen the first step stays and a toast names the missing choice; with a
        // choice but the rules unaccepted, the toast names the rules.
        tap(wizard, R.id.btn_next);
        assertEquals("请先选择圈子性质", ShadowToast.getTextOfLatestToast());
        tap(wizard, R.id.iv2);
        tap(wizard, R.id.btn_next);
        assertEquals("请先同意《建圈规则》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) step(wizard, R.id.cb_rule)).setChecked(true);
        next(wizard, AddGroupFragment4.class);

        tap(wizard, R.id.btn_next);
        assertEquals("请选择组织类型", ShadowToast.getTextOfLatestToast());

        // Back on step 4 returns to the first step, recognised by its cb_rule box, and keeps the
        // wizard open; back on the first step finishes it.
        wizard.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        TestServer.idleUntil(() -> true);
        assertNotNull(step(wizard, R.id.cb_rule));
        assertFalse(wizard.isFinishing());
        wizard.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(wizard.isFinishing());
    }
}
