// Part of the backend stand-in (see StubServer): things (事事, module_everything, things side) —
// things with a category, a department, participants, responsible people, forms, per-person
// permissions and visibility; who follows a thing; a thing's dynamics (logs bound to it, kept by
// LogEndpoints); the thing categories; each person's important things (thingPoint); following people.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class ThingEndpoints {

    static final Map<Long, JsonObject> things = new LinkedHashMap<>();
    /** thingId → userCodes following it. */
    static final Map<Long, Set<String>> thingFollowers = new HashMap<>();
    static final Map<Long, JsonObject> points = new LinkedHashMap<>();
    static long nextId = 5000;

    static void register() {
        load();
        registerRoutes();
    }

    /** (Re)fills the things, their followers, dynamics and important things from the seed. */
    static void load() {
        things.clear();
        thingFollowers.clear();
        points.clear();
        nextId = 5000;
        JsonObject seed = StubServer.store().seed;
        if (seed.has("things")) {
            for (JsonElement e : seed.getAsJsonArray("things")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                long id = t.get("id").getAsLong();
                things.put(id, t);
                Set<String> who = new LinkedHashSet<>();
                if (t.has("followers")) {
                    for (JsonElement f : t.getAsJsonArray("followers")) {
                        who.add(f.getAsString());
                    }
                    t.remove("followers");
                }
                thingFollowers.put(id, who);
                nextId = Math.max(nextId, id + 1);
            }
        }
        if (seed.has("thingDynamics")) {
            for (JsonElement e : seed.getAsJsonArray("thingDynamics")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                LogEndpoints.blogs.put(b.get("id").getAsLong(), b);
                LogEndpoints.nextId = Math.max(LogEndpoints.nextId, b.get("id").getAsLong() + 1);
            }
        }
        if (seed.has("thingPoints")) {
            for (JsonElement e : seed.getAsJsonArray("thingPoints")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                points.put(p.get("id").getAsLong(), p);
                nextId = Math.max(nextId, p.get("id").getAsLong() + 1);
            }
        }
    }

    private static void registerRoutes() {

        // The asker's things: filterType 1 followed, 2 published in, 3 taking part, 4 responsible,
        // 5 created, none = all of these; keyword in the title. A page when pageIndex is sent, else an array.
        StubServer.route("GET", "everythingservice/thing", true, call -> {
            String me = call.asker();
            long filter = number(call.str("filterType"));
            String keyword = call.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : things.values()) {
                if (filter == 0 ? involved(t, me) : has(t, me, (int) filter)) {
                    if (keyword == null || Store.text(t, "title").contains(keyword)) {
                        found.add(0, item(t, me));
                    }
                }
            }
            return page(call, found);
        });

        StubServer.route("GET", "everythingservice/thing/{id}", true, call -> detail(thing(call, "id"), call.asker()));

        StubServer.route("POST", "everythingservice/thing", true, call -> {
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("buildUserCode", call.asker());
            t.addProperty("createDateTime", System.currentTimeMillis());
            t.addProperty("status", 1);
            fill(t, call);
            things.put(t.get("id").getAsLong(), t);
            thingFollowers.put(t.get("id").getAsLong(), new LinkedHashSet<>());
            JsonObject data = new JsonObject();
            data.addProperty("id", t.get("id").getAsLong());
            return new StubServer.Envelope(StubServer.envelope(true, "新建成功", null, data));
        });

        StubServer.route("PUT", "everythingservice/thing/{id}", true, call -> {
            JsonObject t = thing(call, "id");
            if (!has(t, call.asker(), 4) && !has(t, call.asker(), 5)) {
                throw new StubServer.Fail("只有负责人可以编辑事项");
            }
            fill(t, call);
            return new StubServer.Envelope(StubServer.envelope(true, "保存成功", null, null));
        });

        StubServer.route("DELETE", "everythingservice/thing/{id}", true, call -> {
            JsonObject t = thing(call, "id");
            if (!has(t, call.asker(), 4)) {
                throw new StubServer.Fail("只有负责人可以删除事项");
            }
            things.remove(t.get("id").getAsLong());
            return new StubServer.Envelope(StubServer.envelope(true, "删除成功", null, null));
        });

        StubServer.route("PUT", "everythingservice/thing/follow/{id}", true, call -> {
            JsonObject t = thing(call, "id");
            Set<String> who = thingFollowers.computeIfAbsent(t.get("id").getAsLong(), k -> new LinkedHashSet<>());
            if (Boolean.parseBoolean(call.str("hasFollow"))) {
                who.add(call.asker());
                return new StubServer.Envelope(StubServer.envelope(true, "关注成功", null, null));
            }
            who.remove(call.asker());
            return new StubServer.Envelope(StubServer.envelope(true, "已取消关注", null, null));
        });

        // A thing's dynamics: the published logs bound to it, newest first; keyword in the text,
        // currentDayStart/currentDayEnd (yyyy-MM-dd or yyyyMMdd) bound the day.
        StubServer.route("GET", "everythingservice/blog", true, call -> {
            long thingId = number(call.str("thingId"));
            String keyword = call.str("keyword");
            String start = day(call.str("currentDayStart"));
            String end = day(call.str("currentDayEnd"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : LogEndpoints.blogs.values()) {
                if (!b.has("thingId") || b.get("thingId").getAsLong() != thingId || b.get("status").getAsInt() != 2) {
                    continue;
                }
                String d = Store.text(b, "currentDay");
                if ((keyword == null || keyword.isEmpty() || Store.text(b, "content").contains(keyword))
                        && (start == null || d.compareTo(start) >= 0) && (end == null || d.compareTo(end) <= 0)) {
                    found.add(0, dynamic(b, call.asker()));
                }
            }
            return page(call, found);
        });

        StubServer.route("GET", "everythingservice/thingCategory", true, call -> {
            String keyword = call.str("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement e : categories()) {
                if (keyword == null || Store.text(e.getAsJsonObject(), "name").contains(keyword)) {
                    list.add(e);
                }
            }
            return list;
        });

        // Important things: the asker's own, each relating things (type 1) or publishers (type 2).
        StubServer.route("GET", "everythingservice/thingPoint", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : points.values()) {
                if (call.asker().equals(Store.text(p, "userCode"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", p.get("id").getAsLong());
                    o.addProperty("name", Store.text(p, "name"));
                    o.addProperty("type", p.get("type").getAsInt());
                    o.addProperty("userCode", Store.text(p, "userCode"));
                    list.add(o);
                }
            }
            return list;
        });

        StubServer.route("GET", "everythingservice/thingPoint/{id}", true, call -> {
            JsonObject p = point(call);
            JsonObject o = p.deepCopy();
            JsonArray relates = new JsonArray();
            for (JsonElement r : p.getAsJsonArray("relateList")) {
                String code = Store.text(r.getAsJsonObject(), "targetCode");
                JsonObject o2 = new JsonObject();
                o2.addProperty("targetCode", code);
                o2.addProperty("targetName", targetName(p, code));
                relates.add(o2);
            }
            o.add("relateList", relates);
            return o;
        });

        StubServer.route("POST", "everythingservice/thingPoint", true, call -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId++);
            p.addProperty("userCode", call.asker());
            fillPoint(p, call);
            points.put(p.get("id").getAsLong(), p);
            return new StubServer.Envelope(StubServer.envelope(true, "新建成功", null, null));
        });

        StubServer.route("PUT", "everythingservice/thingPoint/{id}", true, call -> {
            fillPoint(point(call), call);
            return new StubServer.Envelope(StubServer.envelope(true, "保存成功", null, null));
        });

        StubServer.route("DELETE", "everythingservice/thingPoint/{id}", true, call -> {
            points.remove(point(call).get("id").getAsLong());
            return new StubServer.Envelope(StubServer.envelope(true, "删除成功", null, null));
        });

        // The logs of an important thing: on its things (type 1) or by its publishers (type 2).
        StubServer.route("GET", "everythingservice/thingPoint/blog/{pid}", true, call -> {
            JsonObject p = points.get(number(call.pathParam("pid")));
            if (p == null) {
                throw new StubServer.Fail("重要事项不存在");
            }
            Set<String> targets = new LinkedHashSet<>();
            for (JsonElement r : p.getAsJsonArray("relateList")) {
                targets.add(Store.text(r.getAsJsonObject(), "targetCode"));
            }
            boolean byThing = p.get("type").getAsInt() == 1;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : LogEndpoints.blogs.values()) {
                if (b.get("status").getAsInt() != 2) {
                    continue;
                }
                String key = byThing ? (b.has("thingId") ? b.get("thingId").getAsString() : null) : Store.text(b, "authorUserCode");
                if (key != null && targets.contains(key)) {
                    found.add(0, dynamic(b, call.asker()));
                }
            }
            return page(call, found);
        });

        // Following a person: data.type "follow"; the follow shows in the people's followers.
        StubServer.route("POST", "everythingservice/follow/{userCode}", true, call -> {
            String target = call.pathParam("userCode");
            if (StubServer.store().job(target) == null) {
                throw new StubServer.Fail("人员不存在");
            }
            JsonArray followers = followersOf(target);
            boolean known = false;
            for (JsonElement f : followers) {
                known |= f.getAsString().equals(call.asker());
            }
            if (!known) {
                followers.add(call.asker());
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", "follow");
            return data;
        });

        // The people the asker follows, one follow record each.
        StubServer.route("GET", "everythingservice/myLog/followUser", true, call -> {
            JsonArray list = new JsonArray();
            JsonObject all = StubServer.store().seed.getAsJsonObject("workLogFollowers");
            for (Map.Entry<String, JsonElement> e : (all == null ? new JsonObject() : all).entrySet()) {
                if (e.getValue().getAsJsonArray().contains(new JsonPrimitive(call.asker()))) {
                    JsonObject f = LogEndpoints.person(e.getKey(), "targetUser");
                    f.addProperty("id", list.size() + 1);
                    f.addProperty("userCode", call.asker());
                    list.add(f);
                }
            }
            return list;
        });

        StubServer.route("DELETE", "everythingservice/follow/{userCode}", true, call -> {
            if (!followersOf(call.pathParam("userCode")).remove(new JsonPrimitive(call.asker()))) {
                throw new StubServer.Fail("未关注该成员");
            }
            return null;
        });
    }

    private static JsonArray followersOf(String target) {
        JsonObject seed = StubServer.store().seed;
        if (!seed.has("workLogFollowers")) {
            seed.add("workLogFollowers", new JsonObject());
        }
        JsonObject all = seed.getAsJsonObject("workLogFollowers");
        if (!all.has(target)) {
            all.add(target, new JsonArray());
        }
        return all.getAsJsonArray(target);
    }

    private static JsonArray categories() {
        JsonArray c = StubServer.store().seed.getAsJsonArray("thingCategories");
        return c == null ? new JsonArray() : c;
    }

    private static String categoryName(long id) {
        for (JsonElement e : categories()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return Store.text(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static JsonObject thing(Call call, String param) {
        JsonObject t = things.get(number(call.pathParam(param)));
        if (t == null) {
            throw new StubServer.Fail("事项不存在");
        }
        return t;
    }

    private static JsonObject point(Call call) {
        JsonObject p = points.get(number(call.pathParam("id")));
        if (p == null || !call.asker().equals(Store.text(p, "userCode"))) {
            throw new StubServer.Fail("重要事项不存在");
        }
        return p;
    }

    private static String targetName(JsonObject p, String code) {
        if (p.get("type").getAsInt() == 1) {
            JsonObject t = things.get(number(code));
            return t == null ? "" : Store.text(t, "title");
        }
        return Store.text(LogEndpoints.person(code, "user"), "userName");
    }

    private static void fillPoint(JsonObject p, Call call) {
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.Fail("请输入名称");
        }
        p.addProperty("name", name);
        p.addProperty("type", number(call.str("type")) == 2 ? 2 : 1);
        JsonArray relates = new JsonArray();
        JsonArray sent = call.array("relateList");
        if (sent != null) {
            for (JsonElement r : sent) {
                JsonObject o = new JsonObject();
                o.addProperty("targetCode", Store.text(r.getAsJsonObject(), "targetCode"));
                relates.add(o);
            }
        }
        p.add("relateList", relates);
    }

    /** Copies what the app sends on create/edit into the stored thing. */
    private static void fill(JsonObject t, Call call) {
        String title = call.str("title");
        if (title == null || title.trim().isEmpty()) {
            throw new StubServer.Fail("请输入事项标题");
        }
        t.addProperty("title", title);
        t.addProperty("hasMemberVisible", call.str("hasMemberVisible") == null || Boolean.parseBoolean(call.str("hasMemberVisible")));
        for (String k : new String[]{"imgUrl", "remark", "companyCode", "companyName", "orgCode", "orgName"}) {
            t.addProperty(k, call.str(k) == null ? "" : call.str(k));
        }
        t.addProperty("thingCategoryId", number(call.str("thingCategoryId")));
        for (String k : new String[]{"memberList", "managerList", "formList", "permissionList", "viewList"}) {
            t.add(k, call.array(k) == null ? new JsonArray() : call.array(k).deepCopy());
        }
        t.addProperty("updateDateTime", System.currentTimeMillis());
    }

    private static boolean inList(JsonObject t, String list, String me) {
        if (!t.has(list)) {
            return false;
        }
        for (JsonElement e : t.getAsJsonArray(list)) {
            if (me.equals(Store.text(e.getAsJsonObject(), "userCode"))) {
                return true;
            }
        }
        return false;
    }

    /** 1 followed, 2 published in, 3 taking part, 4 responsible, 5 created. */
    private static boolean has(JsonObject t, String me, int kind) {
        long id = t.get("id").getAsLong();
        switch (kind) {
            case 1:
                return thingFollowers.containsKey(id) && thingFollowers.get(id).contains(me);
            case 2:
                for (JsonObject b : LogEndpoints.blogs.values()) {
                    if (b.has("thingId") && b.get("thingId").getAsLong() == id && me.equals(Store.text(b, "authorUserCode"))) {
                        return true;
                    }
                }
                return false;
            case 3:
                return inList(t, "memberList", me);
            case 4:
                return inList(t, "managerList", me);
            case 5:
                return me.equals(Store.text(t, "buildUserCode"));
            default:
                return false;
        }
    }

    private static boolean involved(JsonObject t, String me) {
        for (int kind = 1; kind <= 5; kind++) {
            if (has(t, me, kind)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> dynamicsOf(long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : LogEndpoints.blogs.values()) {
            if (b.has("thingId") && b.get("thingId").getAsLong() == id && b.get("status").getAsInt() == 2) {
                list.add(b);
            }
        }
        return list;
    }

    /** One row of the things list (ShishiItemBean). */
    private static JsonObject item(JsonObject t, String me) {
        long id = t.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : new String[]{"title", "remark", "imgUrl", "companyCode", "companyName", "orgCode", "orgName"}) {
            o.addProperty(k, Store.text(t, k) == null ? "" : Store.text(t, k));
        }
        o.addProperty("categoryCode", String.valueOf(t.get("thingCategoryId").getAsLong()));
        o.addProperty("categoryName", categoryName(t.get("thingCategoryId").getAsLong()));
        o.addProperty("hasMemberVisible", t.get("hasMemberVisible").getAsBoolean());
        o.addProperty("status", t.get("status").getAsInt());
        List<JsonObject> dynamics = dynamicsOf(id);
        o.addProperty("blogCount", dynamics.size());
        o.addProperty("unreadCount", 0);
        o.addProperty("hasFollow", has(t, me, 1));
        o.addProperty("hasLog", has(t, me, 2));
        o.addProperty("isRead", true);
        o.addProperty("createDateTime", t.get("createDateTime").getAsLong());
        o.addProperty("updateDateTime", t.get("updateDateTime").getAsLong());
        JsonArray tags = new JsonArray();
        String[] names = {"", "关注", "发布", "参与", "负责", "创建"};
        for (int kind = 1; kind <= 5; kind++) {
            if (has(t, me, kind)) {
                tags.add(names[kind]);
            }
        }
        o.add("tags", tags);
        if (!dynamics.isEmpty()) {
            o.add("newBlog", dynamic(dynamics.get(dynamics.size() - 1), me));
        }
        return o;
    }

    /** A log on a thing with the thing's id and title. */
    private static JsonObject dynamic(JsonObject b, String me) {
        JsonObject d = LogEndpoints.detail(b, me);
        JsonObject t = b.has("thingId") ? things.get(b.get("thingId").getAsLong()) : null;
        d.addProperty("thingTitle", t == null ? "" : Store.text(t, "title"));
        return d;
    }

    /** The whole thing as the detail and dynamics screens read it. */
    private static JsonObject detail(JsonObject t, String me) {
        JsonObject d = LogEndpoints.person(Store.text(t, "buildUserCode"), "buildUser");
        d.addProperty("id", t.get("id").getAsLong());
        for (String k : new String[]{"title", "remark", "companyCode", "companyName", "orgCode", "orgName"}) {
            d.addProperty(k, Store.text(t, k) == null ? "" : Store.text(t, k));
        }
        d.addProperty("img", Store.text(t, "imgUrl") == null ? "" : Store.text(t, "imgUrl"));
        d.addProperty("thingCategoryId", t.get("thingCategoryId").getAsLong());
        d.addProperty("thingCategoryName", categoryName(t.get("thingCategoryId").getAsLong()));
        d.addProperty("hasMemberVisible", t.get("hasMemberVisible").getAsBoolean());
        d.addProperty("hasFollow", has(t, me, 1));
        d.addProperty("hasLog", has(t, me, 2));
        long id = t.get("id").getAsLong();
        for (String k : new String[]{"memberList", "managerList", "permissionList"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : t.getAsJsonArray(k)) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject o = LogEndpoints.person(Store.text(sent, "userCode"), "user");
                o.addProperty("thingId", id);
                o.addProperty("hasManager", "managerList".equals(k));
                for (String flag : new String[]{"hasComment", "hasLike", "hasScore"}) {
                    o.addProperty(flag, !sent.has(flag) || sent.get(flag).getAsBoolean());
                }
                list.add(o);
            }
            d.add(k, list);
        }
        JsonArray forms = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("formList")) {
            String formId = Store.text(e.getAsJsonObject(), "formId");
            JsonObject o = new JsonObject();
            o.addProperty("formId", formId);
            o.addProperty("formName", formName(formId));
            o.addProperty("thingId", id);
            forms.add(o);
        }
        d.add("formList", forms);
        d.add("viewList", t.getAsJsonArray("viewList"));
        return d;
    }

    private static String formName(String id) {
        JsonArray forms = StubServer.store().seed.getAsJsonArray("workForms");
        if (forms != null) {
            for (JsonElement e : forms) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return Store.text(e.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static Object page(Call call, List<JsonObject> found) {
        if (call.str("pageIndex") == null) {
            return Store.array(found);
        }
        int pageIndex = (int) Math.max(1, number(call.str("pageIndex")));
        int pageSize = number(call.str("pageSize")) <= 0 ? 20 : (int) number(call.str("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", found.size());
        page.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        page.add("list", list);
        return page;
    }

    /** A day as yyyyMMdd (as logs keep it), from yyyyMMdd, yyyy-MM-dd or a longer date-time. */
    private static String day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() >= 8) {
            return digits.substring(0, 8);
        }
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(text));
        } catch (ParseException e) {
            return null;
        }
    }

    private static long number(String text) {
        try {
            return text == null ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
