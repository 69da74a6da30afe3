// Stand-in for the app's REST backend: the personal pages' endpoints (my questions, answers and
// experts, the expert's articles, appointments, the exercise prescription).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables: "articles" (userId, category, title, content, img, createTime ms), "articleTypes",
 * "schedules" (expertId, hospitalName, departName, dayOffset = days from today, workType, fees,
 * doctor), "registrations" (userId, the RegInfo fields), "selects" (id = option list id, list),
 * "cfBaseInfos", "stemRecords" (stemType 1 activity questionnaire, 2 PAR-Q), "sportWays"
 * (one plan per userId), "sportApplies" (userId, expertId 0 until a doctor writes the plan),
 * "sportWayStatic" (the general prescription and what personalising costs). Likes and follows are
 * the "operateHistory" rows (userId, category, targetId, operate) of the expert area.
 */
class PersonalRoutes implements Routes {

    private static final String[] SLOTS_AM = {"08:00", "08:30", "09:00", "09:30", "10:00", "10:30", "11:00", "11:30"};
    private static final String[] SLOTS_PM = {"14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        // my questions, answers, experts
        server.api("GET", "user/selectMyQuest", r -> {
            int uid = uid(r.requireUser());
            return r.page(quests(uid, store.where("quests", q -> Store.integer(q, "userId") == uid)));
        });
        server.api("GET", "user/selectMyAnswer", r -> {
            int uid = uid(r.requireUser());
            int answered = r.intParam("answered", 0);
            return r.page(quests(uid, store.where("quests", q -> Store.integer(q, "aid") == uid
                    && Store.integer(q, "answered") == answered)));
        });
        server.api("GET", "user/selectMyExpert", r -> {
            int uid = uid(r.requireUser());
            // the experts the user follows (operate 3 on category 3) or has asked
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject o : store.where("operateHistory", o -> Store.integer(o, "userId") == uid
                    && Store.integer(o, "category") == 3 && Store.integer(o, "operate") == 3)) {
                ids.add(Store.integer(o, "targetId"));
            }
            for (JsonObject q : store.where("quests", q -> Store.integer(q, "userId") == uid)) {
                ids.add(Store.integer(q, "aid"));
            }
            List<JsonObject> experts = new ArrayList<>();
            for (int id : ids) {
                JsonObject e = store.find("users", id);
                if (e != null && Store.integer(e, "role") == 200) {
                    experts.add(expert(e));
                }
            }
            return r.page(experts);
        });

        // the expert's articles
        server.api("GET", "news/getArticleType", r -> store.table("articleTypes"));
        server.api("POST", "news/createArticle", r -> {
            JsonObject user = requireExpert(r);
            String title = r.param("title", "");
            String content = r.param("content", "");
            if (title.length() < 2 || content.length() < 2) {
                throw new StubServer.Fail(1, "标题和内容不可少于2个字符");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", uid(user));
            a.addProperty("category", r.intParam("category", 0));
            a.addProperty("title", title);
            a.addProperty("author", name(user));
            a.addProperty("summary", content.length() > 50 ? content.substring(0, 50) : content);
            a.addProperty("content", content);
            JsonArray img = new JsonArray();
            if (r.has("picUrl")) {
                img.add(r.param("picUrl"));
            }
            a.add("img", img);
            JsonObject json = new JsonObject();
            json.addProperty("thumb", r.param("picUrl", ""));
            a.add("json", json);
            a.addProperty("createTime", System.currentTimeMillis());
            store.insert("articles", a);
            return null;
        });
        server.api("POST", "news/getMyArticle", r -> {
            int uid = uid(requireExpert(r));
            List<JsonObject> mine = store.where("articles", a -> Store.integer(a, "userId") == uid);
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("createTime").getAsLong()).reversed());
            JsonObject page = StubServer.page(mine, Math.max(1, r.intParam("pageNum", 1)), 10);
            JsonArray news = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject n = new JsonObject();
                n.addProperty("id", Store.integer(a, "id"));
                n.addProperty("title", Store.text(a, "title"));
                n.addProperty("time", format(new Date(a.get("createTime").getAsLong()), "yyyy-MM-dd HH:mm:ss"));
                news.add(n);
            }
            // rank among the experts by number of articles, 1 = most
            int order = 1;
            for (JsonObject e : store.where("users", u -> Store.integer(u, "role") == 200 && uid(u) != uid)) {
                if (store.where("articles", a -> Store.integer(a, "userId") == uid(e)).size() > mine.size()) {
                    order++;
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("count", mine.size());
            bean.addProperty("order", order);
            bean.add("news", news);
            return bean;
        });
        server.api("DELETE", "news/deleteArticle", r -> {
            int uid = uid(requireExpert(r));
            int id = r.intParam("id", 0);
            if (store.delete("articles", a -> Store.integer(a, "id") == id && Store.integer(a, "userId") == uid) == 0) {
                throw new StubServer.Fail(1, "文章不存在");
            }
            return null;
        });

        // appointments
        server.api("GET", "scheduler/getExpertScheduler", r -> {
            int expertId = r.intParam("expertId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : store.where("schedules", s -> Store.integer(s, "expertId") == expertId)) {
                list.add(schedule(s));
            }
            return list;
        });
        server.api("POST", "scheduler/getSchedualTime", r -> {
            String doctor = r.param("doctorName", "");
            String date = r.param("date", "");
            String half = r.param("half", "");
            List<JsonObject> sources = new ArrayList<>();
            for (String[] slots : "下午".equals(half) ? new String[][]{SLOTS_PM}
                    : "上午".equals(half) ? new String[][]{SLOTS_AM} : new String[][]{SLOTS_AM, SLOTS_PM}) {
                for (String start : slots) {
                    String end = plusMinutes(start, 30);
                    if (active(doctor, date + " " + start + "-" + end) == null) {
                        JsonObject source = new JsonObject();
                        source.addProperty("start_time", start);
                        source.addProperty("end_time", end);
                        sources.add(source);
                    }
                }
            }
            return sources;
        });
        server.api("POST", "scheduler/saveRegistryInfo", r -> {
            JsonObject user = r.requireUser();
            for (String f : new String[]{"realName", "idCard", "realPhone", "insureType"}) {
                if (r.param(f) != null) {
                    user.addProperty(f, r.param(f));
                }
            }
            return null;
        });
        server.api("POST", "scheduler/register", r -> {
            JsonObject user = r.requireUser();
            if (!r.has("idCard") || !r.has("name")) {
                throw new StubServer.Fail(711, "请先完善就诊信息");
            }
            String doctor = r.param("doctorName", "");
            String date = r.param("workDate", "");
            String clinic = date + " " + r.param("startTime", "") + "-" + r.param("endTime", "");
            if (active(doctor, clinic) != null) {
                throw new StubServer.Fail(711, "该时段已被预约，请选择其他时段");
            }
            if (store.first("registrations", g -> r.param("idCard").equals(Store.text(g, "idCard"))
                    && doctor.equals(Store.text(g, "DoctorName")) && "0".equals(Store.text(g, "IsQuit"))
                    && Store.text(g, "ClinicDateTime").startsWith(date)) != null) {
                throw new StubServer.Fail(711, "您已预约该医生当天的号");
            }
            JsonObject schedule = store.first("schedules", s -> doctor.equals(Store.text(s, "doctor"))
                    && date.equals(workDate(s)));
            JsonObject g = new JsonObject();
            g.addProperty("userId", uid(user));
            g.addProperty("idCard", r.param("idCard"));
            g.addProperty("SN", "SN" + System.nanoTime());
            g.addProperty("HospName", r.param("hospitalName"));
            g.addProperty("DepartName", r.param("departName"));
            g.addProperty("DoctorName", doctor);
            g.addProperty("UnpayedFee", schedule == null ? "0" : Store.text(schedule, "expertFee"));
            g.addProperty("ClinicDateTime", clinic);
            g.addProperty("WorkType", r.param("workType"));
            g.addProperty("InsureType", r.param("insureType"));
            g.addProperty("RegDateTime", StubServer.now());
            g.addProperty("IsQuit", "0");
            JsonObject from = new JsonObject();
            from.addProperty("Operator", r.param("name"));
            g.add("RegFrom", from);
            store.insert("registrations", g);
            return null;
        });
        server.api("POST", "scheduler/getRegInfoList", r -> {
            JsonObject user = r.requireUser();
            String idCard = r.param("idCard", "");
            String today = format(new Date(), "yyyy-MM-dd");
            boolean coming = !"2".equals(r.param("type"));
            List<JsonObject> regs = store.where("registrations", g -> idCard.equals(Store.text(g, "idCard"))
                    && Store.text(g, "ClinicDateTime").substring(0, 10).compareTo(today) >= 0 == coming);
            JsonObject patient = new JsonObject();
            patient.addProperty("IdCard", idCard);
            patient.addProperty("Name", r.param("name"));
            patient.addProperty("Phone", Store.text(user, "realPhone"));
            patient.addProperty("InsureType", Store.text(user, "insureType"));
            JsonObject bean = new JsonObject();
            bean.add("Patient", patient);
            bean.add("RegInfo", StubServer.GSON.toJsonTree(regs));
            return bean;
        });
        server.api("POST", "scheduler/delRegister", r -> {
            r.requireUser();
            String sn = r.param("sn", "");
            JsonObject g = store.first("registrations", x -> sn.equals(Store.text(x, "SN"))
                    && r.param("idCard", "").equals(Store.text(x, "idCard")));
            if (g == null || "1".equals(Store.text(g, "IsQuit"))) {
                throw new StubServer.Fail(602, "该预约不存在或已取消");
            }
            if (Store.text(g, "ClinicDateTime").substring(0, 10).compareTo(format(new Date(), "yyyy-MM-dd")) < 0) {
                throw new StubServer.Fail(602, "已过就诊日期，不能取消");
            }
            g.addProperty("IsQuit", "1");
            g.addProperty("QuitTime", StubServer.now());
            return null;
        });

        // exercise prescription
        server.api("GET", "wechat/select/getSelect", r -> {
            JsonObject select = store.find("selects", r.intParam("id", 0));
            return select == null ? new JsonArray() : select.get("list");
        });
        server.api("GET", "wechat/manager/getInfo", r -> {
            r.requireUser();
            int uid = r.intParam("uid", 0);
            JsonObject info = store.first("cfBaseInfos", i -> Store.integer(i, "userId") == uid);
            if (info == null) {
                return null;
            }
            JsonObject v = info.deepCopy();
            v.remove("id");
            v.remove("userId");
            return v;
        });
        server.api("POST", "wechat/manager/save", r -> {
            int uid = uid(r.requireUser());
            JsonObject info = new JsonObject();
            info.addProperty("userId", uid);
            for (String f : new String[]{"nickName", "sex", "age", "height", "weight", "heartRate"}) {
                if (!r.has(f)) {
                    throw new StubServer.Fail(1, "基本信息不完整");
                }
                info.addProperty(f, r.param(f));
            }
            // the pickers' choices come as JSON texts {"select","child"}
            for (String f : new String[]{"bloodPressure", "bloodSugar", "bloodFat", "symptom"}) {
                if (r.has(f)) {
                    info.add(f, StubServer.GSON.fromJson(r.param(f), JsonObject.class));
                }
            }
            store.delete("cfBaseInfos", i -> Store.integer(i, "userId") == uid);
            store.insert("cfBaseInfos", info);
            return null;
        });
        server.api("GET", "wechat/manager/steps", r -> {
            r.requireUser();
            int uid = r.intParam("uid", 0);
            JsonObject parq = stem(uid, 2);
            JsonObject steps = new JsonObject();
            steps.addProperty("step1", store.first("cfBaseInfos", i -> Store.integer(i, "userId") == uid) != null ? 1 : 0);
            steps.addProperty("step2", stem(uid, 1) != null ? 1 : 0);
            steps.addProperty("step3", parq != null ? 1 : 0);
            int planned = sportWay(uid) != null ? 1 : 0;
            steps.addProperty("step4", planned);
            steps.addProperty("step5", planned);
            steps.addProperty("sickInfo", parq == null ? "" : Store.text(parq, "sickInfo"));
            steps.addProperty("tip", parq == null ? "" : Store.text(parq, "tip"));
            steps.addProperty("hasWaitRecord", pendingApply(uid) != null ? 1 : 0);
            return steps;
        });
        server.api("POST", "wechat/stemrecord/save", r -> {
            int uid = uid(r.requireUser());
            saveStem(uid, r.intParam("stemType", 1), r.param("resultTitle", ""), r.param("content", ""),
                    r.param("selected", ""), "", "");
            return null;
        });
        server.api("POST", "wechat/stemrecord/getResult", r -> {
            r.requireUser();
            JsonObject s = stem(r.intParam("uid", 0), r.intParam("stemType", 1));
            JsonObject selected = new JsonObject();
            selected.addProperty("selected", s == null ? "" : Store.text(s, "selected"));
            return selected;
        });
        server.api("POST", "wechat/stemrecord/getPARQResult", r -> {
            int uid = uid(r.requireUser());
            String results = r.param("results", "");
            JsonObject bean = new JsonObject();
            if (results.isEmpty()) {
                bean.addProperty("resultTitle", "可以开始运动");
                bean.addProperty("content", "您的PAR-Q问卷全部回答为“否”，可以循序渐进地开始规律运动。");
                bean.addProperty("sickInfo", "");
                bean.addProperty("tip", "");
            } else {
                String items = results.replace(",", "、");
                bean.addProperty("resultTitle", "建议咨询医生");
                bean.addProperty("content", "您的PAR-Q问卷第" + items + "项回答为“是”，开始运动前请先咨询医生。");
                bean.addProperty("sickInfo", "PAR-Q问卷第" + items + "项回答为“是”，建议由医生制定个性化运动处方。");
                bean.addProperty("tip", "是否发送信息给医生？");
            }
            saveStem(uid, 2, Store.text(bean, "resultTitle"), Store.text(bean, "content"), results,
                    Store.text(bean, "sickInfo"), Store.text(bean, "tip"));
            return bean;
        });
        server.api("GET", "wechat/manager/getStaticSportWay", r -> store.find("sportWayStatic", 1));
        server.api("POST", "wechat/sportway/pushApply", r -> {
            JsonObject user = r.requireUser();
            int uid = uid(user);
            if (pendingApply(uid) != null) {
                throw new StubServer.Fail(1, "已发送过申请，请等待医生制定处方");
            }
            int cost = Store.integer(store.find("sportWayStatic", 1), "pushApplyScore");
            if (Store.integer(user, "score") < cost) {
                throw new StubServer.Fail(1, "积分不足，制定个性化运动处方需" + cost + "积分");
            }
            user.addProperty("score", Store.integer(user, "score") - cost);
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", uid);
            apply.addProperty("expertId", 0);
            apply.addProperty("createTime", StubServer.now());
            store.insert("sportApplies", apply);
            return null;
        });
        server.api("GET", "wechat/sportway/getSportList", r -> {
            int uid = uid(requireExpert(r));
            int expertId = r.intParam("sportType", 0) == 0 ? 0 : uid;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : store.where("sportApplies", a -> Store.integer(a, "expertId") == expertId)) {
                list.add(handle(a));
            }
            return r.page(list);
        });
        server.api("GET", "wechat/sportway/getSportWay", r -> {
            r.requireUser();
            int uid = r.intParam("uid", 0);
            JsonObject plan = sportWay(uid);
            JsonObject v = plan == null ? new JsonObject() : plan.deepCopy();
            v.remove("id");
            v.remove("userId");
            v.addProperty("uid", String.valueOf(uid));
            JsonArray stems = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject s = stem(uid, type);
                if (s != null) {
                    JsonObject stem = new JsonObject();
                    stem.addProperty("stemType", type);
                    stem.addProperty("resultTitle", Store.text(s, "resultTitle"));
                    stem.addProperty("content", Store.text(s, "content"));
                    stems.add(stem);
                }
            }
            v.add("stem", stems);
            return v;
        });
        server.api("POST", "wechat/sportway/save", r -> {
            int expertId = uid(requireExpert(r));
            JsonObject body = r.json() == null ? null : r.json().getAsJsonObject();
            int uid = body == null ? 0 : Store.integer(body, "uid");
            if (store.find("users", uid) == null) {
                throw new StubServer.Fail(1, "用户不存在");
            }
            JsonObject plan = body.deepCopy();
            plan.remove("uid");
            plan.remove("stem");
            plan.addProperty("userId", uid);
            plan.addProperty("expertId", expertId);
            store.delete("sportWays", p -> Store.integer(p, "userId") == uid);
            store.insert("sportWays", plan);
            JsonObject apply = pendingApply(uid);
            if (apply != null) {
                apply.addProperty("expertId", expertId);
            }
            return null;
        });
    }

    private static int uid(JsonObject user) {
        return Store.integer(user, "id");
    }

    private static JsonObject requireExpert(Request r) {
        JsonObject user = r.requireUser();
        if (Store.integer(user, "role") != 200) {
            throw new StubServer.Fail(1, "仅专家可用");
        }
        return user;
    }

    /** The name shown for a user: the real name, else the nickname, else the user name. */
    private static String name(JsonObject user) {
        for (String f : new String[]{"name", "nickName", "userName"}) {
            String v = user == null ? null : Store.text(user, f);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** Quest rows as the app's Quest reads them, newest first; is_loved for the user uid. */
    private List<JsonObject> quests(int uid, List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject q) -> q.get("createTime").getAsLong()).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject q : rows) {
            JsonObject asker = store.find("users", Store.integer(q, "userId"));
            int id = Store.integer(q, "id");
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("title", Store.text(q, "title"));
            v.addProperty("content", Store.text(q, "content"));
            v.addProperty("avatar", asker == null ? "" : Store.text(asker, "avatar"));
            v.addProperty("userName", asker == null ? "" : Store.text(asker, "nickName"));
            v.addProperty("time", format(new Date(q.get("createTime").getAsLong()), "yyyy-MM-dd HH:mm:ss"));
            v.add("createTime", q.get("createTime"));
            v.addProperty("imgs", Store.text(q, "imgs"));
            v.addProperty("browse", Store.integer(q, "browse"));
            v.addProperty("is_loved", store.first("operateHistory", o -> Store.integer(o, "userId") == uid
                    && Store.integer(o, "category") == 2 && Store.integer(o, "targetId") == id
                    && Store.integer(o, "operate") == 3) != null ? 1 : 0);
            views.add(v);
        }
        return views;
    }

    /** An expert as the app's Expert reads it. */
    private static JsonObject expert(JsonObject e) {
        JsonObject v = new JsonObject();
        v.addProperty("id", uid(e));
        v.addProperty("name", name(e));
        v.addProperty("avatar", Store.text(e, "avatar"));
        v.addProperty("gender", Store.text(e, "gender"));
        v.addProperty("json", Store.text(e, "json"));
        v.addProperty("register", Store.integer(e, "register"));
        return v;
    }

    /** A schedule with its date worked out from dayOffset. */
    private static JsonObject schedule(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("id");
        v.remove("expertId");
        v.remove("dayOffset");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, Store.integer(s, "dayOffset"));
        v.addProperty("workDate", format(day.getTime(), "yyyy-MM-dd"));
        v.addProperty("weekDay", WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
        return v;
    }

    private static String workDate(JsonObject s) {
        return Store.text(schedule(s), "workDate");
    }

    /** The registration not cancelled for this doctor and clinic time, or null. */
    private JsonObject active(String doctor, String clinicDateTime) {
        return store.first("registrations", g -> doctor.equals(Store.text(g, "DoctorName"))
                && clinicDateTime.equals(Store.text(g, "ClinicDateTime")) && "0".equals(Store.text(g, "IsQuit")));
    }

    private JsonObject stem(int uid, int stemType) {
        return store.first("stemRecords", s -> Store.integer(s, "userId") == uid && Store.integer(s, "stemType") == stemType);
    }

    private void saveStem(int uid, int stemType, String title, String content, String selected, String sickInfo, String tip) {
        store.delete("stemRecords", s -> Store.integer(s, "userId") == uid && Store.integer(s, "stemType") == stemType);
        JsonObject s = new JsonObject();
        s.addProperty("userId", uid);
        s.addProperty("stemType", stemType);
        s.addProperty("resultTitle", title);
        s.addProperty("content", content);
        s.addProperty("selected", selected);
        s.addProperty("sickInfo", sickInfo);
        s.addProperty("tip", tip);
        store.insert("stemRecords", s);
    }

    private JsonObject sportWay(int uid) {
        return store.first("sportWays", p -> Store.integer(p, "userId") == uid);
    }

    private JsonObject pendingApply(int uid) {
        return store.first("sportApplies", a -> Store.integer(a, "userId") == uid && Store.integer(a, "expertId") == 0);
    }

    /** A request as the app's MyCFHandleBean reads it: id is the patient's user id. */
    private JsonObject handle(JsonObject apply) {
        JsonObject patient = store.find("users", Store.integer(apply, "userId"));
        JsonObject expert = store.find("users", Store.integer(apply, "expertId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.integer(apply, "userId"));
        v.addProperty("expertId", Store.integer(apply, "expertId"));
        v.addProperty("expertName", expert == null ? "" : name(expert));
        v.addProperty("avatar", patient == null ? "" : Store.text(patient, "avatar"));
        v.addProperty("name", name(patient));
        v.addProperty("userName", patient == null ? "" : Store.text(patient, "userName"));
        v.addProperty("createTime", Store.text(apply, "createTime"));
        return v;
    }

    private static String plusMinutes(String time, int minutes) {
        int m = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) + minutes;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
