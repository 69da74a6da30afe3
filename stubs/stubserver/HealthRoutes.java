// Stand-in for the app's REST backend: the health tab's endpoints (news, comments, likes, steps)
// and the second host's video lists (api/request/ExtraServiceApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * News categories ("newsCategories": id, name, sub [{id, name}]); news ("news": id, newsId,
 * category, title, author, content, time, createTime, readCount, likes, img and json as JSON text);
 * comments ("comments": category, targetId, userId, userName, avatar, content, commentTime);
 * likes and other marks ("operations": userId, category, targetId, operate); daily steps
 * ("steps": userId, stepTime yyyy-MM-dd, step); circle members for the ranking ("coteries",
 * "coterieMembers"). Second host: menus ("extraMenus": ID, Name, typename, ItemList [{ID, name}])
 * and videos ("extraVideos": ID, typeId, title, description, video_url and cover_url as paths on
 * this server, input_user, publish_date).
 */
class HealthRoutes implements Routes {

    /** Category 65 lists the news of these three. */
    private static final List<Integer> CATEGORY_65 = Arrays.asList(66, 67, 68);
    /** The comment category of news (CommentApi.postTopComment). */
    private static final int COMMENT_NEWS = 2;
    /** The operation category of news likes (LoveHelper.toggleLike/toggleHeart). */
    private static final int OPERATE_NEWS = 1;

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.api("GET", "news/category", r -> {
            JsonObject result = new JsonObject();
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.table("newsCategories")) {
                categories.add(c);
            }
            result.add("category", categories);
            return result;
        });
        server.api("GET", "news/selectByRowBounds", r -> r.page(news(r, r.intParam("category", 0))));
        server.api("GET", "news/getNewsList", r -> r.page(news(r, r.intParam("category", 0))));
        server.api("GET", "news/get", r -> {
            int id = r.intParam("id", 0);
            JsonObject news = store.first("news", n -> Store.integer(n, "newsId") == id);
            if (news == null) {
                news = store.find("news", id);
            }
            if (news == null) {
                throw new StubServer.Fail(1101, "新闻不存在");
            }
            news.addProperty("readCount", Store.integer(news, "readCount") + 1);
            JsonObject view = view(r, news);
            int newsId = Store.integer(news, "id");
            JsonArray comments = new JsonArray();
            for (JsonObject c : store.where("comments", c -> Store.integer(c, "category") == COMMENT_NEWS
                    && Store.integer(c, "targetId") == newsId)) {
                comments.add(c);
            }
            view.add("commentList", comments);
            return view;
        });
        server.api("POST", "comment/addComment", r -> {
            if (r.intParam("category", 0) != COMMENT_NEWS) {
                return StubServer.NEXT;
            }
            JsonObject user = r.requireUser();
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.Fail(1102, "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("category", r.intParam("category", 0));
            comment.addProperty("targetId", r.intParam("id", 0));
            comment.addProperty("parentId", r.intParam("parentId", 0));
            comment.addProperty("userId", Store.integer(user, "id"));
            comment.addProperty("userName", Store.text(user, "nickName") != null
                    ? Store.text(user, "nickName") : Store.text(user, "userName"));
            comment.addProperty("avatar", Store.text(user, "avatar"));
            comment.addProperty("content", content);
            comment.addProperty("commentTime", StubServer.now());
            store.insert("comments", comment);
            return null;
        });
        server.api("PUT", "operateHistory/updateOperate", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            int category = r.intParam("category", 0);
            int targetId = r.intParam("id", 0);
            int operate = r.intParam("operate", 0);
            // Operate 3 toggles the caller's mark on the target.
            boolean marked = store.delete("operations", o -> Store.integer(o, "userId") == uid
                    && Store.integer(o, "category") == category && Store.integer(o, "targetId") == targetId
                    && Store.integer(o, "operate") == operate) == 0;
            if (marked) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                o.addProperty("category", category);
                o.addProperty("targetId", targetId);
                o.addProperty("operate", operate);
                store.insert("operations", o);
            }
            JsonObject news = category == OPERATE_NEWS ? store.find("news", targetId) : null;
            if (news != null) {
                news.addProperty("likes", Math.max(0, Store.integer(news, "likes") + (marked ? 1 : -1)));
            }
            return null;
        });

        server.api("POST", "steps/obtainDayStep", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            JsonElement steps = new JsonParser().parse(r.param("steps", "[]"));
            for (JsonElement e : steps.getAsJsonArray()) {
                JsonObject day = e.getAsJsonObject();
                String date = Store.text(day, "stepTime");
                int step = Store.integer(day, "step");
                JsonObject row = stepRow(uid, date);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", uid);
                    row.addProperty("stepTime", date);
                    row.addProperty("step", step);
                    store.insert("steps", row);
                } else if (step > Store.integer(row, "step")) {
                    row.addProperty("step", step);
                }
            }
            return null;
        });
        server.api("GET", "steps/selectByDate", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            String date = r.param("stepTime");
            JsonObject row = stepRow(uid, date);
            return step(date, row == null ? 0 : Store.integer(row, "step"));
        });
        server.api("GET", "steps/selectMonthStep", r -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject row : monthRows(r)) {
                days.add(step(Store.text(row, "stepTime"), Store.integer(row, "step")));
            }
            return days;
        });
        server.api("GET", "steps/selectMonthAverageStep", r -> {
            List<JsonObject> rows = monthRows(r);
            int total = 0;
            for (JsonObject row : rows) {
                total += Store.integer(row, "step");
            }
            JsonObject average = new JsonObject();
            average.addProperty("averageStep", rows.isEmpty() ? 0 : total / rows.size());
            return average;
        });
        server.api("GET", "steps/selectByCoterie", r -> {
            int uid = Store.integer(r.requireUser(), "id");
            String date = r.param("stepTime");
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject member : store.where("coterieMembers", m -> Store.integer(m, "userId") == uid)) {
                JsonObject coterie = store.find("coteries", Store.integer(member, "coterieId"));
                if (coterie == null) {
                    continue;
                }
                List<JsonObject> rank = new ArrayList<>();
                for (JsonObject m : store.where("coterieMembers",
                        m -> Store.integer(m, "coterieId") == Store.integer(coterie, "id"))) {
                    JsonObject user = store.find("users", Store.integer(m, "userId"));
                    JsonObject row = stepRow(Store.integer(m, "userId"), date);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("userName", Store.text(user, "nickName") != null
                            ? Store.text(user, "nickName") : Store.text(user, "userName"));
                    entry.addProperty("avatar", Store.text(user, "avatar"));
                    entry.addProperty("step", row == null ? 0 : Store.integer(row, "step"));
                    rank.add(entry);
                }
                rank.sort(Comparator.comparingInt((JsonObject e) -> Store.integer(e, "step")).reversed());
                JsonObject group = new JsonObject();
                group.addProperty("name", Store.text(coterie, "name"));
                group.add("rank", StubServer.GSON.toJsonTree(rank));
                groups.add(group);
            }
            return groups;
        });

        server.extra("POST", "Report/Collection/GeMenuBySiteId", r -> {
            List<String> ids = Arrays.asList(r.param("idList", "").split(","));
            String typename = r.param("typename", "");
            JsonArray data = new JsonArray();
            for (JsonObject menu : store.where("extraMenus", m -> ids.contains(Store.text(m, "ID"))
                    && typename.equals(Store.text(m, "typename")))) {
                data.add(menu);
            }
            return extraReply(data);
        });
        server.extra("GET", "Viewshared/GetViewData", r -> {
            String typeId = r.param("id", "");
            int page = Math.max(1, r.intParam("page", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 10));
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : store.where("extraVideos", v -> typeId.equals(Store.text(v, "typeId")))) {
                videos.add(video(r, v));
            }
            videos.sort(Comparator.comparing((JsonObject v) -> Store.text(v, "publish_date")).reversed());
            int from = Math.min(videos.size(), (page - 1) * pageSize);
            JsonObject data = new JsonObject();
            data.add("VideoList", StubServer.GSON.toJsonTree(videos.subList(from, Math.min(videos.size(), from + pageSize))));
            data.addProperty("TotolCount", videos.size());
            data.addProperty("TotolPage", (videos.size() + pageSize - 1) / pageSize);
            data.addProperty("Page", page);
            data.addProperty("PageSize", pageSize);
            return extraReply(data);
        });
        server.extra("GET", "Report/Infomation/GetFore/{id}", r -> {
            String id = r.pathParam("id");
            JsonObject v = store.first("extraVideos", x -> id.equals(Store.text(x, "ID")));
            if (v == null) {
                JsonObject missing = new JsonObject();
                missing.addProperty("RCode", 1);
                missing.addProperty("RMsg", "视频不存在");
                return StubServer.Reply.json(missing);
            }
            JsonObject data = new JsonObject();
            data.add("Video", video(r, v));
            return extraReply(data);
        });
    }

    /** The news of a category (65: of 66, 67 and 68), newest first, as the caller sees them. */
    private List<JsonObject> news(Request r, int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : store.where("news", n -> category == 65
                ? CATEGORY_65.contains(Store.integer(n, "category")) : Store.integer(n, "category") == category)) {
            list.add(view(r, n));
        }
        list.sort(Comparator.comparing((JsonObject n) -> Store.text(n, "time")).reversed());
        return list;
    }

    /** A news row with the caller's like flags (mylikes, is_loved: 0/1) and its pictures on this server. */
    private JsonObject view(Request r, JsonObject news) {
        JsonObject v = news.deepCopy();
        JsonObject user = r.user();
        int uid = user == null ? -1 : Store.integer(user, "id");
        JsonArray imgs = new JsonParser().parse(Store.text(news, "img")).getAsJsonArray();
        for (JsonElement img : imgs) {
            img.getAsJsonObject().addProperty("src", r.origin() + Store.text(img.getAsJsonObject(), "src"));
        }
        v.addProperty("img", imgs.toString());
        boolean liked = store.first("operations", o -> Store.integer(o, "userId") == uid
                && Store.integer(o, "category") == OPERATE_NEWS
                && Store.integer(o, "targetId") == Store.integer(news, "id")) != null;
        v.addProperty("mylikes", liked ? 1 : 0);
        v.addProperty("is_loved", liked ? 1 : 0);
        return v;
    }

    private JsonObject stepRow(int uid, String date) {
        return store.first("steps", s -> Store.integer(s, "userId") == uid && date != null
                && date.equals(Store.text(s, "stepTime")));
    }

    /** The caller's step rows of month (1-12) of year, by day. */
    private List<JsonObject> monthRows(Request r) {
        int uid = Store.integer(r.requireUser(), "id");
        String prefix = String.format("%04d-%02d-", r.intParam("year", 0), r.intParam("month", 0));
        List<JsonObject> rows = store.where("steps", s -> Store.integer(s, "userId") == uid
                && String.valueOf(Store.text(s, "stepTime")).startsWith(prefix));
        rows.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "stepTime")));
        return rows;
    }

    /** A day's steps as sports.model.Step has it: {step, stepTime}, the count as text. */
    private static JsonObject step(String date, int step) {
        JsonObject s = new JsonObject();
        s.addProperty("stepTime", date);
        s.addProperty("step", String.valueOf(step));
        return s;
    }

    /** A video with its file paths made addresses on this server. */
    private static JsonObject video(Request r, JsonObject v) {
        JsonObject copy = v.deepCopy();
        for (String f : new String[]{"video_url", "cover_url"}) {
            copy.addProperty(f, r.origin() + Store.text(v, f));
        }
        return copy;
    }

    /** The second host's reply: {RCode:0, RMsg:null, Data}. */
    private static StubServer.Reply extraReply(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("RCode", 0);
        o.add("Data", data);
        return StubServer.Reply.json(o);
    }
}
