// Stand-in for the app's REST backend: experts, articles, questions and the message centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Experts are users with role 200 (name, my_title, major, QRcode, register, content = column
 * HTML). Tables: "articles" (userId, title, author, summary, content, img, json, createTime ms),
 * "articleComments" (articleId, userId, parentId, content, createTime ms), "questCates" (name),
 * "quests" (groupId = cate, userId, aid = expert asked, title, content, imgs, browse, createTime ms),
 * "questReplies" (questId, userId, parentId, content, imgs, createTime ms), likes in
 * "operateHistory" (userId, category 2 question | 3 expert | 4 reply, targetId, operate 3 like |
 * 4 tread), "complaints". Messages: comments on what a user wrote or answering his comments, from
 * articleComments, topicComments and the event comments ("comments", category 3), read when in
 * "messageReads" (userId, kind, commentId); "audits" (userId, newsType 3 circle | 4 activity,
 * coterieName, approve, reason, isRead); "systemMessages" (userId, mark, name, content). Requests
 * to join circles and activities the user leads ("coterieApplies", "activityApplies": userId,
 * number, approve 0 | 1 | 2) and invitations to him ("coterieInvites": userId = invitee, inviterId;
 * "activityInvites": memberId = invitee, userId = inviter). users.messageNum is the unread total,
 * users.firstMark whether there is any; user/selectMyInfo recounts them.
 */
class ExpertRoutes implements Routes {

    /** Comment message kinds: name, comments table, its field of the item, the items' table. */
    private static final String[][] KINDS = {{"article", "articleComments", "articleId", "articles"},
            {"coterie", "topicComments", "topicId", "topics"}, {"activity", "comments", "srcId", "activities"}};
    /** Circles (mark 1) and activities (mark 2): table, join requests, invitations, their id field. */
    private static final String[][] JOINS = {{"coteries", "coterieApplies", "coterieInvites", "coterieId"},
            {"activities", "activityApplies", "activityInvites", "activityId"}};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        for (JsonObject user : store.table("users")) {
            recount(Store.integer(user, "id"));
        }
        // experts and articles
        server.api("GET", "expert/selectExpertList", r -> {
            int uid = uid(r);
            String name = r.param("name", "");
            List<JsonObject> experts = new ArrayList<>();
            for (JsonObject e : store.where("users", u -> Store.integer(u, "role") == 200
                    && displayName(u).contains(name))) {
                experts.add(expert(e, uid));
            }
            return r.page(experts);
        });
        server.api("GET", "expert/selectExpertInfo", r -> {
            JsonObject e = store.find("users", r.intParam("id", 0));
            if (e == null || Store.integer(e, "role") != 200) {
                throw new StubServer.Fail(1, "专家不存在");
            }
            int id = Store.integer(e, "id");
            JsonObject view = expert(e, uid(r));
            view.addProperty("content", Store.text(e, "content"));
            JsonArray answers = new JsonArray();
            for (JsonObject q : answered(id)) {
                answers.add(quest(q, uid(r)));
            }
            view.add("myAnswer", answers);
            JsonArray articles = new JsonArray();
            for (JsonObject a : newest(store.where("articles", a -> Store.integer(a, "userId") == id))) {
                articles.add(a);
            }
            view.add("myArticle", articles);
            JsonArray list = new JsonArray();
            list.add(view);
            return list;
        });
        server.api("POST", "complian/complainExpert", r -> {
            JsonObject user = r.requireUser();
            JsonObject e = store.find("users", r.intParam("expertId", 0));
            if (e == null || Store.integer(e, "role") != 200) {
                throw new StubServer.Fail(1, "专家不存在");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("expertId", Store.integer(e, "id"));
            complaint.addProperty("userId", Store.integer(user, "id"));
            complaint.addProperty("phone", r.param("phone"));
            complaint.addProperty("content", r.param("content"));
            complaint.addProperty("imgs", r.param("imgs"));
            complaint.addProperty("createTime", StubServer.now());
            store.insert("complaints", complaint);
            return null;
        });
        server.api("GET", "expert/selectArticleDetail", r -> {
            JsonObject article = store.require("articles", r.intParam("id", 0), 1, "文章不存在");
            if (r.has("commentId")) {
                markRead(uid(r), "article", r.intParam("commentId", 0));
            }
            return article;
        });
        server.api("GET", "expert/selectComment", r -> {
            int articleId = r.intParam("articleId", 0);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : newest(store.where("articleComments", c -> Store.integer(c, "articleId") == articleId))) {
                JsonObject view = new JsonObject();
                view.addProperty("id", Store.integer(c, "id"));
                JsonObject from = store.find("users", Store.integer(c, "userId"));
                view.addProperty("avatar", from == null ? "" : Store.text(from, "avatar"));
                view.addProperty("userName", from == null ? "" : displayName(from));
                JsonObject parent = store.find("articleComments", Store.integer(c, "parentId"));
                JsonObject parentUser = parent == null ? null : store.find("users", Store.integer(parent, "userId"));
                if (parentUser != null) {
                    view.addProperty("parentUserName", displayName(parentUser));
                }
                view.addProperty("content", Store.text(c, "content"));
                view.addProperty("createTime", time(c));
                comments.add(view);
            }
            return r.page(comments);
        });
        server.api("POST", "comment/addComment", this::addComment);

        // questions
        server.api("GET", "quest/selectGroup", r -> store.table("questCates"));
        server.api("GET", "quest/quests", r -> {
            int groupId = r.intParam("groupId", 0);
            List<JsonObject> quests = new ArrayList<>();
            for (JsonObject q : newest(store.where("quests", q -> groupId == 0 || Store.integer(q, "groupId") == groupId))) {
                quests.add(quest(q, uid(r)));
            }
            return r.page(quests);
        });
        server.api("GET", "quest/show", r -> {
            JsonObject q = store.require("quests", r.intParam("questId", 0), 1, "问题不存在");
            q.addProperty("browse", Store.integer(q, "browse") + 1);
            return quest(q, uid(r));
        });
        server.api("POST", "quest/insert", r -> {
            JsonObject user = r.requireUser();
            if (!r.has("content") || store.find("questCates", r.intParam("groupId", 0)) == null) {
                throw new StubServer.Fail(1, "请填写问题内容和分类");
            }
            JsonObject q = new JsonObject();
            q.addProperty("groupId", r.intParam("groupId", 0));
            q.addProperty("userId", Store.integer(user, "id"));
            q.addProperty("aid", r.intParam("aid", 0));
            q.addProperty("title", r.param("title"));
            q.addProperty("content", r.param("content"));
            q.addProperty("imgs", r.param("imgs", "[]"));
            q.addProperty("browse", 0);
            q.addProperty("createTime", System.currentTimeMillis());
            store.insert("quests", q);
            return null;
        });
        server.api("GET", "quest/selectComment", r -> {
            int questId = r.intParam("questId", 0);
            int uid = uid(r);
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject c : newest(store.where("questReplies", c -> Store.integer(c, "questId") == questId))) {
                JsonObject from = store.find("users", Store.integer(c, "userId"));
                JsonObject view = new JsonObject();
                int id = Store.integer(c, "id");
                view.addProperty("id", id);
                view.addProperty("avatar", Store.text(from, "avatar"));
                view.addProperty("type", Store.integer(from, "role"));
                view.addProperty("name", Store.text(from, "name"));
                view.addProperty("userName", displayName(from));
                view.addProperty("time", time(c));
                view.addProperty("content", Store.text(c, "content"));
                view.addProperty("imgs", Store.text(c, "imgs"));
                view.addProperty("is_loved", operated(uid, 4, id, 3) ? 1 : 0);
                view.addProperty("is_treaded", operated(uid, 4, id, 4) ? 1 : 0);
                view.addProperty("love", count(4, id, 3));
                view.addProperty("tread", count(4, id, 4));
                replies.add(view);
            }
            return r.page(replies);
        });
        server.api("GET", "quest/selectMyUser", r -> {
            int uid = uid(r.requireUser());
            Map<Integer, JsonObject> patients = new LinkedHashMap<>();
            for (JsonObject q : store.where("quests", q -> Store.integer(q, "aid") == uid)) {
                JsonObject asker = store.find("users", Store.integer(q, "userId"));
                JsonObject p = patients.get(Store.integer(asker, "id"));
                if (p == null) {
                    p = new JsonObject();
                    p.addProperty("avatar", Store.text(asker, "avatar"));
                    p.addProperty("userName", displayName(asker));
                    patients.put(Store.integer(asker, "id"), p);
                }
                p.addProperty("count", Store.integer(p, "count") + 1);
            }
            return r.page(new ArrayList<>(patients.values()));
        });
        server.api("GET", "topic/selectLove", r -> {
            int questId = r.intParam("questId", 0);
            if (store.find("quests", questId) == null) {
                return StubServer.NEXT;
            }
            JsonArray loves = new JsonArray();
            for (JsonObject o : store.where("operateHistory", o -> Store.integer(o, "category") == 2
                    && Store.integer(o, "targetId") == questId && Store.integer(o, "operate") == 3)) {
                JsonObject user = store.find("users", Store.integer(o, "userId"));
                JsonObject love = new JsonObject();
                love.addProperty("avatar", Store.text(user, "avatar"));
                love.addProperty("userName", displayName(user));
                loves.add(love);
            }
            return loves;
        });
        server.api("PUT", "operateHistory/updateOperate", r -> {
            int category = r.intParam("category", 0);
            int id = r.intParam("id", 0);
            String table = category == 2 ? "quests" : category == 4 ? "questReplies" : category == 3 ? "users" : null;
            if (table == null || store.find(table, id) == null) {
                return StubServer.NEXT;
            }
            int uid = uid(r.requireUser());
            int operate = r.intParam("operate", 3);
            if (store.delete("operateHistory", o -> Store.integer(o, "userId") == uid && Store.integer(o, "category") == category
                    && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == operate) == 0) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                o.addProperty("category", category);
                o.addProperty("targetId", id);
                o.addProperty("operate", operate);
                store.insert("operateHistory", o);
            }
            return null;
        });

        // messages
        server.api("GET", "user/selectMyArticleMessage", r -> r.page(commentMessages(uid(r.requireUser()), KINDS[0])));
        server.api("GET", "user/selectMyCoterieMessage", r -> r.page(commentMessages(uid(r.requireUser()), KINDS[1])));
        server.api("GET", "user/selectMyActivityMessage", r -> r.page(commentMessages(uid(r.requireUser()), KINDS[2])));
        // an event's page opened from a comment message (commentId) marks that message read
        server.api("GET", "activity/selectInfo", r -> {
            if (r.has("commentId")) {
                markRead(uid(r), "activity", r.intParam("commentId", 0));
            }
            return StubServer.NEXT;
        });
        server.api("GET", "user/selectMyCoterieExamine", r -> audits(r, 3));
        server.api("GET", "user/selectMyActivityExamine", r -> audits(r, 4));
        server.api("GET", "user/selectSystemMessage", r -> {
            int uid = uid(r.requireUser());
            return StubServer.page(store.where("systemMessages", m -> Store.integer(m, "userId") == uid), 1, Integer.MAX_VALUE);
        });
        server.api("GET", "user/selectLeaderTopic", r -> {
            int uid = uid(r.requireUser());
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : newest(store.where("topics", t -> Store.integer(t, "userId") != uid
                    && owner("coteries", Store.integer(t, "coterieId")) == uid))) {
                JsonObject view = new JsonObject();
                view.addProperty("isRead", 0);
                view.addProperty("userName", displayName(store.find("users", Store.integer(t, "userId"))));
                view.addProperty("time", time(t));
                view.addProperty("content", Store.text(t, "content"));
                topics.add(view);
            }
            return StubServer.page(topics, 1, Integer.MAX_VALUE);
        });
        server.api("POST", "user/confirmRead", r -> {
            int uid = uid(r.requireUser());
            int id = r.intParam("id", 0);
            JsonObject audit = store.first("audits", a -> Store.integer(a, "id") == id && Store.integer(a, "userId") == uid);
            if (audit == null) {
                throw new StubServer.Fail(1, "消息不存在");
            }
            audit.addProperty("isRead", 1);
            recount(uid);
            return null;
        });
        server.api("GET", "user/selectMyInfo", r -> {
            JsonObject user = r.requireUser();
            recount(uid(user));
            return UserRoutes.view(store, user);
        });
        server.api("GET", "user/selectMyMessage", r -> {
            int uid = uid(r.requireUser());
            recount(uid);
            return counts(uid);
        });

        // join requests and invitations
        server.api("GET", "coterie/selectAdmit", r -> {
            int uid = uid(r.requireUser());
            List<JsonObject> admits = new ArrayList<>();
            for (int mark = 1; mark <= 2; mark++) {
                for (JsonObject a : admits(uid, mark)) {
                    JsonObject applicant = store.find("users", Store.integer(a, "userId"));
                    JsonObject view = friendMessage(a, mark, applicant);
                    view.addProperty("userName", displayName(applicant));
                    view.addProperty("memberId", Store.integer(a, "userId"));
                    view.addProperty("number", Math.max(1, Store.integer(a, "number")));
                    admits.add(view);
                }
            }
            admits.sort(Comparator.comparing((JsonObject x) -> Store.text(x, "time")).reversed());
            return r.page(admits);
        });
        server.api("GET", "coterie/selectInvite", r -> {
            int uid = uid(r.requireUser());
            List<JsonObject> invites = new ArrayList<>();
            for (int mark = 1; mark <= 2; mark++) {
                String[] t = JOINS[mark - 1];
                String invitee = mark == 1 ? "userId" : "memberId";
                for (JsonObject i : store.where(t[2], i -> Store.integer(i, invitee) == uid)) {
                    JsonObject leader = store.find("users", Store.integer(i, mark == 1 ? "inviterId" : "userId"));
                    JsonObject view = friendMessage(i, mark, leader);
                    view.addProperty("leaderName", displayName(leader));
                    invites.add(view);
                }
            }
            invites.sort(Comparator.comparing((JsonObject x) -> Store.text(x, "time")).reversed());
            return r.page(invites);
        });
        server.api("POST", "coterie/approveAdmit", this::approveAdmit);
        server.api("POST", "coterie/approveInvite", r -> approveInvite(r, 1, r.intParam("coterieId", 0)));
        server.api("POST", "activity/approveInvite", r -> approveInvite(r, 2, r.intParam("activityId", 0)));
    }

    /**
     * POST comment/addComment, category 1 on an article (a comment; parentId = the comment replied
     * to; commentId = the message answered, which is marked read) or a question (a reply, with imgs);
     * other categories and ids belong to other areas.
     */
    private Object addComment(Request r) {
        int id = r.intParam("id", 0);
        boolean article = store.find("articles", id) != null;
        if (r.intParam("category", 0) != 1 || !article && store.find("quests", id) == null) {
            return StubServer.NEXT;
        }
        int uid = uid(r.requireUser());
        JsonObject c = new JsonObject();
        c.addProperty(article ? "articleId" : "questId", id);
        c.addProperty("userId", uid);
        c.addProperty("parentId", r.intParam("parentId", 0));
        c.addProperty("content", r.param("content"));
        c.addProperty("createTime", System.currentTimeMillis());
        if (!article) {
            c.addProperty("imgs", r.param("imgs", "[]"));
            store.insert("questReplies", c);
            return null;
        }
        store.insert("articleComments", c);
        if (r.has("commentId")) {
            markRead(uid, "article", r.intParam("commentId", 0));
        }
        for (JsonObject user : store.table("users")) {
            recount(Store.integer(user, "id"));
        }
        return null;
    }

    private void markRead(int uid, String kind, int commentId) {
        read(store, uid, kind, commentId);
        recount(uid);
    }

    /** Marks a comment message of uid read; kind as in KINDS ("coterie" for the topic page's). */
    static void read(Store store, int uid, String kind, int commentId) {
        JsonObject read = new JsonObject();
        read.addProperty("userId", uid);
        read.addProperty("kind", kind);
        read.addProperty("commentId", commentId);
        store.insert("messageReads", read);
    }

    /**
     * The comments for uid of one kind, the latest first: those on what he wrote (the article,
     * topic or event) and those answering his comments, not his own.
     */
    private List<JsonObject> commentMessages(int uid, String[] kind) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject c : newest(store.where(kind[1], c -> Store.integer(c, "userId") != uid
                && (!"comments".equals(kind[1]) || Store.integer(c, "category") == 3)))) {
            JsonObject parent = Store.integer(c, "parentId") > 0 ? store.find(kind[1], Store.integer(c, "parentId")) : null;
            if (owner(kind[3], Store.integer(c, kind[2])) != uid && (parent == null || Store.integer(parent, "userId") != uid)) {
                continue;
            }
            int id = Store.integer(c, "id");
            JsonObject from = store.find("users", Store.integer(c, "userId"));
            JsonObject view = new JsonObject();
            view.addProperty("id", id);
            view.addProperty("srcId", Store.integer(c, kind[2]));
            view.addProperty("avatar", Store.text(from, "avatar"));
            view.addProperty("userName", displayName(from));
            view.addProperty("time", time(c));
            view.addProperty("content", Store.text(c, "content"));
            view.addProperty("mark", store.first("messageReads", x -> Store.integer(x, "userId") == uid
                    && kind[0].equals(Store.text(x, "kind")) && Store.integer(x, "commentId") == id) == null ? 0 : 1);
            messages.add(view);
        }
        return messages;
    }

    private JsonObject audits(Request r, int newsType) {
        int uid = uid(r.requireUser());
        return StubServer.page(store.where("audits", a -> Store.integer(a, "userId") == uid
                && Store.integer(a, "newsType") == newsType), 1, Integer.MAX_VALUE);
    }

    /** The requests to join the circles (mark 1) or activities (mark 2) that uid leads, earliest first. */
    private List<JsonObject> admits(int uid, int mark) {
        String[] t = JOINS[mark - 1];
        return store.where(t[1], a -> Store.integer(a, "userId") != uid && owner(t[0], Store.integer(a, t[3])) == uid);
    }

    /**
     * POST coterie/approveAdmit: mark 1 agrees to every pending request to the caller's circles and
     * activities, earliest first, refusing those past an activity's places; mark 2 decides one circle
     * request (approve, coterieId, memberId), mark 3 one activity request.
     */
    private Object approveAdmit(Request r) {
        int uid = uid(r.requireUser());
        int mark = r.intParam("mark", 0);
        if (mark == 1) {
            for (int m = 1; m <= 2; m++) {
                for (JsonObject a : admits(uid, m)) {
                    if (Store.integer(a, "approve") == 0) {
                        decide(a, m, 1, false);
                    }
                }
            }
        } else if (mark == 2 || mark == 3) {
            int coterieId = r.intParam("coterieId", 0);
            int memberId = r.intParam("memberId", 0);
            String[] t = JOINS[mark - 2];
            JsonObject a = null;
            for (JsonObject x : admits(uid, mark - 1)) {
                if (Store.integer(x, t[3]) == coterieId && Store.integer(x, "userId") == memberId && Store.integer(x, "approve") == 0) {
                    a = x;
                }
            }
            if (a == null) {
                throw new StubServer.Fail(1, "申请不存在");
            }
            decide(a, mark - 1, r.intParam("approve", 2), true);
        } else {
            throw new StubServer.Fail(1, "参数错误");
        }
        recount(uid);
        return null;
    }

    /**
     * Agrees (1) or refuses (2) a request; agreeing to a circle makes a member, to an activity takes
     * its places (limitNumber, 0 = no limit): past them it is refused, or fails.
     */
    private void decide(JsonObject apply, int mark, int approve, boolean failWhenFull) {
        if (approve == 1 && mark == 2) {
            int activityId = Store.integer(apply, "activityId");
            int limit = Store.integer(store.find("activities", activityId), "limitNumber");
            int taken = 0;
            for (JsonObject x : store.where("activityApplies", x -> Store.integer(x, "activityId") == activityId
                    && Store.integer(x, "approve") == 1)) {
                taken += Math.max(1, Store.integer(x, "number"));
            }
            if (limit > 0 && taken + Math.max(1, Store.integer(apply, "number")) > limit) {
                if (failWhenFull) {
                    throw new StubServer.Fail(1, "活动名额已满");
                }
                approve = 2;
            }
        } else if (approve == 1) {
            join(Store.integer(apply, "coterieId"), Store.integer(apply, "userId"));
        }
        apply.addProperty("approve", approve);
    }

    /** POST coterie/approveInvite (mark 1) and activity/approveInvite (mark 2): approve 1 | 2. */
    private Object approveInvite(Request r, int mark, int id) {
        int uid = uid(r.requireUser());
        String[] t = JOINS[mark - 1];
        JsonObject invite = store.first(t[2], i -> Store.integer(i, mark == 1 ? "userId" : "memberId") == uid
                && Store.integer(i, t[3]) == id && Store.integer(i, "approve") == 0);
        if (invite == null) {
            throw new StubServer.Fail(1, "邀请不存在");
        }
        int approve = r.intParam("approve", 2);
        if (approve == 1 && mark == 1) {
            join(id, uid);
        } else if (approve == 1) {
            JsonObject apply = new JsonObject();
            apply.addProperty("activityId", id);
            apply.addProperty("userId", uid);
            apply.addProperty("number", 1);
            apply.addProperty("approve", 1);
            apply.addProperty("createTime", StubServer.now());
            store.insert("activityApplies", apply);
        }
        invite.addProperty("approve", approve);
        recount(uid);
        return null;
    }

    private void join(int coterieId, int userId) {
        JsonObject member = new JsonObject();
        member.addProperty("coterieId", coterieId);
        member.addProperty("userId", userId);
        member.addProperty("leader", 0);
        store.insert("coterieMembers", member);
    }

    /** A FriendMessage of a request or invitation row of mark 1 (circle) or 2 (activity). */
    private JsonObject friendMessage(JsonObject row, int mark, JsonObject user) {
        String[] t = JOINS[mark - 1];
        JsonObject view = new JsonObject();
        view.addProperty("mark", mark);
        view.addProperty("coterieId", Store.integer(row, t[3]));
        view.addProperty("coterieName", Store.text(store.find(t[0], Store.integer(row, t[3])), "name"));
        view.addProperty("approve", Store.integer(row, "approve"));
        view.addProperty("time", time(row));
        view.addProperty("avatar", Store.text(user, "avatar"));
        return view;
    }

    /** The userId of a row (who leads a circle or activity, wrote an article or topic), 0 when none. */
    private int owner(String table, int id) {
        JsonObject row = store.find(table, id);
        return row == null ? 0 : Store.integer(row, "userId");
    }

    /** The unread counts of MyMessage; their sum is kept in users.messageNum. */
    private JsonObject counts(int uid) {
        int unread = 0;
        for (String[] kind : new String[][]{KINDS[1], KINDS[2]}) {
            for (JsonObject m : commentMessages(uid, kind)) {
                unread += 1 - Store.integer(m, "mark");
            }
        }
        int articles = 0;
        for (JsonObject m : commentMessages(uid, KINDS[0])) {
            articles += 1 - Store.integer(m, "mark");
        }
        int friends = 0;
        for (int mark = 1; mark <= 2; mark++) {
            String invitee = mark == 1 ? "userId" : "memberId";
            friends += store.where(JOINS[mark - 1][2], i -> Store.integer(i, invitee) == uid && Store.integer(i, "approve") == 0).size();
            for (JsonObject a : admits(uid, mark)) {
                friends += Store.integer(a, "approve") == 0 ? 1 : 0;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("commentNum", unread);
        counts.addProperty("articleNum", articles);
        counts.addProperty("friendNum", friends);
        counts.addProperty("auditNum", store.where("audits", a -> Store.integer(a, "userId") == uid
                && Store.integer(a, "isRead") == 0).size());
        return counts;
    }

    private void recount(int uid) {
        JsonObject user = store.find("users", uid);
        if (user != null) {
            JsonObject c = counts(uid);
            user.addProperty("messageNum", Store.integer(c, "commentNum") + Store.integer(c, "articleNum")
                    + Store.integer(c, "friendNum") + Store.integer(c, "auditNum"));
            user.addProperty("firstMark", Store.integer(user, "messageNum") > 0);
        }
    }

    private JsonObject expert(JsonObject e, int uid) {
        int id = Store.integer(e, "id");
        JsonObject json = new JsonObject();
        json.addProperty("my_title", Store.text(e, "my_title"));
        json.addProperty("major", Store.text(e, "major"));
        json.addProperty("QRcode", Store.text(e, "QRcode"));
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("name", displayName(e));
        view.addProperty("avatar", Store.text(e, "avatar"));
        view.addProperty("gender", Store.text(e, "gender"));
        view.addProperty("json", json.toString());
        view.addProperty("register", Store.integer(e, "register"));
        view.addProperty("myAnswerNum", answered(id).size());
        view.addProperty("love", count(3, id, 3));
        view.addProperty("loveCount", count(3, id, 3));
        view.addProperty("mark", operated(uid, 3, id, 3) ? 1 : 0);
        return view;
    }

    /** The questions an expert has replied to, newest first. */
    private List<JsonObject> answered(int expertId) {
        return newest(store.where("quests", q -> store.first("questReplies", c -> Store.integer(c, "userId") == expertId
                && Store.integer(c, "questId") == Store.integer(q, "id")) != null));
    }

    private JsonObject quest(JsonObject q, int uid) {
        int id = Store.integer(q, "id");
        JsonObject asker = store.find("users", Store.integer(q, "userId"));
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("title", Store.text(q, "title"));
        view.addProperty("content", Store.text(q, "content"));
        view.addProperty("avatar", Store.text(asker, "avatar"));
        view.addProperty("userName", displayName(asker));
        view.addProperty("time", time(q));
        view.add("createTime", q.get("createTime"));
        view.addProperty("imgs", Store.text(q, "imgs"));
        view.addProperty("browse", Store.integer(q, "browse"));
        view.addProperty("is_loved", operated(uid, 2, id, 3) ? 1 : 0);
        view.addProperty("is_treaded", operated(uid, 2, id, 4) ? 1 : 0);
        view.addProperty("love", count(2, id, 3));
        return view;
    }

    private boolean operated(int uid, int category, int id, int operate) {
        return store.first("operateHistory", o -> Store.integer(o, "userId") == uid && Store.integer(o, "category") == category
                && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == operate) != null;
    }

    private int count(int category, int id, int operate) {
        return store.where("operateHistory", o -> Store.integer(o, "category") == category
                && Store.integer(o, "targetId") == id && Store.integer(o, "operate") == operate).size();
    }

    /** The rows, the latest added first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject x) -> Store.integer(x, "id")).reversed());
        return rows;
    }

    /** A createTime as the app shows it: ms are formatted, a text is kept. */
    private static String time(JsonObject row) {
        JsonElement t = row.get("createTime");
        if (t == null || t.isJsonNull() || !t.getAsJsonPrimitive().isNumber()) {
            return Store.text(row, "createTime");
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.getAsLong()));
    }

    private static String displayName(JsonObject user) {
        if (user == null) {
            return "";
        }
        String name = Store.text(user, "role") != null && Store.integer(user, "role") == 200 ? Store.text(user, "name") : null;
        name = name == null ? Store.text(user, "nickName") : name;
        return name == null ? Store.text(user, "userName") : name;
    }

    /** The caller's id, 0 for a guest. */
    private static int uid(Request r) {
        return uid(r.user());
    }

    private static int uid(JsonObject user) {
        return user == null ? 0 : Store.integer(user, "id");
    }
}
