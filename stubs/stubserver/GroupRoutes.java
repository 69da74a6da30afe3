// Stand-in for the app's REST backend: the circle endpoints (GroupService coterie/*, TopicApi topic/*)
// and the topic parts of comment/addComment and operateHistory/updateOperate.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Circles ("coteries": userId = owner, type, info, categoryId, questGroupId, heat, createTime in
 * ms), their members ("coterieMembers": coterieId, userId, leader 1 = owner), applications to join
 * ("coterieApplies": coterieId, userId), invitations ("coterieInvites": coterieId, userId =
 * invitee, inviterId, approve 0 = open), an owner's black list ("coterieDefriends": userId = owner,
 * defriendId, coterieId), circle categories ("groupCategories"), topic categories ("questGroups"),
 * topics ("topics": groupId = topic category, coterieId, userId = author, browse, comment, love),
 * their comments ("topicComments": topicId, userId, parentId = comment replied to, love) and likes
 * ("operateHistory": userId, category 2 topic | 4 comment, targetId, operate 3).
 */
class GroupRoutes implements Routes {

    /** Status of a second application, or of one by a member (the app reads it as "applied"). */
    static final int ALREADY = 1217;

    /** What the create-circle wizard sends: numbers, then texts. */
    private static final String[] NUMBERS = {"type", "info", "questGroupId", "categoryId"};
    private static final String[] TEXTS = {"name", "slogan", "avatar", "imgs", "personName", "personPhone",
            "personCard", "personCardFront", "personCardBack", "companyName", "companyAddress", "companyPhone",
            "companyAvatar", "companyType"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.api("GET", "coterie/selectAllQuestGroup", r -> store.table("questGroups"));
        server.api("GET", "coterie/selectCategory", r -> store.table("groupCategories"));
        server.api("GET", "coterie/selectAllByCondition", this::search);
        server.api("GET", "coterie/selectDetail", r -> view(coterie(r.intParam("coterieId", 0)), uid(r)));
        server.api("GET", "coterie/selectMyCoterie", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            List<JsonObject> created = new ArrayList<>();
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject c : store.table("coteries")) {
                if (Store.integer(c, "userId") == uid) {
                    created.add(view(c, uid));
                } else if (member(Store.integer(c, "id"), uid) != null) {
                    joined.add(view(c, uid));
                }
            }
            JsonObject mine = new JsonObject();
            mine.add("myCreated", StubServer.GSON.toJsonTree(created));
            mine.add("myJoined", StubServer.GSON.toJsonTree(joined));
            mine.addProperty("myCreatedNum", created.size());
            mine.addProperty("myJoinedNum", joined.size());
            return mine;
        });
        server.api("POST", "coterie/", this::create);
        server.api("POST", "coterie/join", this::join);
        server.api("POST", "coterie/quit", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            JsonObject c = coterie(r.intParam("coterieId", 0));
            if (Store.integer(c, "userId") == uid) {
                throw new StubServer.Fail(1220, "圈主不能退出圈子");
            }
            if (store.delete("coterieMembers", m -> same(m, c, uid)) == 0) {
                throw new StubServer.Fail(1221, "您不是该圈成员");
            }
            return null;
        });
        server.api("DELETE", "coterie/delete", r -> {
            JsonObject c = owned(r, r.intParam("id", 0));
            int id = Store.integer(c, "id");
            store.delete("coteries", x -> x == c);
            for (String table : new String[]{"coterieMembers", "coterieApplies", "coterieInvites"}) {
                store.delete(table, x -> Store.integer(x, "coterieId") == id);
            }
            return null;
        });
        server.api("GET", "coterie/selectMembers", r -> {
            int id = Store.integer(coterie(r.intParam("coterieId", 0)), "id");
            List<JsonObject> members = store.where("coterieMembers", m -> Store.integer(m, "coterieId") == id);
            members.sort(Comparator.comparingInt(m -> -Store.integer(m, "leader")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : members) {
                JsonObject v = person(Store.integer(m, "userId"));
                v.addProperty("leader", Store.integer(m, "leader"));
                list.add(v);
            }
            return r.page(list);
        });
        server.api("POST", "coterie/remove", r -> {
            JsonObject c = owned(r, r.intParam("coterieId", 0));
            dropMember(c, r.intParam("memberId", 0));
            return null;
        });
        server.api("POST", "coterie/defriend", r -> {
            JsonObject c = owned(r, r.intParam("coterieId", 0));
            int uid = Store.integer(c, "userId");
            int other = r.intParam("defriendId", 0);
            dropMember(c, other);
            if (store.first("coterieDefriends", d -> Store.integer(d, "userId") == uid
                    && Store.integer(d, "defriendId") == other) == null) {
                JsonObject d = new JsonObject();
                d.addProperty("userId", uid);
                d.addProperty("defriendId", other);
                d.addProperty("coterieId", Store.integer(c, "id"));
                d.addProperty("createTime", StubServer.now());
                store.insert("coterieDefriends", d);
            }
            return null;
        });
        server.api("GET", "coterie/selectDefriend", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : store.where("coterieDefriends", d -> Store.integer(d, "userId") == uid)) {
                JsonObject v = person(Store.integer(d, "defriendId"));
                v.remove("autograph");
                list.add(v);
            }
            return r.page(list);
        });
        server.api("POST", "coterie/cancelDefriend", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int other = r.intParam("defriendId", 0);
            store.delete("coterieDefriends", d -> Store.integer(d, "userId") == uid
                    && Store.integer(d, "defriendId") == other);
            return null;
        });
        server.api("GET", "coterie/selectInviteUser", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int id = Store.integer(coterie(r.intParam("coterieId", 0)), "id");
            String name = r.param("name", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : store.table("users")) {
                int other = Store.integer(u, "id");
                if (other == uid || member(id, other) != null || !(contains(u, "userName", name) || contains(u, "nickName", name))) {
                    continue;
                }
                JsonObject v = person(other);
                v.addProperty("invited", invite(id, other) != null);
                list.add(v);
            }
            return r.page(list);
        });
        server.api("POST", "coterie/invite", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int id = Store.integer(coterie(r.intParam("coterieId", 0)), "id");
            int other = r.intParam("memberId", 0);
            if (member(id, uid) == null) {
                throw new StubServer.Fail(1221, "您不是该圈成员");
            }
            if (store.find("users", other) == null) {
                throw new StubServer.Fail(1222, "用户不存在");
            }
            if (member(id, other) == null && invite(id, other) == null) {
                JsonObject i = new JsonObject();
                i.addProperty("coterieId", id);
                i.addProperty("userId", other);
                i.addProperty("inviterId", uid);
                i.addProperty("approve", 0);
                i.addProperty("createTime", StubServer.now());
                store.insert("coterieInvites", i);
            }
            return null;
        });

        server.api("GET", "topic/selectByCondition", r -> {
            int groupId = r.intParam("groupId", 0);
            int coterieId = r.intParam("coterieId", 0);
            List<JsonObject> found = store.where("topics", t -> (groupId <= 0 || Store.integer(t, "groupId") == groupId)
                    && (coterieId <= 0 || Store.integer(t, "coterieId") == coterieId));
            List<JsonObject> list = new ArrayList<>();
            for (int i = found.size() - 1; i >= 0; i--) {
                list.add(topic(found.get(i), uid(r)));
            }
            return r.page(list);
        });
        server.api("POST", "topic/insert", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int coterieId = r.intParam("coterieId", 0);
            if (!r.has("content")) {
                throw new StubServer.Fail(1223, "请输入内容");
            }
            if (coterieId > 0 && member(Store.integer(coterie(coterieId), "id"), uid) == null) {
                throw new StubServer.Fail(1221, "加圈后才能发布话题");
            }
            JsonObject t = new JsonObject();
            t.addProperty("coterieId", coterieId);
            t.addProperty("groupId", r.intParam("groupId", 0));
            t.addProperty("userId", uid);
            t.addProperty("title", r.param("title", ""));
            t.addProperty("content", r.param("content"));
            t.addProperty("imgs", r.param("imgs", "[]"));
            t.addProperty("browse", 0);
            t.addProperty("comment", 0);
            t.addProperty("love", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            store.insert("topics", t);
            return null;
        });
        server.api("GET", "topic/selectDetail", r -> {
            JsonObject t = topicRow(r.intParam("questId", 0));
            t.addProperty("browse", Store.integer(t, "browse") + 1);
            // opened from a comment message (commentId), which it marks read
            if (r.has("commentId")) {
                ExpertRoutes.read(store, uid(r), "coterie", r.intParam("commentId", 0));
            }
            return topic(t, uid(r));
        });
        server.api("GET", "topic/selectComment", r -> {
            int topicId = Store.integer(topicRow(r.intParam("questId", 0)), "id");
            int uid = uid(r);
            List<JsonObject> found = store.where("topicComments", c -> Store.integer(c, "topicId") == topicId);
            List<JsonObject> list = new ArrayList<>();
            for (int i = found.size() - 1; i >= 0; i--) {
                JsonObject c = found.get(i);
                JsonObject v = new JsonObject();
                JsonObject author = person(Store.integer(c, "userId"));
                JsonObject parent = store.find("topicComments", Store.integer(c, "parentId"));
                v.addProperty("id", Store.integer(c, "id"));
                v.addProperty("userName", Store.text(author, "userName"));
                v.addProperty("avatar", Store.text(author, "avatar"));
                v.addProperty("content", Store.text(c, "content"));
                v.addProperty("createTime", Store.text(c, "createTime"));
                v.addProperty("parentUserName", parent == null ? "" : Store.text(person(Store.integer(parent, "userId")), "userName"));
                v.addProperty("love", Store.integer(c, "love"));
                v.addProperty("is_loved", loved(uid, 4, Store.integer(c, "id")) ? 1 : 0);
                list.add(v);
            }
            return r.page(list);
        });
        server.api("GET", "topic/selectLove", r -> {
            int id = r.intParam("questId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : store.where("operateHistory", o -> Store.integer(o, "category") == 2
                    && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == 3)) {
                JsonObject v = person(Store.integer(o, "userId"));
                v.addProperty("uid", Store.integer(o, "userId"));
                list.add(v);
            }
            return list;
        });
        server.api("POST", "comment/addComment", r -> {
            JsonObject t = store.find("topics", r.intParam("id", 0));
            if (r.intParam("category", 0) != 1 || t == null) {
                return StubServer.NEXT;
            }
            int uid = Store.integer(r.requireUser(), "id");
            JsonObject c = new JsonObject();
            c.addProperty("topicId", Store.integer(t, "id"));
            c.addProperty("userId", uid);
            c.addProperty("content", r.param("content", ""));
            c.addProperty("parentId", r.intParam("parentId", 0));
            c.addProperty("love", 0);
            c.addProperty("createTime", System.currentTimeMillis());
            store.insert("topicComments", c);
            t.addProperty("comment", Store.integer(t, "comment") + 1);
            return null;
        });
        server.api("PUT", "operateHistory/updateOperate", r -> {
            int category = r.intParam("category", 0);
            int id = r.intParam("id", 0);
            JsonObject row = category == 2 ? store.find("topics", id) : category == 4 ? store.find("topicComments", id) : null;
            if (row == null || r.intParam("operate", 0) != 3) {
                return StubServer.NEXT;
            }
            int uid = Store.integer(r.requireUser(), "id");
            // operate 3 toggles the like
            if (store.delete("operateHistory", o -> Store.integer(o, "userId") == uid && Store.integer(o, "category") == category
                    && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == 3) > 0) {
                row.addProperty("love", Math.max(0, Store.integer(row, "love") - 1));
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                o.addProperty("category", category);
                o.addProperty("targetId", id);
                o.addProperty("operate", 3);
                o.addProperty("createTime", StubServer.now());
                store.insert("operateHistory", o);
                row.addProperty("love", Store.integer(row, "love") + 1);
            }
            return null;
        });
    }

    /**
     * queryType 1: the first size circles by heat, as a plain list. Otherwise a page, filtered by
     * type, info, categoryId (each "" or -1 = any) and a name part; orderMark "" heat descending,
     * 3 heat ascending, 1 time ascending, 2 time descending.
     */
    private Object search(Request r) {
        String name = r.param("name", "");
        List<JsonObject> found = store.where("coteries", c -> matches(r, c, "type") && matches(r, c, "info")
                && matches(r, c, "categoryId") && Store.text(c, "name").contains(name));
        String order = r.param("orderMark", "");
        Comparator<JsonObject> byHeat = Comparator.comparingInt(c -> Store.integer(c, "heat"));
        Comparator<JsonObject> byTime = Comparator.comparingLong(c -> c.get("createTime").getAsLong());
        found.sort("3".equals(order) ? byHeat : "1".equals(order) ? byTime
                : "2".equals(order) ? byTime.reversed() : byHeat.reversed());
        int uid = uid(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : found) {
            list.add(view(c, uid));
        }
        if (r.intParam("queryType", 0) == 1) {
            return list.subList(0, Math.min(list.size(), r.intParam("size", 15)));
        }
        return r.page(list);
    }

    /** POST coterie/: the wizard's params; the circle is stored with me as owner and first member. */
    private Object create(Request r) {
        int uid = Store.integer(r.requireUser(), "id");
        if (!r.has("name") || !r.has("type")) {
            throw new StubServer.Fail(1224, "请填写圈子信息");
        }
        JsonObject c = new JsonObject();
        for (String f : NUMBERS) {
            c.addProperty(f, r.intParam(f, 0));
        }
        for (String f : TEXTS) {
            c.addProperty(f, r.param(f, ""));
        }
        c.addProperty("userId", uid);
        c.addProperty("heat", 0);
        c.addProperty("status", 1);
        c.addProperty("approve", 1);
        c.addProperty("hospital", 1);
        c.addProperty("createTime", System.currentTimeMillis());
        store.insert("coteries", c);
        JsonObject m = new JsonObject();
        m.addProperty("coterieId", Store.integer(c, "id"));
        m.addProperty("userId", uid);
        m.addProperty("leader", 1);
        store.insert("coterieMembers", m);
        return null;
    }

    /** POST coterie/join: an application the owner approves; a second one fails with ALREADY. */
    private Object join(Request r) {
        int uid = Store.integer(r.requireUser(), "id");
        JsonObject c = coterie(r.intParam("coterieId", 0));
        int id = Store.integer(c, "id");
        if (member(id, uid) != null) {
            throw new StubServer.Fail(ALREADY, "您已是该圈成员");
        }
        if (store.first("coterieApplies", a -> same(a, c, uid)) != null) {
            throw new StubServer.Fail(ALREADY, "您已申请，请等待圈主同意");
        }
        if (store.first("coterieDefriends", d -> Store.integer(d, "userId") == Store.integer(c, "userId")
                && Store.integer(d, "defriendId") == uid) != null) {
            throw new StubServer.Fail(1218, "圈主已将您拉黑");
        }
        JsonObject a = new JsonObject();
        a.addProperty("coterieId", id);
        a.addProperty("userId", uid);
        a.addProperty("createTime", StubServer.now());
        store.insert("coterieApplies", a);
        return null;
    }

    /** A circle as the app reads it (group.model.Group), with counts and my mark (0, 1 member, 2 applied). */
    private JsonObject view(JsonObject c, int uid) {
        JsonObject v = c.deepCopy();
        int id = Store.integer(c, "id");
        v.addProperty("memberCount", store.where("coterieMembers", m -> Store.integer(m, "coterieId") == id).size());
        v.addProperty("questCount", store.where("topics", t -> Store.integer(t, "coterieId") == id).size());
        v.addProperty("mark", member(id, uid) != null ? 1
                : store.first("coterieApplies", a -> same(a, c, uid)) != null ? 2 : 0);
        return v;
    }

    /** A topic as the app reads it (group.model.Topic). */
    private JsonObject topic(JsonObject t, int uid) {
        JsonObject v = t.deepCopy();
        JsonObject author = person(Store.integer(t, "userId"));
        JsonObject c = store.find("coteries", Store.integer(t, "coterieId"));
        v.addProperty("userName", Store.text(author, "userName"));
        v.addProperty("avatarPath", Store.text(author, "avatar"));
        v.addProperty("questTime", Store.text(t, "createTime"));
        v.addProperty("coterieName", c == null ? "" : Store.text(c, "name"));
        v.addProperty("likes", Store.integer(t, "love"));
        boolean loved = loved(uid, 2, Store.integer(t, "id"));
        v.addProperty("is_loved", loved ? 1 : 0);
        v.addProperty("mylikes", loved ? 1 : 0);
        return v;
    }

    /** A user as a member, liker or black-list row: id (the uid), userName (the shown name), avatar, autograph. */
    private JsonObject person(int uid) {
        JsonObject u = store.find("users", uid);
        JsonObject v = new JsonObject();
        v.addProperty("id", uid);
        if (u != null) {
            String nick = Store.text(u, "nickName");
            v.addProperty("userName", nick == null || nick.isEmpty() ? Store.text(u, "userName") : nick);
            v.addProperty("avatar", Store.text(u, "avatar"));
            v.addProperty("autograph", Store.text(u, "autograph"));
        }
        return v;
    }

    private JsonObject coterie(int id) {
        return store.require("coteries", id, 1225, "圈子不存在");
    }

    /** The circle, when I own it. */
    private JsonObject owned(Request r, int id) {
        int uid = Store.integer(r.requireUser(), "id");
        JsonObject c = coterie(id);
        if (Store.integer(c, "userId") != uid) {
            throw new StubServer.Fail(1226, "只有圈主可以操作");
        }
        return c;
    }

    private void dropMember(JsonObject c, int uid) {
        if (Store.integer(c, "userId") == uid) {
            throw new StubServer.Fail(1220, "圈主不能移出自己");
        }
        store.delete("coterieMembers", m -> same(m, c, uid));
    }

    private JsonObject topicRow(int id) {
        return store.require("topics", id, 1227, "话题不存在");
    }

    private JsonObject member(int coterieId, int uid) {
        return member(store, coterieId, uid);
    }

    /** The user's row among the circle's members, or null. */
    static JsonObject member(Store store, int coterieId, int uid) {
        return store.first("coterieMembers", m -> Store.integer(m, "coterieId") == coterieId && Store.integer(m, "userId") == uid);
    }

    private JsonObject invite(int coterieId, int uid) {
        return store.first("coterieInvites", i -> Store.integer(i, "coterieId") == coterieId
                && Store.integer(i, "userId") == uid && Store.integer(i, "approve") == 0);
    }

    private boolean loved(int uid, int category, int id) {
        return store.first("operateHistory", o -> Store.integer(o, "userId") == uid && Store.integer(o, "category") == category
                && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == 3) != null;
    }

    /** A row of the circle c and user uid. */
    private static boolean same(JsonObject row, JsonObject c, int uid) {
        return Store.integer(row, "coterieId") == Store.integer(c, "id") && Store.integer(row, "userId") == uid;
    }

    /** Whether the circle passes the filter param (absent, "" or -1 = any). */
    private static boolean matches(Request r, JsonObject c, String field) {
        int want = r.intParam(field, -1);
        return want == -1 || Store.integer(c, field) == want;
    }

    private static boolean contains(JsonObject u, String field, String part) {
        String v = Store.text(u, field);
        return v != null && v.contains(part);
    }

    private static int uid(Request r) {
        JsonObject user = r.user();
        return user == null ? 0 : Store.integer(user, "id");
    }
}
