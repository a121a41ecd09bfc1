// Part of the backend stand-in (see StubServer): the address book (people of an organisation,
// search, a colleague's card, frequent contacts), the messages of a category and their read
// states, follow requests, and the workbench's menu tree, quick entries and to-do counts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BookEndpoints {

    private static List<JsonObject> followApplies;

    static void register() {
        JsonObject seed = StubServer.store().seed;
        followApplies = new ArrayList<>();
        if (seed.has("followApplies")) {
            for (JsonElement e : seed.getAsJsonArray("followApplies")) {
                followApplies.add(e.getAsJsonObject().deepCopy());
            }
        }

        // ---- address book ----

        // data = {list: people whose name or organisation contains orgUserLike}
        StubServer.route("POST", "user/userList/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String like = call.str("orgUserLike");
                JsonArray list = new JsonArray();
                if (like != null && !like.trim().isEmpty()) {
                    like = like.trim();
                    for (JsonObject person : people()) {
                        if (Store.text(person, "fullName").contains(like) || Store.text(person, "orgName").contains(like)) {
                            list.add(person);
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", list.size());
                return data;
            }
        });

        // A colleague's card, seen by the asker (regularUse 1 when among the asker's frequent contacts).
        StubServer.route("POST", "chat/queryMemberInfo/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Store store = StubServer.store();
                String code = call.str("userCode");
                Store.Person person = code == null ? null : store.personByJob.get(code);
                if (person == null) {
                    throw new StubServer.Fail("没有查询到信息");
                }
                JsonObject job = person.jobs.get(code);
                String userType = Store.text(job, "userType");
                JsonObject stats = seedObject("memberStats", code);
                JsonObject d = new JsonObject();
                d.addProperty("code", code);
                d.addProperty("mobile", person.mobile);
                d.addProperty("iconUrl", Store.text(person.json, "iconUrl"));
                d.addProperty("name", Store.text(person.json, "name"));
                d.addProperty("userType", userType);
                d.addProperty("userTypeValue", store.dictName(userType));
                d.addProperty("scoreRank", stats == null ? "0" : Store.text(stats, "scoreRank"));
                d.addProperty("projectNumber", stats == null ? "0" : Store.text(stats, "projectNumber"));
                String since = Store.text(job, "dateCreated");
                d.addProperty("workingFrom", since == null ? "" : since.substring(0, Math.min(10, since.length())));
                // the profile keeps the introduction as description (user/updateUserInfo)
                d.addProperty("introduction", Store.text(person.json, "description"));
                d.addProperty("regularUse", HubEndpoints.regulars(call.asker()).contains(code) ? 1 : 0);
                return d;
            }
        });

        // ---- messages of one category ----

        // data = {list: the asker's messages of titleCode, newest first, page pageNo of pageSize}
        StubServer.route("GET", "appMessage/groupingMessageList", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String titleCode = call.str("titleCode");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject m : StubServer.store().messagesOf(call.asker())) {
                    if (titleCode == null || titleCode.equals(Store.text(m, "titleCode"))) {
                        mine.add(m);
                    }
                }
                Collections.sort(mine, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Store.text(b, "dateCreated").compareTo(Store.text(a, "dateCreated"));
                    }
                });
                int pageNo = Math.max(1, integer(call.str("pageNo"), 1));
                int pageSize = Math.max(1, integer(call.str("pageSize"), 20));
                JsonArray list = new JsonArray();
                for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
                    JsonObject m = mine.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("code", Store.text(m, "code"));
                    item.addProperty("title", Store.text(m, "title"));
                    item.addProperty("content", Store.text(m, "content"));
                    item.addProperty("dateCreated", Store.text(m, "dateCreated"));
                    item.addProperty("isRead", m.get("read").getAsBoolean());
                    item.addProperty("linkType", Store.text(m, "linkType"));
                    item.addProperty("extendParam", Store.text(m, "extendParam") == null ? "" : Store.text(m, "extendParam"));
                    item.addProperty("titleType", titleCode);
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", mine.size());
                return data;
            }
        });

        StubServer.route("PUT", "appMessage/read", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String code = call.str("code");
                for (JsonObject m : StubServer.store().messagesOf(call.asker())) {
                    if (Store.text(m, "code").equals(code)) {
                        m.addProperty("read", true);
                        return null;
                    }
                }
                throw new StubServer.Fail("消息不存在");
            }
        });

        // Marks every message of titleCode read; data = how many changed.
        StubServer.route("PUT", "appMessage/batchRead", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String titleCode = call.str("titleCode");
                int changed = 0;
                for (JsonObject m : StubServer.store().messagesOf(call.asker())) {
                    if ((titleCode == null || titleCode.equals(Store.text(m, "titleCode"))) && !m.get("read").getAsBoolean()) {
                        m.addProperty("read", true);
                        changed++;
                    }
                }
                return changed;
            }
        });

        // ---- follow requests (someone asks to follow the asker's logs) ----

        StubServer.route("GET", "everythingservice/blogFollowApply/{id}", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                return followApply(call);
            }
        });

        // status 2 = agreed, 3 = refused; only a pending (1) request addressed to the asker changes.
        StubServer.route("PUT", "everythingservice/blogFollowApply/status/{id}", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject apply = followApply(call);
                int status = integer(call.str("status"), 0);
                if (status != 2 && status != 3) {
                    throw new StubServer.Fail("状态不正确");
                }
                if (apply.get("status").getAsInt() != 1) {
                    throw new StubServer.Fail("该申请已处理");
                }
                apply.addProperty("status", status);
                return null;
            }
        });

        // ---- workbench ----

    }

    // ------------------------------------------------------------------------------------------

    /** One row per job: the fields the address-book lists read. */
    static List<JsonObject> people() {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Person p : StubServer.store().peopleByMobile.values()) {
            for (String code : p.jobs.keySet()) {
                out.add(person(code));
            }
        }
        return out;
    }

    static JsonObject person(String jobCode) {
        Store store = StubServer.store();
        Store.Person p = store.personByJob.get(jobCode);
        if (p == null) {
            return null;
        }
        JsonObject job = p.jobs.get(jobCode);
        String orgCode = Store.text(job, "orgCode");
        JsonObject company = store.companyOf(orgCode);
        JsonObject o = new JsonObject();
        o.addProperty("code", jobCode);
        o.addProperty("fullName", Store.text(p.json, "name"));
        o.addProperty("iconUrl", Store.text(p.json, "iconUrl"));
        o.addProperty("mobile", p.mobile);
        o.addProperty("userType", Store.text(job, "userType"));
        o.addProperty("orgCode", orgCode);
        o.addProperty("orgName", Store.text(store.org(orgCode), "label"));
        o.addProperty("superiorCompanyCode", Store.text(company, "code"));
        o.addProperty("superiorCompanyName", Store.text(company, "label"));
        return o;
    }

    /** Whether the organisation is one of orgs or lies under one of them. */
    private static boolean under(String orgCode, Set<String> orgs) {
        JsonObject org = StubServer.store().org(orgCode);
        while (org != null) {
            if (orgs.contains(Store.text(org, "code"))) {
                return true;
            }
            org = StubServer.store().org(Store.text(org, "parentCode"));
        }
        return false;
    }

    private static JsonObject followApply(Call call) {
        String id = call.pathParam("id");
        for (JsonObject apply : followApplies) {
            if (apply.get("id").getAsString().equals(id) && Store.text(apply, "targetUserCode").equals(call.asker())) {
                return apply;
            }
        }
        throw new StubServer.Fail("申请不存在");
    }

    /** A copy of the node with only allowed leaves (numbers set, never null); null when nothing is left. */
    private static JsonObject allowedTree(JsonObject node, Set<String> allowed, int level) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : node.entrySet()) {
            if (!"children".equals(e.getKey())) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        copy.addProperty("level", level);
        copy.addProperty("type", 0);
        copy.addProperty("id", Math.abs(Store.text(node, "code").hashCode() % 100000));
        copy.addProperty("applicationType", "applicationType_dyhz");
        if (!copy.has("pageName")) {
            copy.addProperty("pageName", Store.text(node, "label"));
        }
        if (!copy.has("sequence")) {
            copy.addProperty("sequence", 0);
        }
        JsonArray children = node.getAsJsonArray("children");
        if (children == null) {
            return allowed.contains(Store.text(node, "androidCode")) ? copy : null;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement c : children) {
            JsonObject child = allowedTree(c.getAsJsonObject(), allowed, level + 1);
            if (child != null) {
                kept.add(child);
            }
        }
        if (kept.size() == 0) {
            return null;
        }
        copy.add("children", kept);
        return copy;
    }

    private static JsonObject seedObject(String key, String code) {
        JsonObject seed = StubServer.store().seed;
        if (!seed.has(key) || !seed.getAsJsonObject(key).has(code)) {
            return null;
        }
        return seed.getAsJsonObject(key).getAsJsonObject(code);
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static int integer(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
