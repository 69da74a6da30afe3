// Stand-in for the app's REST backend: its login tokens.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Tokens issued at login. A token is valid for lifetimeSeconds; an expired token can still be
 * refreshed once: the refresh issues a new token and the old one stops working.
 */
public class Sessions {

    private static class Session {
        final int userId;
        final long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Store store;
    private final Map<String, Session> sessions = new HashMap<>();
    private int lifetimeSeconds = 7200;

    Sessions(Store store) {
        this.store = store;
    }

    public int lifetimeSeconds() {
        return lifetimeSeconds;
    }

    /** How long tokens issued from now on stay valid. */
    public void setLifetimeSeconds(int seconds) {
        lifetimeSeconds = seconds;
    }

    /** A new token for the user. */
    public String issue(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userId, System.currentTimeMillis() + lifetimeSeconds * 1000L));
        return token;
    }

    /** The user of a token that is known and not expired, else null. */
    public JsonObject user(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        return store.find("users", s.userId);
    }

    /** A new token for the owner of a known (even expired) token, which stops working; else null. */
    public String refresh(String token) {
        Session s = token == null ? null : sessions.remove(token);
        return s == null ? null : issue(s.userId);
    }
}
