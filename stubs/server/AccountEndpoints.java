// Part of the backend stand-in (see StubServer): sign-in by SMS code, the jobs of the signed-in
// person and the switch between them, the user's info, push read states, and confirming a web
// sign-in by scanning its code.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AccountEndpoints {

    /** SMS requests a phone may make before an image code is required too. */
    static final int FREE_SMS_REQUESTS = 5;
    private static final SecureRandom random = new SecureRandom();
    /** Web sign-ins confirmed from the app: clientId → the token of the web's session. */
    static final Map<String, String> webLogins = new HashMap<>();

    static void register() {
        webLogins.clear();

        // The web page's code (clientId) is confirmed once, for one of the scanner's own jobs,
        // which the web session then acts as.
        StubServer.route("GET", "authorityservice/user-connect/confirm", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String clientId = call.str("clientId");
                String userCode = call.str("userCode");
                if (clientId == null || clientId.isEmpty()) {
                    throw new StubServer.Fail("二维码无效");
                }
                if (webLogins.containsKey(clientId)) {
                    throw new StubServer.Fail("二维码已使用，请刷新网页");
                }
                if (!call.session.person.jobs.containsKey(userCode)) {
                    throw new StubServer.Fail("登录账号不一致");
                }
                webLogins.put(clientId, StubServer.store().openSession(call.session.person, userCode).token);
                return new StubServer.Envelope(StubServer.envelope(true, "网页登录成功", null, null));
            }
        });

        StubServer.route("POST", "security/getSecurityCode/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Store store = StubServer.store();
                String phone = phone(call);
                int n = store.countSmsRequest(phone);
                if (n > FREE_SMS_REQUESTS) {
                    String expected = store.imageCode(phone);
                    String given = call.str("imageCode");
                    if (expected == null || given == null || !expected.equalsIgnoreCase(given)) {
                        throw new StubServer.Fail("请先输入图形验证码");
                    }
                }
                String code = digits(6);
                store.setSmsCode(phone, code);
                // The code is only printed to the server's console; nothing here sends an SMS, so
                // whoever signs in reads the code from this log and passes it to
                // security/login/api as securityCode.
                System.out.println("[sms] to " + phone + ": 您的验证码是 " + code);
                return null;
            }
        });

        // data = the image code as text (the app draws it as a QR picture).
        StubServer.route("POST", "security/getImageCode/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String phone = phone(call);
                String code = letters(4);
                StubServer.store().setImageCode(phone, code);
                return code;
            }
        });

        StubServer.route("POST", "security/login/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Store store = StubServer.store();
                String phone = phone(call);
                Store.Person person = store.peopleByMobile.get(phone);
                if (person == null) {
                    throw new StubServer.Fail("没有查询到信息");
                }
                String expected = store.lastSms(phone);
                String given = call.str("securityCode");
                if (expected == null || !expected.equals(given)) {
                    throw new StubServer.Fail("验证码错误");
                }
                String imageGiven = call.str("imageCode");
                String imageExpected = store.imageCode(phone);
                if (imageGiven != null && !imageGiven.isEmpty() && imageExpected != null
                        && !imageExpected.equalsIgnoreCase(imageGiven)) {
                    throw new StubServer.Fail("图形验证码错误");
                }
                store.takeSmsCode(phone);
                String jobCode = person.jobs.keySet().iterator().next();
                Store.Session session = store.openSession(person, jobCode);
                JsonObject data = userInfo(jobCode);
                data.addProperty("token", session.token);
                return data;
            }
        });

        // data = [{user_code, name, icon_url, position_status, org_name, superior_company_name, …}]
        StubServer.route("POST", "everything/getJobUserList/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Store store = StubServer.store();
                Store.Person person = call.session.person;
                JsonArray data = new JsonArray();
                for (JsonObject job : person.jobs.values()) {
                    String orgCode = Store.text(job, "orgCode");
                    JsonObject org = store.org(orgCode);
                    JsonObject company = store.companyOf(orgCode);
                    JsonObject item = new JsonObject();
                    item.addProperty("user_code", Store.text(job, "code"));
                    item.addProperty("name", Store.text(person.json, "name"));
                    item.addProperty("icon_url", Store.text(person.json, "iconUrl"));
                    item.addProperty("position_status", Store.text(job, "position"));
                    item.addProperty("user_type", Store.text(job, "userType"));
                    item.addProperty("org_code", orgCode);
                    item.addProperty("org_name", Store.text(org, "label"));
                    item.addProperty("superior_company_code", Store.text(company, "code"));
                    item.addProperty("superior_company_name", Store.text(company, "label"));
                    data.add(item);
                }
                return data;
            }
        });

        // Rebinds the caller's token to another of their jobs; data = that job's user info.
        StubServer.route("POST", "security/switchUser/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String newCode = call.str("newUserCode");
                if (newCode == null || !call.session.person.jobs.containsKey(newCode)) {
                    throw new StubServer.Fail("没有查询到该岗位");
                }
                call.session.jobCode = newCode;
                return userInfo(newCode);
            }
        });

        StubServer.route("POST", "user/getUserInfo/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String code = call.str("userCode");
                if (code == null || code.isEmpty()) {
                    code = call.asker();
                }
                if (StubServer.store().job(code) == null) {
                    throw new StubServer.Fail("没有查询到信息");
                }
                return userInfo(code);
            }
        });

        // Marks the pushed messages named in jpushIdList read; data = how many changed.
        StubServer.route("POST", "everything/updateJpushReadState/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String userCode = call.str("userCode");
                if (userCode == null || userCode.isEmpty()) {
                    userCode = call.asker();
                }
                Set<String> ids = new HashSet<>();
                JsonArray list = call.array("jpushIdList");
                if (list != null) {
                    for (JsonElement e : list) {
                        ids.add(e.getAsString());
                    }
                }
                int changed = 0;
                for (JsonObject m : StubServer.store().messagesOf(userCode)) {
                    if (ids.contains(Store.text(m, "code")) && !m.get("read").getAsBoolean()) {
                        m.addProperty("read", true);
                        changed++;
                    }
                }
                return changed;
            }
        });
    }

    /** The user info of one job, in the fields LoginBean.DataBean reads (numbers never null). */
    static JsonObject userInfo(String jobCode) {
        Store store = StubServer.store();
        Store.Person person = store.personByJob.get(jobCode);
        JsonObject job = person.jobs.get(jobCode);
        JsonObject p = person.json;
        String orgCode = Store.text(job, "orgCode");
        JsonObject org = store.org(orgCode);
        JsonObject parent = store.org(Store.text(org, "parentCode"));
        JsonObject company = store.companyOf(orgCode);
        String userType = Store.text(job, "userType");

        JsonObject d = new JsonObject();
        d.addProperty("id", number(jobCode));
        d.addProperty("code", jobCode);
        d.addProperty("name", Store.text(p, "name"));
        d.addProperty("fullName", Store.text(p, "name"));
        d.addProperty("mobile", person.mobile);
        d.addProperty("iconUrl", Store.text(p, "iconUrl"));
        d.addProperty("sex", Store.text(p, "sex"));
        d.addProperty("mail", Store.text(p, "mail"));
        d.addProperty("weChat", Store.text(p, "weChat"));
        d.addProperty("description", Store.text(p, "description"));
        d.addProperty("oa", Store.text(p, "oa"));
        d.addProperty("userType", userType);
        d.addProperty("userTypeName", store.dictName(userType));
        d.addProperty("pmjb", Store.text(job, "pmjb"));
        d.addProperty("positionStatusNew", Store.text(job, "position"));
        d.addProperty("employeeCode", Store.text(job, "employeeCode"));
        d.addProperty("employeeName", Store.text(p, "name"));
        d.addProperty("orgCode", orgCode);
        d.addProperty("orgName", Store.text(org, "label"));
        d.addProperty("orgEhrCode", Store.text(org, "ehrCode"));
        d.addProperty("superiorEhrCode", Store.text(parent, "ehrCode"));
        d.addProperty("superiorCompanyCode", Store.text(company, "code"));
        d.addProperty("superiorCompanyName", Store.text(company, "label"));
        d.addProperty("tenantCode", Store.text(store.seed, "tenantCode"));
        d.addProperty("tenantId", Store.text(store.seed, "tenantCode"));
        d.addProperty("dateCreated", Store.text(job, "dateCreated"));
        d.addProperty("lastUpdated", Store.text(job, "dateCreated"));
        d.addProperty("toEffectTime", Store.text(job, "dateCreated"));
        d.addProperty("status", 0);
        d.addProperty("createdBy", 0);
        d.addProperty("modifiedBy", 0);
        d.addProperty("isDeleted", false);
        d.addProperty("isEffect", true);
        return d;
    }

    private static String phone(Call call) {
        String phone = call.str("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Fail("请输入正确的手机号");
        }
        return phone;
    }

    private static int number(String code) {
        String digits = code.replaceAll("\\D", "");
        return digits.isEmpty() ? Math.abs(code.hashCode() % 100000) : Integer.parseInt(digits);
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static String letters(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
