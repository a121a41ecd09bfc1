// Part of the backend stand-in (see StubServer): victory reports (newsvictory) — the pushed
// message list, one report's details, and likes (recorded once per user, counted per report; a
// like also sends the report's owner a message that points back at the report).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class VictoryEndpoints {

    /** Like messages sent so far, newest last: {toUser, id, title, alert, date_created, extras}. */
    private static final List<JsonObject> likeMessages = new ArrayList<>();

    static void register() {
        likeMessages.clear();

        // data = {pageNo, pageSize, totalPages, totalCount, list}: the like messages for the asker
        // (newest first), then every report as pushed to all (newest first); pageNo from 1.
        StubServer.route("POST", "jpush/list/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String asker = call.asker();
                List<JsonObject> all = new ArrayList<>();
                for (int i = likeMessages.size() - 1; i >= 0; i--) {
                    JsonObject m = likeMessages.get(i);
                    if (m.get("toUser").getAsString().equals(asker)) {
                        JsonObject item = m.deepCopy();
                        item.remove("toUser");
                        all.add(item);
                    }
                }
                List<JsonObject> reports = new ArrayList<>();
                for (JsonElement e : reports()) {
                    reports.add(e.getAsJsonObject());
                }
                reports.sort((a, b) -> Store.text(b, "create_date").compareTo(Store.text(a, "create_date")));
                for (JsonObject r : reports) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", "JP" + Store.text(r, "code"));
                    item.addProperty("title", Store.text(r, "title"));
                    item.addProperty("alert", Store.text(r, "user_name") + "：" + Store.text(r, "sub_title"));
                    item.addProperty("date_created", Store.text(r, "create_date"));
                    item.addProperty("read_state", contains(r.getAsJsonArray("readBy"), asker) ? 1 : 0);
                    JsonObject extras = new JsonObject();
                    extras.addProperty("victoryReportCode", Store.text(r, "code"));
                    item.addProperty("extras", extras.toString());
                    item.addProperty("msgtype", "victoryReport");
                    item.addProperty("advicetype", Store.text(r, "advices_title_type"));
                    all.add(item);
                }
                int pageNo = number(call.str("pageNo"), 1);
                int pageSize = number(call.str("pageSize"), 20);
                int start = Math.min((pageNo - 1) * pageSize, all.size());
                int end = Math.min(start + pageSize, all.size());
                JsonArray list = new JsonArray();
                for (int i = start; i < end; i++) {
                    list.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.addProperty("pageNo", pageNo);
                data.addProperty("pageSize", pageSize);
                data.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
                data.addProperty("totalCount", all.size());
                data.add("list", list);
                return data;
            }
        });

        // data = the report with this code, with zanNum and zanUserList from its likes.
        StubServer.route("POST", "jpush/vctoryReportInfo/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject r = report(call.str("code"));
                JsonObject data = new JsonObject();
                data.addProperty("id", Integer.parseInt(Store.text(r, "code").replaceAll("\\D", "")));
                for (String key : new String[]{"code", "title", "sub_title", "sub_title_note", "content", "advices_title_type",
                        "user_code", "user_name", "customer_name", "show_service_team", "create_date"}) {
                    data.addProperty(key, Store.text(r, key));
                }
                data.addProperty("receiver_user", Store.text(r, "user_code"));
                data.addProperty("msgtype", "victoryReport");
                data.addProperty("read_state", contains(r.getAsJsonArray("readBy"), call.asker()));
                JsonArray zanUsers = r.getAsJsonArray("zanUsers");
                JsonArray zanUserList = new JsonArray();
                for (JsonElement u : zanUsers) {
                    JsonObject zan = new JsonObject();
                    zan.addProperty("userCode", u.getAsString());
                    zan.addProperty("userName", nameOf(u.getAsString()));
                    zan.addProperty("userHeadUrl", "");
                    zanUserList.add(zan);
                }
                data.addProperty("zanNum", zanUsers.size());
                data.add("zanUserList", zanUserList);
                return data;
            }
        });

        // data = {zanState}: whether userCode (else the asker) has liked the report.
        StubServer.route("POST", "jpush/vctoryReportZanStateByUser/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject r = report(call.str("victoryReportCode"));
                String user = call.str("userCode") != null && !call.str("userCode").isEmpty() ? call.str("userCode") : call.asker();
                JsonObject data = new JsonObject();
                data.addProperty("zanState", contains(r.getAsJsonArray("zanUsers"), user));
                return data;
            }
        });

        // A like (type "audience") by victoryReport.userCode (else the asker): recorded once per
        // user; the owner gets a message whose extras name the liked report as mainVictoryReportCode.
        StubServer.route("POST", "jpush/sendVictoryReport/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                if (!"audience".equals(call.str("type"))) {
                    throw new StubServer.Fail("不支持的类型");
                }
                JsonObject r = report(call.str("victoryReportCode"));
                JsonElement liker = call.params.get("victoryReport");
                JsonObject by = liker != null && liker.isJsonObject() ? liker.getAsJsonObject() : new JsonObject();
                String user = Store.text(by, "userCode");
                if (user == null || user.isEmpty()) {
                    user = call.asker();
                }
                JsonArray zanUsers = r.getAsJsonArray("zanUsers");
                if (contains(zanUsers, user)) {
                    throw new StubServer.Fail("您已经点过赞了");
                }
                zanUsers.add(user);
                String name = Store.text(by, "userName");
                if (name == null || name.isEmpty()) {
                    name = nameOf(user);
                }
                JsonObject m = new JsonObject();
                m.addProperty("toUser", Store.text(r, "user_code"));
                m.addProperty("id", "ZAN" + StubServer.store().nextNumber());
                m.addProperty("title", "点赞通知");
                m.addProperty("alert", name + "赞了你的捷报：" + Store.text(r, "sub_title"));
                m.addProperty("date_created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                m.addProperty("read_state", 0);
                JsonObject extras = new JsonObject();
                extras.addProperty("mainVictoryReportCode", Store.text(r, "code"));
                extras.addProperty("victoryReportCode", m.get("id").getAsString());
                m.addProperty("extras", extras.toString());
                m.addProperty("msgtype", "victoryReport");
                m.addProperty("advicetype", "3");
                likeMessages.add(m);
                return null;
            }
        });
    }

    private static JsonArray reports() {
        return StubServer.store().seed.getAsJsonArray("victoryReports");
    }

    private static JsonObject report(String code) {
        for (JsonElement e : reports()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("捷报不存在");
    }

    private static String nameOf(String userCode) {
        Store.Person p = StubServer.store().personByJob.get(userCode);
        return p == null ? "" : p.json.get("name").getAsString();
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text);
            return n > 0 ? n : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
