package server;

import com.google.gson.JsonObject;

import java.util.List;

/** Test support: what the backend stand-in holds of a person's profile and of the feedback box. */
public final class Profiles {

    private Profiles() {
    }

    /** The stored profile of the person with this phone (fields sex, iconUrl, weChat, description, …). */
    public static JsonObject of(String mobile) {
        return StubServer.store().peopleByMobile.get(mobile).json;
    }

    /** The answer security/login gives this person (a new session, acting as their first job). */
    public static String loginAnswer(String mobile) {
        String[] session = Sessions.open(mobile);
        JsonObject data = AccountEndpoints.userInfo(session[1]);
        data.addProperty("token", session[0]);
        return StubServer.GSON.toJson(StubServer.envelope(true, "操作成功", null, data));
    }

    public static List<JsonObject> feedback() {
        return MyEndpoints.feedback;
    }

    public static String deletionRequest(String userCode) {
        return MyEndpoints.deletionRequests.get(userCode);
    }
}
