// Part of the backend stand-in (see StubServer): the work log (module_everything, work-log side) —
// daily logs per person and day, their comments, likes, scores and readers, the work forms a log
// may carry, each person's chosen and default form, and who follows whom (the @ list).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LogEndpoints {

    /** Every log, by id. A log: the fields the app sends plus author, currentDay, status, times. */
    static final Map<Long, JsonObject> blogs = new LinkedHashMap<>();
    static final List<JsonObject> comments = new ArrayList<>();
    private static final List<JsonObject> scores = new ArrayList<>();
    static final List<JsonObject> views = new ArrayList<>();
    /** blogId → userCodes that like it. */
    private static final Map<Long, List<String>> likes = new HashMap<>();
    private static final Map<String, String> defaultForm = new HashMap<>();
    static final Map<String, List<String>> chosenForms = new HashMap<>();
    static long nextId = 1000;

    static void register() {
        blogs.clear();
        comments.clear();
        scores.clear();
        views.clear();
        likes.clear();
        defaultForm.clear();
        chosenForms.clear();
        nextId = 1000;
        JsonObject seed = StubServer.store().seed;
        if (seed.has("workLogs")) {
            for (JsonElement e : seed.getAsJsonArray("workLogs")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                long id = b.get("id").getAsLong();
                blogs.put(id, b);
                nextId = Math.max(nextId, id + 1);
            }
        }
        if (seed.has("workLogForms")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("workLogForms").entrySet()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : e.getValue().getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
                chosenForms.put(e.getKey(), ids);
            }
        }

        // The asker's log of a day (today without currentDay), or {id:0} with the default form and chosen forms.
        StubServer.route("GET", "everythingservice/myLog/currentDay", true, call -> {
            String me = call.asker();
            String day = call.str("currentDay");
            JsonObject b = logOf(me, day == null ? today() : day);
            JsonObject data = b != null ? detail(b, me) : emptyDay(me, day == null ? today() : day);
            data.add("thingFormList", chosenFormList(me));
            data.addProperty("defaultFormId", defaultForm.get(me));
            return data;
        });

        StubServer.route("GET", "everythingservice/myLog/month", true, call -> month(call.asker(), call.asker(), call.str("month")));
        StubServer.route("GET", "everythingservice/myLog/month/{userCode}", true, call -> month(call.pathParam("userCode"), call.asker(), call.str("month")));

        // A past day without a published log may be written afterwards.
        StubServer.route("GET", "everythingservice/myLog/checkMonthLog", true, call -> {
            String day = call.str("currentDay");
            if (day == null || day.compareTo(today()) > 0) {
                throw new StubServer.Fail("不能补写今天以后的工作");
            }
            JsonObject b = logOf(call.asker(), day);
            if (b != null && b.get("status").getAsInt() == 2) {
                throw new StubServer.Fail("当天已发布工作");
            }
            return null;
        });

        StubServer.route("GET", "everythingservice/blog/{id}", true, call -> detail(blog(call), call.asker()));

        StubServer.route("POST", "everythingservice/myLog", true, call -> {
            String me = call.asker();
            String day = call.str("currentDay") == null ? today() : call.str("currentDay");
            if (logOf(me, day) != null) {
                throw new StubServer.Fail("当天已有工作");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", nextId++);
            b.addProperty("authorUserCode", me);
            b.addProperty("currentDay", day);
            b.addProperty("createDateTime", System.currentTimeMillis());
            fill(b, call);
            blogs.put(b.get("id").getAsLong(), b);
            return published(b);
        });

        // A dynamic on a thing: a log of the asker bound to thingId.
        StubServer.route("POST", "everythingservice/blog", true, call -> {
            JsonObject b = new JsonObject();
            b.addProperty("id", nextId++);
            b.addProperty("authorUserCode", call.asker());
            b.addProperty("currentDay", today());
            b.addProperty("createDateTime", System.currentTimeMillis());
            b.addProperty("thingId", number(call.str("thingId")));
            fill(b, call);
            blogs.put(b.get("id").getAsLong(), b);
            return published(b);
        });

        StubServer.route("PUT", "everythingservice/blog/{id}", true, call -> {
            JsonObject b = blog(call);
            if (!call.asker().equals(Store.text(b, "authorUserCode"))) {
                throw new StubServer.Fail("只能编辑自己的工作");
            }
            fill(b, call);
            return published(b);
        });

        StubServer.route("DELETE", "everythingservice/blog/{id}", true, call -> {
            JsonObject b = blog(call);
            if (!call.asker().equals(Store.text(b, "authorUserCode"))) {
                throw new StubServer.Fail("只能删除自己的工作");
            }
            blogs.remove(b.get("id").getAsLong());
            return null;
        });

        StubServer.route("POST", "everythingservice/myLog/defaultForm", true, call -> {
            String formId = call.str("formId");
            if (formId == null || formId.isEmpty() || "null".equals(formId)) {
                defaultForm.remove(call.asker());
                return new StubServer.Envelope(StubServer.envelope(true, "取消默认成功", null, null));
            }
            defaultForm.put(call.asker(), formId);
            return new StubServer.Envelope(StubServer.envelope(true, "设为默认成功", null, null));
        });

        StubServer.route("POST", "everythingservice/myLog/form", true, call -> {
            List<String> ids = new ArrayList<>();
            JsonArray list = call.array("formList");
            if (list != null) {
                for (JsonElement e : list) {
                    ids.add(Store.text(e.getAsJsonObject(), "formId"));
                }
            }
            chosenForms.put(call.asker(), ids);
            return null;
        });

        StubServer.route("POST", "everythingservice/blogComment/{blogId}", true, call -> {
            JsonObject b = blog(call, "blogId");
            String content = call.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Fail("评论内容不能为空");
            }
            JsonObject c = person(call.asker(), "user");
            c.addProperty("id", String.valueOf(nextId++));
            c.addProperty("blogId", b.get("id").getAsString());
            c.addProperty("content", content);
            c.addProperty("parentId", call.str("parentId"));
            c.addProperty("createDateTime", System.currentTimeMillis());
            c.addProperty("updateDateTime", System.currentTimeMillis());
            comments.add(c);
            return new StubServer.Envelope(StubServer.envelope(true, "评论成功", null, null));
        });

        StubServer.route("POST", "everythingservice/blogScore/{blogId}", true, call -> {
            JsonObject b = blog(call, "blogId");
            for (JsonObject s : scores) {
                if (s.get("blogId").getAsLong() == b.get("id").getAsLong() && call.asker().equals(Store.text(s, "userCode"))) {
                    throw new StubServer.Fail("不可重复打分");
                }
            }
            JsonObject s = person(call.asker(), "user");
            s.addProperty("id", nextId++);
            s.addProperty("blogId", b.get("id").getAsLong());
            s.addProperty("remark", call.str("remark") == null ? "" : call.str("remark"));
            s.addProperty("textScore", number(call.str("textScore")));
            s.addProperty("imgScore", number(call.str("imgScore")));
            s.addProperty("formScore", number(call.str("formScore")));
            s.addProperty("createDateTime", System.currentTimeMillis());
            s.addProperty("updateDateTime", System.currentTimeMillis());
            scores.add(s);
            return new StubServer.Envelope(StubServer.envelope(true, "打分成功", null, null));
        });

        StubServer.route("GET", "everythingservice/blogScore/{blogId}", true, call -> {
            long id = blog(call, "blogId").get("id").getAsLong();
            JsonArray list = new JsonArray();
            for (JsonObject s : scores) {
                if (s.get("blogId").getAsLong() == id) {
                    list.add(s);
                }
            }
            return list;
        });

        StubServer.route("PUT", "everythingservice/blogLike/{blogId}", true, call -> {
            long id = blog(call, "blogId").get("id").getAsLong();
            List<String> who = likes.computeIfAbsent(id, k -> new ArrayList<>());
            who.remove(call.asker());
            if (Boolean.parseBoolean(call.str("hasLike"))) {
                who.add(call.asker());
            }
            return null;
        });

        // Reading: POST starts a read record (data.id), PUT ends it, GET lists the readers.
        StubServer.route("POST", "everythingservice/blogView/{blogId}", true, call -> {
            long id = blog(call, "blogId").get("id").getAsLong();
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(nextId++));
            v.addProperty("blogId", String.valueOf(id));
            v.addProperty("userCode", call.asker());
            v.addProperty("startDate", System.currentTimeMillis());
            v.addProperty("endDate", 0L);
            views.add(v);
            return v;
        });

        StubServer.route("PUT", "everythingservice/blogView/{blogId}/{readId}", true, call -> {
            for (JsonObject v : views) {
                if (call.pathParam("readId").equals(Store.text(v, "id"))) {
                    v.addProperty("endDate", System.currentTimeMillis());
                    return v;
                }
            }
            throw new StubServer.Fail("阅读记录不存在");
        });

        StubServer.route("GET", "everythingservice/blogView/{blogId}", true, call -> {
            String id = blog(call, "blogId").get("id").getAsString();
            Map<String, JsonObject> readers = new LinkedHashMap<>();
            for (JsonObject v : views) {
                if (!id.equals(Store.text(v, "blogId"))) {
                    continue;
                }
                JsonObject r = readers.computeIfAbsent(Store.text(v, "userCode"), code -> {
                    JsonObject p = person(code, "user");
                    p.add("viewList", new JsonArray());
                    return p;
                });
                JsonObject item = new JsonObject();
                long start = v.get("startDate").getAsLong();
                long end = v.get("endDate").getAsLong();
                item.addProperty("startDate", start);
                item.addProperty("dateDifferSecond", end > 0 ? (end - start) / 1000 : 0);
                r.getAsJsonArray("viewList").add(item);
            }
            JsonArray list = new JsonArray();
            for (JsonObject r : readers.values()) {
                list.add(r);
            }
            return list;
        });

        // Published logs of the people the asker follows, newest first (filterType=1), optionally
        // those whose text holds keyword; a page {pageIndex, totalPages, list} when pageIndex is
        // sent, else a plain array. With id (the old calendar's day list): that log as a list of one,
        // without formId, which that list reads as a number (this stand-in's form ids are not).
        StubServer.route("GET", "everythingservice/myLog", true, call -> {
            String me = call.asker();
            if (call.str("id") != null) {
                JsonObject b = blogs.get(number(call.str("id")));
                if (b == null) {
                    throw new StubServer.Fail("工作不存在");
                }
                JsonObject d = detail(b, me);
                d.remove("formId");
                JsonArray one = new JsonArray();
                one.add(d);
                return one;
            }
            String keyword = call.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : blogs.values()) {
                String author = Store.text(b, "authorUserCode");
                if (b.get("status").getAsInt() == 2 && follows(me, author)
                        && (keyword == null || Store.text(b, "content").contains(keyword))) {
                    found.add(0, detail(b, me));
                }
            }
            if (call.str("pageIndex") == null) {
                return Store.array(found);
            }
            int pageIndex = (int) Math.max(1, number(call.str("pageIndex")));
            int pageSize = (int) Math.max(1, number(call.str("pageSize")) == 0 ? 20 : number(call.str("pageSize")));
            JsonArray list = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
                list.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageIndex", pageIndex);
            page.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
            page.add("list", list);
            return page;
        });

        // The people who follow the asker (candidates for @).
        StubServer.route("GET", "everythingservice/follow/followMe", true, call -> {
            JsonArray list = new JsonArray();
            JsonObject follows = StubServer.store().seed.getAsJsonObject("workLogFollowers");
            JsonArray codes = follows == null ? null : follows.getAsJsonArray(call.asker());
            if (codes != null) {
                for (JsonElement code : codes) {
                    list.add(person(code.getAsString(), "user"));
                }
            }
            return list;
        });

        // Work forms: all of them, or (with orgCode/keyword) those whose name holds the keyword.
        StubServer.route("GET", "worktableservice/form", true, call -> {
            String keyword = call.str("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement e : forms()) {
                JsonObject f = e.getAsJsonObject();
                if (keyword == null || Store.text(f, "name").contains(keyword)) {
                    list.add(formSummary(f));
                }
            }
            return list;
        });

        StubServer.route("GET", "worktableservice/form/{formId}", true, call -> {
            JsonObject f = form(call.pathParam("formId"));
            if (f == null) {
                throw new StubServer.Fail("表单不存在");
            }
            JsonObject data = formSummary(f);
            data.addProperty("versionId", Store.text(f, "versionId"));
            data.add("fieldData", f.has("fieldData") ? f.get("fieldData") : new JsonArray());
            return data;
        });
    }

    /** Whether follower follows author (author's followers list names follower). */
    private static boolean follows(String follower, String author) {
        JsonObject all = StubServer.store().seed.getAsJsonObject("workLogFollowers");
        JsonArray codes = all == null ? null : all.getAsJsonArray(author);
        if (codes != null) {
            for (JsonElement c : codes) {
                if (c.getAsString().equals(follower)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray forms() {
        JsonArray forms = StubServer.store().seed.getAsJsonArray("workForms");
        return forms == null ? new JsonArray() : forms;
    }

    private static JsonObject form(String id) {
        for (JsonElement e : forms()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject formSummary(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(f, "id"));
        o.addProperty("name", Store.text(f, "name"));
        o.addProperty("remark", Store.text(f, "remark") == null ? "" : Store.text(f, "remark"));
        o.addProperty("status", 1);
        return o;
    }

    private static JsonArray chosenFormList(String me) {
        JsonArray list = new JsonArray();
        List<String> ids = chosenForms.get(me);
        if (ids != null) {
            for (String id : ids) {
                JsonObject f = form(id);
                if (f != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("formId", id);
                    o.addProperty("formName", Store.text(f, "name"));
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** Copies what the app sends on publish/save into the stored log. */
    private static void fill(JsonObject b, Call call) {
        b.addProperty("content", call.str("content") == null ? "" : call.str("content"));
        String formId = call.str("formId");
        b.addProperty("formId", formId == null || "null".equals(formId) ? "" : formId);
        b.addProperty("status", call.str("status") == null ? 2 : number(call.str("status")));
        b.add("imgs", call.array("imgs") == null ? new JsonArray() : call.array("imgs"));
        b.add("reminds", call.array("reminds") == null ? new JsonArray() : call.array("reminds"));
        JsonElement values = call.params.get("formValueData");
        if (values != null && !values.isJsonNull()) {
            b.add("formValueData", values);
        }
        b.addProperty("updateDateTime", System.currentTimeMillis());
    }

    private static Object published(JsonObject b) {
        String msg = b.get("status").getAsInt() == 2 ? "发布成功" : "保存成功";
        JsonObject data = new JsonObject();
        data.addProperty("id", b.get("id").getAsLong());
        return new StubServer.Envelope(StubServer.envelope(true, msg, null, data));
    }

    private static JsonObject blog(Call call) {
        return blog(call, "id");
    }

    private static JsonObject blog(Call call, String param) {
        JsonObject b = blogs.get(number(call.pathParam(param)));
        if (b == null) {
            throw new StubServer.Fail("工作不存在");
        }
        return b;
    }

    private static JsonObject logOf(String userCode, String day) {
        for (JsonObject b : blogs.values()) {
            if (userCode.equals(Store.text(b, "authorUserCode")) && day.equals(Store.text(b, "currentDay")) && !b.has("thingId")) {
                return b;
            }
        }
        return null;
    }

    /** code, name, icon, org and position of a job code, as fields prefix+Code, prefix+Name … */
    static JsonObject person(String code, String prefix) {
        JsonObject o = new JsonObject();
        Store.Person p = StubServer.store().personByJob.get(code);
        JsonObject job = StubServer.store().job(code);
        JsonObject org = job == null ? null : StubServer.store().org(Store.text(job, "orgCode"));
        o.addProperty(prefix + "Code", code);
        o.addProperty(prefix + "Name", p == null ? code : Store.text(p.json, "name"));
        o.addProperty(prefix + "IconUrl", p == null || Store.text(p.json, "iconUrl") == null ? "" : Store.text(p.json, "iconUrl"));
        o.addProperty(prefix + "OrgName", org == null ? "" : Store.text(org, "label"));
        o.addProperty(prefix + "PositionStatus", job == null ? "" : Store.text(job, "position"));
        return o;
    }

    /** The whole log as the detail screens read it (PublishBean), seen by the asker. */
    static JsonObject detail(JsonObject b, String me) {
        long id = b.get("id").getAsLong();
        String author = Store.text(b, "authorUserCode");
        JsonObject d = person(author, "authorUser");
        for (String k : new String[]{"content", "currentDay", "formId"}) {
            d.addProperty(k, Store.text(b, k) == null ? "" : Store.text(b, k));
        }
        d.addProperty("id", id);
        d.addProperty("thingId", b.has("thingId") ? b.get("thingId").getAsLong() : 0L);
        d.addProperty("status", b.get("status").getAsLong());
        d.addProperty("createDateTime", b.get("createDateTime").getAsLong());
        d.add("updateDateTime", b.get("updateDateTime"));
        JsonObject f = form(Store.text(b, "formId"));
        d.addProperty("formName", f == null ? "" : Store.text(f, "name"));
        if (f != null) {
            d.add("formFieldData", f.has("fieldData") ? f.get("fieldData") : new JsonArray());
        }
        if (b.has("formValueData")) {
            d.add("formValueData", b.get("formValueData"));
        }
        d.add("imgs", b.getAsJsonArray("imgs"));
        d.add("files", new JsonArray());
        JsonArray reminds = new JsonArray();
        for (JsonElement r : b.getAsJsonArray("reminds")) {
            String code = Store.text(r.getAsJsonObject(), "userCode");
            reminds.add(person(code, "user"));
        }
        d.add("reminds", reminds);
        // comments: top level with their replies as children
        JsonArray top = new JsonArray();
        int commentCount = 0;
        boolean hasComment = false;
        for (JsonObject c : comments) {
            if (!String.valueOf(id).equals(Store.text(c, "blogId"))) {
                continue;
            }
            commentCount++;
            hasComment |= me.equals(Store.text(c, "userCode"));
            if (Store.text(c, "parentId") == null) {
                JsonObject t = c.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject r : comments) {
                    if (Store.text(c, "id").equals(Store.text(r, "parentId"))) {
                        JsonObject child = r.deepCopy();
                        child.addProperty("parentUserName", Store.text(c, "userName"));
                        children.add(child);
                    }
                }
                t.add("children", children);
                top.add(t);
            }
        }
        d.add("comments", top);
        List<String> who = likes.getOrDefault(id, new ArrayList<>());
        JsonArray likeList = new JsonArray();
        for (String code : who) {
            likeList.add(person(code, "user"));
        }
        d.add("likes", likeList);
        int scoreCount = 0;
        boolean scored = false;
        for (JsonObject s : scores) {
            if (s.get("blogId").getAsLong() == id) {
                scoreCount++;
                scored |= me.equals(Store.text(s, "userCode"));
            }
        }
        int viewers = 0;
        boolean viewed = false;
        List<String> seen = new ArrayList<>();
        for (JsonObject v : views) {
            if (String.valueOf(id).equals(Store.text(v, "blogId")) && !seen.contains(Store.text(v, "userCode"))) {
                seen.add(Store.text(v, "userCode"));
                viewers++;
                viewed |= me.equals(Store.text(v, "userCode"));
            }
        }
        d.addProperty("viewCount", viewers);
        d.addProperty("likeCount", who.size());
        d.addProperty("commentCount", commentCount);
        d.addProperty("scoreCount", scoreCount);
        d.addProperty("hasComment", true);
        d.addProperty("hasLike", true);
        d.addProperty("hasScore", true);
        d.addProperty("hasExistLike", who.contains(me));
        d.addProperty("hasExistScore", scored);
        d.addProperty("hasExistView", viewed);
        d.addProperty("hasBuildUser", me.equals(author));
        d.addProperty("hasDelete", me.equals(author));
        d.addProperty("hasEdit", me.equals(author));
        d.addProperty("hasLog", true);
        d.addProperty("isRead", viewed);
        return d;
    }

    private static JsonObject emptyDay(String me, String day) {
        JsonObject d = new JsonObject();
        d.addProperty("id", 0L);
        d.addProperty("thingId", 0L);
        d.addProperty("status", 0L);
        d.addProperty("createDateTime", 0L);
        d.addProperty("updateDateTime", 0L);
        d.addProperty("currentDay", day);
        d.addProperty("hasLog", false);
        return d;
    }

    /** One entry per day of the month (yyyyMM, default this month) for the author, seen by the asker. */
    private static JsonObject month(String author, String me, String yyyyMM) {
        if (yyyyMM == null || yyyyMM.isEmpty()) {
            yyyyMM = today().substring(0, 6);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(yyyyMM.substring(0, 4)), Integer.parseInt(yyyyMM.substring(4, 6)) - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String today = today();
        JsonArray list = new JsonArray();
        for (int d = 1; d <= days; d++) {
            String day = yyyyMM + (d < 10 ? "0" + d : String.valueOf(d));
            c.set(Calendar.DAY_OF_MONTH, d);
            JsonObject b = logOf(author, day);
            boolean own = author.equals(me);
            JsonObject e = new JsonObject();
            e.addProperty("id", b == null || (!own && b.get("status").getAsInt() != 2) ? "" : b.get("id").getAsString());
            e.addProperty("dateStr", day);
            e.addProperty("day", d);
            e.addProperty("week", c.get(Calendar.DAY_OF_WEEK) - 1);
            e.addProperty("status", b == null ? 0 : b.get("status").getAsInt());
            e.addProperty("hasWrite", b != null);
            e.addProperty("hasCurrentDay", day.equals(today));
            boolean read = false;
            if (b != null) {
                for (JsonObject v : views) {
                    read |= b.get("id").getAsString().equals(Store.text(v, "blogId")) && me.equals(Store.text(v, "userCode"));
                }
            }
            e.addProperty("notRead", b != null && !own && !read);
            list.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("monthCalendarList", list);
        data.addProperty("currentDate", System.currentTimeMillis());
        data.add("list", new JsonArray());
        return data;
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    private static long number(String text) {
        try {
            return text == null ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
