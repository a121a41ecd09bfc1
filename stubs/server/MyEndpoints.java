// Part of the backend stand-in (see StubServer): one's own profile (sex, avatar, WeChat id,
// introduction, phone), the feedback box and the account deletion request.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MyEndpoints {

    /** Feedback received, oldest first: {userCode, feedbackContent, source}. */
    static final List<JsonObject> feedback = new ArrayList<>();
    /** Deletion requests by user code: the sourceType they came from. */
    static final Map<String, String> deletionRequests = new HashMap<>();

    static void register() {
        feedback.clear();
        deletionRequests.clear();

        // Saves the given fields of the asker's profile: sex (a code of the "sex" dictionary),
        // iconCode (an uploaded file, which becomes the avatar), weChat, introduction (kept and
        // read back as description).
        StubServer.route("POST", "user/updateUserInfo/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonObject person = call.session.person.json;
                String sex = call.str("sex");
                String iconCode = call.str("iconCode");
                String weChat = call.str("weChat");
                String introduction = call.str("introduction");
                if (sex == null && iconCode == null && weChat == null && introduction == null) {
                    throw new StubServer.Fail("没有需要修改的信息");
                }
                if (sex != null && !inGroup("sex", sex)) {
                    throw new StubServer.Fail("性别不正确");
                }
                String iconUrl = null;
                if (iconCode != null) {
                    Store.StoredFile file = StubServer.store().file(iconCode);
                    if (file == null) {
                        throw new StubServer.Fail("头像文件不存在");
                    }
                    iconUrl = StubServer.baseUrl() + "/files/" + file.code + "/" + file.urlName;
                }
                if (weChat != null && weChat.length() > 30) {
                    throw new StubServer.Fail("微信号不能超过30个字");
                }
                if (introduction != null && introduction.length() > 70) {
                    throw new StubServer.Fail("个人简介不能超过70个字");
                }
                if (sex != null) {
                    person.addProperty("sex", sex);
                }
                if (iconUrl != null) {
                    person.addProperty("iconUrl", iconUrl);
                }
                if (weChat != null) {
                    person.addProperty("weChat", weChat);
                }
                if (introduction != null) {
                    person.addProperty("description", introduction);
                }
                return null;
            }
        });

        // The older profile save: only the fields given change; a new phone needs the SMS code
        // sent to it.
        StubServer.route("POST", "user/edit/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                Store store = StubServer.store();
                Store.Person person = call.session.person;
                String phone = call.str("phoneNumber");
                if (phone != null && !phone.isEmpty() && !phone.equals(person.mobile)) {
                    if (!phone.matches("1\\d{10}")) {
                        throw new StubServer.Fail("请输入正确的手机号");
                    }
                    if (store.peopleByMobile.containsKey(phone)) {
                        throw new StubServer.Fail("该手机号已被绑定");
                    }
                    String expected = store.lastSms(phone);
                    if (expected == null || !expected.equals(call.str("securityCode"))) {
                        throw new StubServer.Fail("验证码错误");
                    }
                    store.takeSmsCode(phone);
                    store.peopleByMobile.remove(person.mobile);
                    person.mobile = phone;
                    person.json.addProperty("mobile", phone);
                    store.peopleByMobile.put(phone, person);
                }
                for (String key : new String[]{"sex", "description", "addressCurrentProvince", "addressCurrentCity",
                        "addressCurrentArea", "addressCurrentDetail", "addressBirthProvince", "addressBirthCity",
                        "addressBirthArea", "addressBirthDetail"}) {
                    String value = call.str(key);
                    if (value != null) {
                        person.json.addProperty(key, value);
                    }
                }
                return null;
            }
        });

        StubServer.route("POST", "feedback/add/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String content = call.str("feedbackContent");
                if (content == null || content.trim().isEmpty()) {
                    throw new StubServer.Fail("反馈内容不能为空");
                }
                JsonObject item = new JsonObject();
                item.addProperty("userCode", call.str("userCode") != null ? call.str("userCode") : call.asker());
                item.addProperty("feedbackContent", content);
                item.addProperty("source", call.str("source"));
                feedback.add(item);
                return null;
            }
        });

        // Account deletion: recorded once per user; data = the text the app shows.
        StubServer.route("POST", "logOut/logOut/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String user = call.str("userName");
                if (user == null || user.isEmpty()) {
                    user = call.asker();
                }
                if (deletionRequests.containsKey(user)) {
                    return "您已提交过注销申请，请耐心等待";
                }
                deletionRequests.put(user, call.str("sourceType"));
                return "注销申请已提交，将在7个工作日内处理";
            }
        });
    }

    private static boolean inGroup(String group, String code) {
        JsonElement list = StubServer.store().seed.getAsJsonObject("dictionaries").get(group);
        if (list == null) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (code.equals(Store.text(e.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }
}
