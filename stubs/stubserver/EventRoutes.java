// Stand-in for the app's REST backend: the event and venue endpoints (ActivityService activity/*,
// venue/*; GroupService activity/selectInviteUser, activity/invite; CommentService comment/addComment).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Events ("activities": userId = initiator, groupId = category, coterieId = circle, times as
 * yyyy-MM-dd HH:mm:ss, limitNumber 0 = no limit), their categories ("activityCategories"), the
 * banner of the event tab ("activityBanners"), sign-ups ("activityApplies": activityId, userId,
 * number, phone), invitations ("activityInvites"), comments ("comments": category 3 = event,
 * srcId = event id, parentId = comment answered), venues ("venues", "venueCategories").
 * Marks are worked out from the clock: activityMark 0 not started, 1 running, 2 ended;
 * registerMark 0 not open, 1 open, 2 closed; applyMark 0 may sign up, 1 signed up, 3 initiator.
 */
class EventRoutes implements Routes {

    /** Category of the comments on an event (CommentApi.postFeedback). */
    static final int EVENT_COMMENT = 3;

    /** Nearby venues the event tab shows. */
    static final int NEARBY = 10;

    private static final String[] CREATE_FIELDS = {"name", "categoryId", "activityStartTime", "activityEndTime",
            "registerStartTime", "registerEndTime", "address", "avatar", "imgs", "content"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.api("GET", "activity/selectChart", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : store.table("activityBanners")) {
                JsonObject copy = b.deepCopy();
                // a url starting with "/" is served by this server
                if (Store.text(b, "url").startsWith("/")) {
                    copy.addProperty("url", r.origin() + Store.text(b, "url"));
                }
                list.add(copy);
            }
            return list;
        });
        server.api("GET", "activity/selectAllActivityGroup", r -> store.table("activityCategories"));
        server.api("GET", "activity/selectByCondition", r -> {
            int groupId = r.intParam("groupId", -1);
            String name = r.param("name", "");
            List<JsonObject> found = store.where("activities", a -> (groupId < 0 || Store.integer(a, "groupId") == groupId)
                    && Store.text(a, "name").contains(name));
            found.sort(newestFirst());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : found) {
                list.add(event(a, null, false));
            }
            return r.page(list);
        });
        server.api("GET", "activity/selectInfo", r -> event(activity(r.intParam("activityId", 0)), r.user(), true));
        server.api("GET", "activity/selectComment", r -> {
            int id = r.intParam("activityId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : store.where("comments", c -> Store.integer(c, "category") == EVENT_COMMENT
                    && Store.integer(c, "srcId") == id)) {
                list.add(0, comment(c));
            }
            return r.page(list);
        });
        server.api("POST", "activity/apply", this::apply);
        server.api("GET", "activity/selectMyActivity", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int mark = r.intParam("mark", 0);
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> found = store.where("activities", a -> {
                boolean started = Store.integer(a, "userId") == uid;
                boolean joined = applyOf(Store.integer(a, "id"), uid) != null;
                return mark == 1 ? (started || joined) && activityMark(a) < 2
                        : mark == 2 ? joined : mark == 3 ? started : started || joined;
            });
            found.sort(newestFirst());
            for (JsonObject a : found) {
                JsonObject m = brief(a);
                m.addProperty("activityMark", activityMark(a));
                m.addProperty("mark1", activityMark(a) == 0 ? 0 : 1);
                m.addProperty("mark2", Store.integer(a, "userId") == uid ? 2 : 1);
                list.add(m);
            }
            return r.page(list);
        });
        server.api("DELETE", "activity/cancelApply", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            JsonObject a = activity(r.intParam("activityId", 0));
            if (activityMark(a) != 0) {
                throw new StubServer.Fail(2003, "活动已开始，不能取消报名");
            }
            if (store.delete("activityApplies", x -> Store.integer(x, "activityId") == Store.integer(a, "id")
                    && Store.integer(x, "userId") == uid) == 0) {
                throw new StubServer.Fail(2004, "您没有报名该活动");
            }
            return null;
        });
        server.api("DELETE", "activity/{id}", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            JsonObject a = activity(Integer.parseInt(r.pathParam("id")));
            if (Store.integer(a, "userId") != uid) {
                throw new StubServer.Fail(2005, "只有发起人可以解散活动");
            }
            int id = Store.integer(a, "id");
            store.delete("activities", x -> Store.integer(x, "id") == id);
            store.delete("activityApplies", x -> Store.integer(x, "activityId") == id);
            store.delete("activityInvites", x -> Store.integer(x, "activityId") == id);
            return null;
        });
        server.api("POST", "activity", r -> {
            JsonObject user = r.requireUser();
            if (!r.has("name") || !r.has("activityStartTime") || !r.has("registerStartTime")) {
                throw new StubServer.Fail(2006, "活动信息不完整");
            }
            JsonObject a = new JsonObject();
            for (String f : CREATE_FIELDS) {
                a.addProperty(f, r.param(f, ""));
            }
            a.addProperty("groupId", r.intParam("groupId", -1));
            a.addProperty("coterieId", r.intParam("coterieId", 0));
            a.addProperty("cost", r.intParam("cost", 0));
            a.addProperty("limitNumber", r.intParam("limitNumber", 0));
            a.addProperty("userId", Store.integer(user, "id"));
            a.addProperty("phone", Store.text(user, "phone"));
            a.addProperty("createTime", StubServer.now());
            store.insert("activities", a);
            return null;
        });
        server.api("GET", "activity/selectByCoterie", r -> {
            int coterieId = r.intParam("coterieId", 0);
            int mark = r.intParam("mark", 0);
            JsonObject user = r.user();
            int uid = user == null ? 0 : Store.integer(user, "id");
            List<JsonObject> found = store.where("activities", a -> Store.integer(a, "coterieId") == coterieId
                    && (mark == 1 ? activityMark(a) < 2 : mark != 2 || activityMark(a) == 2));
            found.sort(newestFirst());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : found) {
                JsonObject b = brief(a);
                b.addProperty("mark", Store.integer(a, "userId") == uid ? 1 : 0);
                b.addProperty("applyCount", joinNumber(Store.integer(a, "id")));
                list.add(b);
            }
            return r.page(list);
        });
        server.api("GET", "activity/selectInviteUser", r -> {
            JsonObject a = activity(r.intParam("activityId", 0));
            int id = Store.integer(a, "id");
            String name = r.param("name", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : store.where("users", u -> Store.integer(u, "id") != Store.integer(a, "userId")
                    && applyOf(id, Store.integer(u, "id")) == null && (Store.text(u, "userName").contains(name)
                    || String.valueOf(Store.text(u, "nickName")).contains(name)))) {
                int uid = Store.integer(u, "id");
                JsonObject m = new JsonObject();
                m.addProperty("id", uid);
                m.addProperty("userName", displayName(u));
                m.addProperty("avatar", Store.text(u, "avatar"));
                m.addProperty("autograph", Store.text(u, "autograph"));
                m.addProperty("invited", store.first("activityInvites", x -> Store.integer(x, "activityId") == id
                        && Store.integer(x, "memberId") == uid) != null);
                list.add(m);
            }
            return r.page(list);
        });
        server.api("POST", "activity/invite", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int id = Store.integer(activity(r.intParam("activityId", 0)), "id");
            int memberId = r.intParam("memberId", 0);
            if (store.find("users", memberId) == null) {
                throw new StubServer.Fail(2007, "用户不存在");
            }
            if (store.first("activityInvites", x -> Store.integer(x, "activityId") == id
                    && Store.integer(x, "memberId") == memberId) == null) {
                JsonObject invite = new JsonObject();
                invite.addProperty("activityId", id);
                invite.addProperty("memberId", memberId);
                invite.addProperty("userId", uid);
                invite.addProperty("createTime", StubServer.now());
                store.insert("activityInvites", invite);
            }
            return null;
        });
        server.api("POST", "comment/addComment", r -> {
            JsonObject user = r.requireUser();
            if (!r.has("content")) {
                throw new StubServer.Fail(2008, "请输入内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("category", r.intParam("category", 0));
            c.addProperty("srcId", r.intParam("id", 0));
            c.addProperty("parentId", r.intParam("parentId", 0));
            c.addProperty("commentId", r.intParam("commentId", 0));
            c.addProperty("userId", Store.integer(user, "id"));
            c.addProperty("content", r.param("content"));
            c.addProperty("createTime", StubServer.now());
            store.insert("comments", c);
            return null;
        });

        server.api("GET", "venue/selectAllVenueGroup", r -> store.table("venueCategories"));
        server.api("GET", "venue/selectInfo", r -> {
            return store.require("venues", r.intParam("venueId", 0), 2001, "场馆不存在");
        });
        server.api("GET", "venue/selectByCondition", r -> {
            Double lng = coordinate(r.param("longitude"));
            Double lat = coordinate(r.param("latitude"));
            boolean nearby = "1".equals(r.param("queryType"));
            int groupId = r.intParam("groupId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : store.where("venues", v -> nearby || groupId <= 0 || Store.integer(v, "groupId") == groupId)) {
                JsonObject copy = v.deepCopy();
                if (lng != null && lat != null) {
                    copy.addProperty("distance", distance(lat, lng, Double.parseDouble(Store.text(v, "latitude")),
                            Double.parseDouble(Store.text(v, "longitude"))));
                }
                list.add(copy);
            }
            if (lng != null && lat != null) {
                list.sort(Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
            }
            // the event tab asks for its nearby row as a plain list; the venue list pages
            return nearby ? list.subList(0, Math.min(NEARBY, list.size())) : r.page(list);
        });
    }

    /**
     * POST activity/apply: activityId, number, phone. A sign-up whose time overlaps another event the
     * user takes part in is not stored: the reply keeps status 0 and names the other event in data.
     */
    private Object apply(Request r) {
        JsonObject user = r.requireUser();
        int uid = Store.integer(user, "id");
        JsonObject a = activity(r.intParam("activityId", 0));
        int id = Store.integer(a, "id");
        int number = r.intParam("number", 1);
        if (registerMark(a) != 1) {
            throw new StubServer.Fail(2009, "不在报名时间内");
        }
        if (Store.integer(a, "userId") == uid || applyOf(id, uid) != null) {
            throw new StubServer.Fail(2010, "您已报名该活动");
        }
        int limit = Store.integer(a, "limitNumber");
        if (number < 1 || limit > 0 && joinNumber(id) + number > limit) {
            throw new StubServer.Fail(2011, "报名人数超出限制");
        }
        for (JsonObject other : store.where("activities", o -> Store.integer(o, "id") != id && activityMark(o) < 2)) {
            JsonObject mine = applyOf(Store.integer(other, "id"), uid);
            boolean takesPart = mine != null || Store.integer(other, "userId") == uid;
            if (takesPart && overlaps(a, other)) {
                JsonObject clash = new JsonObject();
                clash.addProperty("name", Store.text(other, "name"));
                clash.addProperty("number", mine == null ? 1 : Store.integer(mine, "number"));
                clash.addProperty("activityStartTime", Store.text(other, "activityStartTime"));
                clash.addProperty("activityEndTime", Store.text(other, "activityEndTime"));
                return StubServer.Reply.envelope(0, "报名时间冲突", clash);
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("activityId", id);
        apply.addProperty("userId", uid);
        apply.addProperty("number", number);
        apply.addProperty("phone", r.param("phone", Store.text(user, "phone")));
        apply.addProperty("createTime", StubServer.now());
        store.insert("activityApplies", apply);
        return null;
    }

    private JsonObject activity(int id) {
        return store.require("activities", id, 2002, "活动不存在");
    }

    private JsonObject applyOf(int activityId, int userId) {
        return store.first("activityApplies", x -> Store.integer(x, "activityId") == activityId
                && Store.integer(x, "userId") == userId);
    }

    private int joinNumber(int activityId) {
        int n = 0;
        for (JsonObject x : store.where("activityApplies", x -> Store.integer(x, "activityId") == activityId)) {
            n += Store.integer(x, "number");
        }
        return n;
    }

    /** An event as the app reads it (event.model.Event); with the members and the caller's applyMark when full. */
    private JsonObject event(JsonObject a, JsonObject user, boolean full) {
        int id = Store.integer(a, "id");
        JsonObject e = a.deepCopy();
        String start = Store.text(a, "activityStartTime");
        e.addProperty("time", start.substring(0, start.lastIndexOf(':')));
        e.addProperty("joinNumber", joinNumber(id));
        e.addProperty("applyCount", joinNumber(id));
        e.addProperty("limitNum", Store.integer(a, "limitNumber") > 0);
        e.addProperty("activityMark", activityMark(a));
        e.addProperty("registerMark", registerMark(a));
        if (full) {
            int uid = user == null ? 0 : Store.integer(user, "id");
            e.addProperty("applyMark", Store.integer(a, "userId") == uid ? 3 : applyOf(id, uid) != null ? 1 : 0);
            JsonArray members = new JsonArray();
            for (JsonObject x : store.where("activityApplies", x -> Store.integer(x, "activityId") == id)) {
                JsonObject u = store.find("users", Store.integer(x, "userId"));
                JsonObject m = new JsonObject();
                m.addProperty("userId", Store.integer(x, "userId"));
                m.addProperty("userName", displayName(u));
                m.addProperty("avatar", Store.text(u, "avatar"));
                m.addProperty("autograph", Store.text(u, "autograph"));
                m.addProperty("phone", Store.text(x, "phone"));
                m.addProperty("number", Store.integer(x, "number"));
                members.add(m);
            }
            e.add("member", members);
        }
        return e;
    }

    /** id, name, avatar, activityStartTime: the rows of the own and circle lists. */
    private static JsonObject brief(JsonObject a) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"id", "name", "avatar", "activityStartTime"}) {
            b.add(f, a.get(f));
        }
        return b;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject v = new JsonObject();
        JsonObject u = store.find("users", Store.integer(c, "userId"));
        v.addProperty("id", Store.integer(c, "id"));
        v.addProperty("userName", displayName(u));
        v.addProperty("avatar", u == null ? "" : Store.text(u, "avatar"));
        v.addProperty("content", Store.text(c, "content"));
        v.addProperty("createTime", Store.text(c, "createTime"));
        v.addProperty("commentButto", true);
        JsonObject parent = Store.integer(c, "parentId") > 0 ? store.find("comments", Store.integer(c, "parentId")) : null;
        if (parent != null) {
            v.addProperty("parentUserName", displayName(store.find("users", Store.integer(parent, "userId"))));
        }
        return v;
    }

    private static String displayName(JsonObject u) {
        if (u == null) {
            return "";
        }
        String nick = Store.text(u, "nickName");
        return nick == null || nick.isEmpty() ? Store.text(u, "userName") : nick;
    }

    static int activityMark(JsonObject a) {
        String now = StubServer.now();
        return now.compareTo(Store.text(a, "activityStartTime")) < 0 ? 0
                : now.compareTo(Store.text(a, "activityEndTime")) <= 0 ? 1 : 2;
    }

    static int registerMark(JsonObject a) {
        String now = StubServer.now();
        return now.compareTo(Store.text(a, "registerStartTime")) < 0 ? 0
                : now.compareTo(Store.text(a, "registerEndTime")) <= 0 ? 1 : 2;
    }

    /** Times are yyyy-MM-dd HH:mm:ss, so their text order is their time order. */
    private static boolean overlaps(JsonObject a, JsonObject b) {
        return Store.text(a, "activityStartTime").compareTo(Store.text(b, "activityEndTime")) < 0
                && Store.text(b, "activityStartTime").compareTo(Store.text(a, "activityEndTime")) < 0;
    }

    private static Comparator<JsonObject> newestFirst() {
        return (x, y) -> String.valueOf(Store.text(y, "createTime")).compareTo(String.valueOf(Store.text(x, "createTime")));
    }

    private static Double coordinate(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km, two decimals. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }
}
