// Stand-in for the app's REST backend: the user endpoints (UserService user/*, TokenApi).
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Users (table "users"; password as the MD5 hex the app sends, role 100 common / 200 expert),
 * platform accounts bound to them ("accounts": userId, source, unionId), referee records
 * ("referees": userId = referee, name, score), feedback ("feedback").
 */
class UserRoutes implements Routes {

    /** Points a referee gets for each user who names him at registration. */
    static final int REFEREE_SCORE = 10;

    /** Fields user/update sets, by the param name the app sends. */
    private static final String[][] UPDATE_FIELDS = {{"avatar", "avatar"}, {"phone", "phone"},
            {"major", "major"}, {"myTitle", "my_title"}, {"introduce", "introduce"},
            {"autograph", "autograph"}, {"age", "age"}, {"gender", "gender"}};
    private static final String[] PERSON_FIELDS = {"age", "gender", "name", "blood", "high", "weight", "waist"};

    /** Codes sent by user/sendVerifyCode, by phone. */
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Random random = new Random();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.api("POST", "user/login", this::login);
        server.api("POST", "user/insert", this::insert);
        server.api("GET", "user/refreshToken", r -> {
            String token = server.sessions().refresh(r.param("token"));
            if (token == null) {
                throw new StubServer.Fail(1010, "登录信息无效，请重新登录");
            }
            return token;
        });
        // user/selectMyInfo is served by ExpertRoutes, which counts the unread messages as it answers
        server.api("PUT", "user/update", r -> {
            JsonObject user = r.requireUser();
            for (String[] f : UPDATE_FIELDS) {
                if (r.param(f[0]) != null) {
                    user.addProperty(f[1], r.param(f[0]));
                }
            }
            return null;
        });
        server.api("PUT", "user/person", r -> {
            JsonObject user = r.requireUser();
            for (String f : PERSON_FIELDS) {
                if (r.param(f) != null) {
                    user.addProperty(f, r.param(f));
                }
            }
            return null;
        });
        server.api("PUT", "user/updateNickName", r -> {
            r.requireUser().addProperty("nickName", r.param("nickName"));
            return null;
        });
        server.api("POST", "user/updateContent", r -> {
            r.requireUser().addProperty("content", r.param("content"));
            return null;
        });
        server.api("PUT", "user/password", r -> {
            JsonObject user = r.requireUser();
            if (r.param("repassword") == null || !r.param("repassword").equals(Store.text(user, "password"))) {
                throw new StubServer.Fail(1006, "原密码错误");
            }
            if (!r.has("password")) {
                throw new StubServer.Fail(1003, "新密码不能为空");
            }
            user.addProperty("password", r.param("password"));
            return null;
        });
        server.api("GET", "user/sendVerifyCode", r -> {
            String phone = r.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Fail(1007, "手机号码格式不正确", "手机号码格式不正确");
            }
            // No SMS here: the code is handed back in data.
            String code = String.format("%06d", random.nextInt(1000000));
            verifyCodes.put(phone, code);
            return code;
        });
        server.api("POST", "user/bindingPhone", r -> {
            JsonObject user = r.requireUser();
            String phone = r.param("phone");
            String code = phone == null ? null : verifyCodes.get(phone);
            if (code == null || !code.equals(r.param("verifycode"))) {
                throw new StubServer.Fail(1008, "验证码错误", "验证码错误");
            }
            verifyCodes.remove(phone);
            user.addProperty("phone", phone);
            user.addProperty("binding", 1);
            return "绑定成功";
        });
        server.api("POST", "user/bind", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            JsonObject account = account(r.param("source"), r.param("unionId"));
            if (account != null && Store.integer(account, "userId") != uid) {
                throw new StubServer.Fail(1009, "该账号已绑定其他用户");
            }
            if (account == null) {
                bind(uid, r.param("source"), r.param("unionId"));
            }
            return null;
        });
        server.api("POST", "user/unbind", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            String source = r.param("source");
            store.delete("accounts", a -> Store.integer(a, "userId") == uid && source != null
                    && source.equals(Store.text(a, "source")));
            return null;
        });
        server.api("GET", "user/selectMyScore", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("score", Store.integer(r.requireUser(), "score"));
            return count;
        });
        server.api("GET", "user/selectReferee2", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            List<JsonObject> records = store.where("referees", x -> Store.integer(x, "userId") == uid);
            return r.page(records);
        });
        server.api("POST", "user/feedback", r -> {
            JsonObject feedback = new JsonObject();
            for (String f : new String[]{"device", "version", "versionCode", "uid", "suggestion", "imgs", "grade"}) {
                feedback.addProperty(f, r.param(f));
            }
            JsonObject user = r.user();
            if (user != null) {
                feedback.addProperty("userId", Store.integer(user, "id"));
            }
            feedback.addProperty("createTime", StubServer.now());
            store.insert("feedback", feedback);
            return null;
        });
    }

    /** POST user/login: form userName, password (MD5); or query source, unionId of a bound account. */
    private Object login(Request r) {
        JsonObject user;
        JsonObject account = null;
        if (r.has("source")) {
            account = account(r.param("source"), r.param("unionId"));
            if (account == null) {
                throw new StubServer.Fail(1002, "该账号尚未注册");
            }
            user = store.find("users", Store.integer(account, "userId"));
        } else {
            String name = r.param("userName");
            user = store.first("users", u -> name != null && name.equals(Store.text(u, "userName")));
            if (user == null || r.param("password") == null
                    || !r.param("password").equals(Store.text(user, "password"))) {
                throw new StubServer.Fail(1001, "用户名或密码错误");
            }
        }
        String token = r.server().sessions().issue(Store.integer(user, "id"));
        JsonObject auth = new JsonObject();
        auth.addProperty("token", token);
        auth.addProperty("expires_in", r.server().sessions().lifetimeSeconds());
        JsonObject result = new JsonObject();
        result.add("user", view(store, user));
        result.addProperty("auth", auth.toString());
        if (account != null) {
            result.add("account", account);
        }
        return result;
    }

    /**
     * POST user/insert: userName, password, repassword, phone, type (100|200), refereeUserName?,
     * source?, unionId? (a platform account to bind), certification? (experts).
     */
    private Object insert(Request r) {
        String name = r.param("userName", "").trim();
        if (name.isEmpty() || !r.has("password")) {
            throw new StubServer.Fail(1003, "用户名和密码不能为空");
        }
        if (!r.param("password").equals(r.param("repassword"))) {
            throw new StubServer.Fail(1003, "两次输入的密码不一致");
        }
        if (store.first("users", u -> name.equals(Store.text(u, "userName"))) != null) {
            throw new StubServer.Fail(1004, "用户名已存在");
        }
        JsonObject referee = null;
        if (r.has("refereeUserName")) {
            String refereeName = r.param("refereeUserName");
            referee = store.first("users", u -> refereeName.equals(Store.text(u, "userName")));
            if (referee == null) {
                throw new StubServer.Fail(1005, "推荐人不存在");
            }
        }
        if (r.has("source") && account(r.param("source"), r.param("unionId")) != null) {
            throw new StubServer.Fail(1009, "该账号已绑定其他用户");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userName", name);
        user.addProperty("nickName", name);
        user.addProperty("password", r.param("password"));
        user.addProperty("phone", r.param("phone"));
        user.addProperty("type", r.param("type", "100"));
        user.addProperty("role", r.intParam("type", 100));
        user.addProperty("certification", r.param("certification"));
        user.addProperty("avatar", "");
        user.addProperty("binding", 0);
        user.addProperty("score", 0);
        user.addProperty("createTime", StubServer.now());
        store.insert("users", user);
        int uid = Store.integer(user, "id");
        if (r.has("source")) {
            bind(uid, r.param("source"), r.param("unionId"));
        }
        if (referee != null) {
            referee.addProperty("score", Store.integer(referee, "score") + REFEREE_SCORE);
            JsonObject record = new JsonObject();
            record.addProperty("userId", Store.integer(referee, "id"));
            record.addProperty("refereeId", uid);
            record.addProperty("name", name);
            record.addProperty("score", REFEREE_SCORE);
            record.addProperty("createTime", StubServer.now());
            store.insert("referees", record);
        }
        return null;
    }

    private JsonObject account(String source, String unionId) {
        return store.first("accounts", a -> source != null && source.equals(Store.text(a, "source"))
                && unionId != null && unionId.equals(Store.text(a, "unionId")));
    }

    private void bind(int uid, String source, String unionId) {
        JsonObject account = new JsonObject();
        account.addProperty("userId", uid);
        account.addProperty("source", source);
        account.addProperty("unionId", unionId);
        store.insert("accounts", account);
    }

    /**
     * A user as the app reads it (login.model.User): no password, uid = id, genderName from gender,
     * blackListMark 1 when he owns a circle, coterieNum the circles he owns or joined, activityNum
     * the events he started or signed up for.
     */
    static JsonObject view(Store store, JsonObject user) {
        JsonObject v = user.deepCopy();
        int uid = Store.integer(user, "id");
        v.remove("password");
        v.addProperty("uid", uid);
        String gender = Store.text(user, "gender");
        v.addProperty("genderName", "1".equals(gender) ? "男" : "0".equals(gender) ? "女" : "");
        v.addProperty("blackListMark", store.first("coteries", c -> Store.integer(c, "userId") == uid) == null ? 0 : 1);
        v.addProperty("coterieNum", store.where("coteries", c -> Store.integer(c, "userId") == uid
                || GroupRoutes.member(store, Store.integer(c, "id"), uid) != null).size());
        v.addProperty("activityNum", store.where("activities", a -> Store.integer(a, "userId") == uid).size()
                + store.where("activityApplies", x -> Store.integer(x, "userId") == uid).size());
        for (String count : new String[]{"messageNum", "binding"}) {
            if (!v.has(count)) {
                v.addProperty(count, 0);
            }
        }
        return v;
    }
}
