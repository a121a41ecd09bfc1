// Part of the backend stand-in (see StubServer): what the main screen's four tabs call — the
// workbench (menu permissions, quick entries, to-do counts, single sign-on links, tokens), the
// latest message per category, the organisation tree and its employees, a team's members,
// frequent contacts, the order-taking switch, and the app version check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

class HubEndpoints {

    /** Quick entries (menu codes) each user chose; seeded from "quickMenus". */
    private static final Map<String, List<String>> quick = new HashMap<>();
    /** Frequent contacts (user codes) of each user; seeded from "regularUse". */
    private static final Map<String, List<String>> regular = new HashMap<>();
    /** Users who stopped taking work orders. */
    private static final Set<String> stopped = new HashSet<>();

    static void register() {
        quick.clear();
        regular.clear();
        stopped.clear();
        JsonObject seed = StubServer.store().seed;
        copyLists(seed.getAsJsonObject("quickMenus"), quick);
        copyLists(seed.getAsJsonObject("regularUse"), regular);

        // data = the menu tree, keeping only the entries whose androidCode the job may use and
        // the groups that still hold one, then the pages of those groups (see pages), then the
        // button permissions granted to the job ("buttonGrants"), which switch features on in the
        // screens.
        StubServer.route("POST", "permission/permissionTreeByUserCodeV2", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject seed = StubServer.store().seed;
                String user = user(call);
                JsonArray tree = filter(seed.getAsJsonArray("menus"), allowedCodes(user), 1);
                tree.addAll(pages(tree));
                Set<String> granted = new HashSet<>();
                JsonObject grants = seed.getAsJsonObject("buttonGrants");
                if (grants != null && grants.has(user)) {
                    for (JsonElement e : grants.getAsJsonArray(user)) {
                        granted.add(e.getAsString());
                    }
                }
                if (seed.has("buttonPermissions")) {
                    tree.addAll(filter(seed.getAsJsonArray("buttonPermissions"), granted, 1));
                }
                return tree;
            }
        });

        // data = {quick: [{code, sequence}]}: the user's quick entries that are still permitted.
        StubServer.route("POST", "userMenu/getMenusByUserCode", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String user = user(call);
                Set<String> allowed = allowedCodes(user);
                Map<String, JsonObject> byCode = new HashMap<>();
                index(StubServer.store().seed.getAsJsonArray("menus"), byCode);
                JsonArray list = new JsonArray();
                List<String> codes = quick.get(user);
                if (codes != null) {
                    for (String code : codes) {
                        JsonObject menu = byCode.get(code);
                        if (menu != null && allowed.contains(Store.text(menu, "androidCode"))) {
                            JsonObject item = new JsonObject();
                            item.addProperty("code", code);
                            item.addProperty("sequence", list.size() + 1);
                            list.add(item);
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("quick", list);
                return data;
            }
        });

        // Replaces the user's quick entries with menus[].menuCode in sequence order.
        StubServer.route("POST", "userMenu/saveUserMenus", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonArray menus = call.array("menus");
                List<JsonObject> items = new ArrayList<>();
                if (menus != null) {
                    for (JsonElement e : menus) {
                        items.add(e.getAsJsonObject());
                    }
                }
                items.sort((a, b) -> Integer.compare(intOf(a, "sequence"), intOf(b, "sequence")));
                List<String> codes = new ArrayList<>();
                for (JsonObject o : items) {
                    codes.add(Store.text(o, "menuCode"));
                }
                quick.put(user(call), codes);
                return null;
            }
        });

        // data = {androidCode: count} for each asked code that has open to-dos ("todoCounts").
        StubServer.route("POST", "toDoConfig/getByCodes/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject counts = StubServer.store().seed.getAsJsonObject("todoCounts");
                JsonObject mine = counts == null ? null : counts.getAsJsonObject(user(call));
                JsonObject data = new JsonObject();
                String codes = call.str("codes");
                if (mine != null && codes != null) {
                    for (String code : codes.split(",")) {
                        if (mine.has(code)) {
                            data.addProperty(code, mine.get(code).getAsInt());
                        }
                    }
                }
                return data;
            }
        });

        // data = {url}: a one-time signed-in link into the named outside system.
        StubServer.route("POST", "sso/{system}", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject data = new JsonObject();
                data.addProperty("url", StubServer.baseUrl() + "/sso-pages/" + call.pathParam("system")
                        + "?ticket=" + ticket() + "&userCode=" + call.asker());
                return data;
            }
        });

        // data = a token for the web pages opened from the workbench.
        StubServer.route("POST", "user/switchToken", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                return call.token;
            }
        });

        // data = per message category: {titleCode, titleName, icon, unreadCount, message{latest}}.
        StubServer.route("GET", "appMessage/groupingQueryLatestNews", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonObject m : StubServer.store().messagesOf(user(call))) {
                    String titleCode = Store.text(m, "titleCode");
                    JsonObject g = groups.get(titleCode);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("titleCode", titleCode);
                        g.addProperty("titleName", Store.text(m, "titleName"));
                        g.addProperty("icon", "");
                        g.addProperty("unreadCount", 0);
                        groups.put(titleCode, g);
                    }
                    if (!m.get("read").getAsBoolean()) {
                        g.addProperty("unreadCount", g.get("unreadCount").getAsInt() + 1);
                    }
                    JsonObject latest = g.getAsJsonObject("message");
                    String date = Store.text(m, "dateCreated");
                    if (latest == null || date.compareTo(Store.text(latest, "localDate")) > 0) {
                        JsonObject msg = new JsonObject();
                        msg.addProperty("code", Store.text(m, "code"));
                        msg.addProperty("title", Store.text(m, "title"));
                        msg.addProperty("content", Store.text(m, "content"));
                        msg.addProperty("dateCreated", iso(date));
                        msg.addProperty("localDate", date);
                        g.add("message", msg);
                    }
                }
                JsonArray data = new JsonArray();
                for (JsonObject g : groups.values()) {
                    g.getAsJsonObject("message").remove("localDate");
                    data.add(g);
                }
                return data;
            }
        });

        // data = the organisation tree: [{code, label, parentCode, orgType, iconUrl, leaf, children}].
        StubServer.route("GET", "organization/tree", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                return children("0");
            }
        });

        // data = the employees of one organisation (query orgCode).
        StubServer.route("GET", "employee", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String orgCode = call.str("orgCode");
                String keyword = call.str("keyword");
                List<String> codes = new ArrayList<>();
                if (orgCode == null && keyword != null) {
                    // Without orgCode: everyone whose name holds the keyword (the people search).
                    for (Store.Person p : StubServer.store().peopleByMobile.values()) {
                        if (Store.text(p.json, "name").contains(keyword)) {
                            codes.addAll(p.jobs.keySet());
                        }
                    }
                } else {
                    codes = jobsIn(Arrays.asList(orgCode));
                }
                JsonArray data = new JsonArray();
                for (String code : codes) {
                    Store.Person p = StubServer.store().personByJob.get(code);
                    JsonObject job = p.jobs.get(code);
                    JsonObject e = new JsonObject();
                    e.addProperty("code", code);
                    e.addProperty("userCode", code);
                    e.addProperty("userName", Store.text(p.json, "name"));
                    e.addProperty("fullName", Store.text(p.json, "name"));
                    e.addProperty("positionStatus", Store.text(job, "position"));
                    e.addProperty("userIconUrl", Store.text(p.json, "iconUrl"));
                    e.addProperty("orgCode", Store.text(job, "orgCode"));
                    e.addProperty("isSeleted", false);
                    data.add(e);
                }
                return data;
            }
        });

        // data = one employee's card: name, position, contacts, work number and superior (the
        // first person of the nearest organisation above).
        StubServer.route("GET", "authorityservice/employee/{userCode}", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String code = call.pathParam("userCode");
                Store.Person p = StubServer.store().personByJob.get(code);
                if (p == null) {
                    throw new StubServer.Fail("人员不存在");
                }
                JsonObject job = p.jobs.get(code);
                JsonObject e = new JsonObject();
                e.addProperty("userCode", code);
                e.addProperty("fullName", Store.text(p.json, "name"));
                e.addProperty("userIconUrl", Store.text(p.json, "iconUrl"));
                e.addProperty("positionStatus", Store.text(job, "position"));
                e.addProperty("mail", Store.text(p.json, "mail"));
                e.addProperty("mobile", p.mobile);
                e.addProperty("workNumber", Store.text(job, "employeeCode"));
                e.addProperty("orgCode", Store.text(job, "orgCode"));
                JsonObject org = StubServer.store().org(Store.text(job, "orgCode"));
                while (org != null && !e.has("superiorEmployeeCode")) {
                    org = StubServer.store().org(Store.text(org, "parentCode"));
                    List<String> above = org == null ? new ArrayList<String>() : jobsIn(Arrays.asList(Store.text(org, "code")));
                    if (!above.isEmpty()) {
                        e.addProperty("superiorEmployeeCode", above.get(0));
                        e.addProperty("superiorEmployeeName", Store.text(StubServer.store().personByJob.get(above.get(0)).json, "name"));
                    }
                }
                return e;
            }
        });

        // data = the members of the given organisations (orgCodes: one code, a comma list or an
        // array), optionally only those whose name contains "name".
        StubServer.route("POST", "organization/findUserListByOrgCodes/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                List<String> orgs = new ArrayList<>();
                JsonArray arr = call.array("orgCodes");
                if (arr != null) {
                    for (JsonElement e : arr) {
                        orgs.add(e.getAsString());
                    }
                } else if (call.str("orgCodes") != null) {
                    orgs.addAll(Arrays.asList(call.str("orgCodes").split(",")));
                }
                String name = call.str("name");
                JsonArray data = new JsonArray();
                for (String code : jobsIn(orgs)) {
                    JsonObject member = member(code);
                    if (name == null || name.isEmpty() || Store.text(member, "fullName").contains(name)) {
                        data.add(member);
                    }
                }
                return data;
            }
        });

        // data = the asker's frequent contacts.
        StubServer.route("POST", "regularUse/listByUserCode/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonArray data = new JsonArray();
                List<String> codes = regular.get(user(call));
                if (codes != null) {
                    for (String code : codes) {
                        if (StubServer.store().job(code) != null) {
                            data.add(member(code));
                        }
                    }
                }
                return data;
            }
        });

        StubServer.route("POST", "regularUse/save/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String other = call.str("regularUserCode");
                if (StubServer.store().job(other) == null) {
                    throw new StubServer.Fail("没有查询到信息");
                }
                List<String> codes = regular.computeIfAbsent(user(call), k -> new ArrayList<>());
                if (!codes.contains(other)) {
                    codes.add(other);
                }
                return null;
            }
        });

        StubServer.route("POST", "regularUse/delete/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                List<String> codes = regular.get(user(call));
                if (codes != null) {
                    codes.remove(call.str("regularUserCode"));
                }
                return null;
            }
        });

        // data = true while the user has stopped taking work orders.
        StubServer.route("POST", "stopUserTime/getUserIsStop", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                return stopped.contains(user(call));
            }
        });

        StubServer.route("POST", "stopUserTime/updateUserStop", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String isStop = call.str("isStop");
                if ("true".equals(isStop)) {
                    stopped.add(user(call));
                    return "已停止接单";
                }
                stopped.remove(user(call));
                return "已开始接单";
            }
        });

        // data = the latest release ("appVersion"), which the app compares with its own.
        StubServer.route("POST", "appManager/appVersionInfo/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject v = StubServer.store().seed.getAsJsonObject("appVersion");
                if (v == null) {
                    throw new StubServer.Fail("暂无版本信息");
                }
                JsonObject data = v.deepCopy();
                data.addProperty("isNewest", data.get("batchNum").getAsString().equals(call.str("batchNum")));
                return data;
            }
        });
    }

    private static void copyLists(JsonObject from, Map<String, List<String>> to) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            List<String> list = new ArrayList<>();
            for (JsonElement code : e.getValue().getAsJsonArray()) {
                list.add(code.getAsString());
            }
            to.put(e.getKey(), list);
        }
    }

    /** The user a call is about: its userCode param, else whoever asks. */
    /** The frequent contacts of a user (a colleague's card shows whether it is one). */
    static List<String> regulars(String user) {
        List<String> codes = regular.get(user);
        return codes == null ? new ArrayList<String>() : codes;
    }

    private static String user(Call call) {
        String code = call.str("userCode");
        return code == null || code.isEmpty() ? call.asker() : code;
    }

    private static Set<String> allowedCodes(String user) {
        Set<String> allowed = new HashSet<>();
        JsonObject job = StubServer.store().job(user);
        if (job != null && job.has("menus")) {
            for (JsonElement e : job.getAsJsonArray("menus")) {
                allowed.add(e.getAsString());
            }
        }
        return allowed;
    }

    /**
     * Copies the permitted part of a menu level. Numbers are sent as numbers (the app's type is an
     * int: 1 for a menu, 2 for a button); a group without its own androidCode or pageName answers
     * with its code and label.
     */
    private static JsonArray filter(JsonArray level, Set<String> allowed, int depth) {
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject src = e.getAsJsonObject();
            JsonObject node = new JsonObject();
            for (Map.Entry<String, JsonElement> f : src.entrySet()) {
                if (!"children".equals(f.getKey()) && !"type".equals(f.getKey())) {
                    node.add(f.getKey(), f.getValue());
                }
            }
            String type = Store.text(src, "type");
            node.addProperty("type", type != null && type.matches("\\d+") ? Integer.parseInt(type) : "button".equals(type) ? 2 : 1);
            node.addProperty("level", depth);
            node.addProperty("sequence", intOf(src, "sequence"));
            node.addProperty("num", 0);
            if (!node.has("pageName")) {
                node.addProperty("pageName", Store.text(src, "label"));
            }
            if (!node.has("picUrl")) {
                node.addProperty("picUrl", "");
            }
            if (src.has("children")) {
                if (!node.has("androidCode")) {
                    node.addProperty("androidCode", Store.text(src, "code"));
                }
                JsonArray kids = filter(src.getAsJsonArray("children"), allowed, depth + 1);
                if (kids.size() == 0) {
                    continue;
                }
                node.add("children", kids);
            } else if (!allowed.contains(Store.text(src, "androidCode"))) {
                continue;
            }
            out.add(node);
        }
        return out;
    }

    /**
     * The page behind each group tile of the workbench. The quick-entry picker reads a group's
     * applications under the group's code; the group's page (MyApplyActivity) reads sections under
     * the group's androidCode and each section's tiles under the section's code. So each group
     * gets, under its androidCode, one section per "section" its applications name, holding a
     * copy of each of them under a code of its own.
     */
    private static JsonArray pages(JsonArray tree) {
        JsonArray out = new JsonArray();
        for (JsonElement root : tree) {
            for (JsonElement g : root.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject group = g.getAsJsonObject();
                if (!group.has("children")) {
                    continue; // a sign-on entry beside the groups has no page
                }
                String page = Store.text(group, "androidCode");
                Map<String, JsonObject> sections = new LinkedHashMap<>();
                for (JsonElement a : group.getAsJsonArray("children")) {
                    JsonObject app = a.getAsJsonObject();
                    String name = Store.text(app, "section");
                    JsonObject section = sections.get(name);
                    if (section == null) {
                        section = new JsonObject();
                        section.addProperty("code", page + "_" + (sections.size() + 1));
                        section.addProperty("parentCode", page);
                        section.addProperty("label", name);
                        section.addProperty("pageName", name);
                        section.addProperty("type", 1);
                        section.addProperty("level", 3);
                        section.addProperty("sequence", sections.size() + 1);
                        section.add("children", new JsonArray());
                        sections.put(name, section);
                    }
                    JsonObject tile = app.deepCopy();
                    tile.addProperty("code", Store.text(section, "code") + "_" + Store.text(app, "code"));
                    tile.addProperty("parentCode", Store.text(section, "code"));
                    tile.addProperty("level", 4);
                    section.getAsJsonArray("children").add(tile);
                }
                for (JsonObject section : sections.values()) {
                    out.add(section);
                }
            }
        }
        return out;
    }

    private static void index(JsonArray level, Map<String, JsonObject> byCode) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            byCode.put(Store.text(o, "code"), o);
            if (o.has("children")) {
                index(o.getAsJsonArray("children"), byCode);
            }
        }
    }

    private static JsonArray children(String parentCode) {
        JsonArray out = new JsonArray();
        for (JsonObject org : StubServer.store().organizations.values()) {
            if (parentCode.equals(Store.text(org, "parentCode"))) {
                JsonObject node = new JsonObject();
                node.addProperty("code", Store.text(org, "code"));
                node.addProperty("label", Store.text(org, "label"));
                node.addProperty("parentCode", parentCode);
                node.addProperty("orgType", Store.text(org, "orgType"));
                node.addProperty("iconUrl", "");
                JsonArray kids = children(Store.text(org, "code"));
                node.addProperty("leaf", kids.size() == 0 ? "true" : "false");
                node.add("children", kids);
                out.add(node);
            }
        }
        return out;
    }

    /** The job codes working directly in the given organisations, in seed order. */
    private static List<String> jobsIn(List<String> orgCodes) {
        List<String> out = new ArrayList<>();
        for (Store.Person p : StubServer.store().peopleByMobile.values()) {
            for (JsonObject job : p.jobs.values()) {
                if (orgCodes.contains(Store.text(job, "orgCode"))) {
                    out.add(Store.text(job, "code"));
                }
            }
        }
        return out;
    }

    private static JsonObject member(String code) {
        JsonObject info = AccountEndpoints.userInfo(code);
        JsonObject m = new JsonObject();
        for (String key : new String[]{"code", "iconUrl", "fullName", "userType", "superiorCompanyName", "orgName", "orgCode", "mobile"}) {
            m.add(key, info.get(key));
        }
        return m;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String ticket() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A seed time ("yyyy-MM-dd HH:mm:ss", China time) as the ISO UTC text the message list reads. */
    private static String iso(String local) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            in.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(in.parse(local));
        } catch (ParseException e) {
            return local;
        }
    }
}
