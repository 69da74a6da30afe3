/*
 * Checks that SessionManager keeps the user as JSON and reads it back as an app subclass of
 * TxUser, and that saving a null token and user ends the session. Each test first initialises
 * TxSdk on the Robolectric application.
 */
package com.soltebex.txutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.soltebex.txutils.network.model.TxUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Adds a field that TxUser lacks, to show that extra fields survive the JSON round trip.
     */
    public static class Member extends TxUser {
        String nickName;
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TxSdk.getInstance().init(new TxConfiguration.Builder(app).setColorPrimary(0xff2196f3).build());
    }

    @Test
    public void userIsKeptAsJsonAndReadBackAsTheAppType() {
        Member member = new Member();
        member.setUid(42);
        member.nickName = "Li";
        SessionManager.getInstance().saveUser(member);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        Member read = TxUserManager.getInstance().getUserAs(Member.class);
        assertEquals(42, read.getUid());
        assertEquals("Li", read.nickName);

        // Raw JSON replaces the saved user, and uid is read back through the base type.
        SessionManager.getInstance().saveUserJson("{\"uid\":7}");
        assertEquals(7, SessionManager.getInstance().getUser().getUid());
    }

    /** LogoutHelper saves a null token and a null user. */
    @Test
    public void logoutClearsTokenAndUser() {
        SessionManager.getInstance().saveToken(app, "abc");
        assertEquals("abc", SessionManager.getInstance().getToken(app));
        SessionManager.getInstance().saveToken(app, null);
        SessionManager.getInstance().saveUserJson(null);
        // A null token reads back as an empty string, not null.
        assertEquals("", SessionManager.getInstance().getToken(app));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
