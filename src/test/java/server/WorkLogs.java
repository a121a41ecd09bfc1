package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test support: the work logs the backend stand-in holds, as a person would have written them. */
public final class WorkLogs {

    private WorkLogs() {
    }

    /** Today as the server keys a log's day (yyyyMMdd). */
    public static String today() {
        return LogEndpoints.today();
    }

    /** The stored log of a person's day, or null. */
    public static JsonObject of(String userCode, String day) {
        for (JsonObject b : LogEndpoints.blogs.values()) {
            if (userCode.equals(Store.text(b, "authorUserCode")) && day.equals(Store.text(b, "currentDay"))) {
                return b;
            }
        }
        return null;
    }

    /** Removes a person's log of that day. */
    public static void clear(String userCode, String day) {
        JsonObject b = of(userCode, day);
        if (b != null) {
            LogEndpoints.blogs.remove(b.get("id").getAsLong());
        }
    }

    /** Stores a published log (replacing one of the same day) and answers its id. */
    public static long write(String userCode, String day, String content) {
        // the server may be answering an earlier screen's request meanwhile
        synchronized (StubServer.store()) {
            return put(userCode, day, content);
        }
    }

    private static long put(String userCode, String day, String content) {
        clear(userCode, day);
        JsonObject b = new JsonObject();
        long id = LogEndpoints.nextId++;
        b.addProperty("id", id);
        b.addProperty("authorUserCode", userCode);
        b.addProperty("currentDay", day);
        b.addProperty("content", content);
        b.addProperty("formId", "");
        b.addProperty("status", 2);
        b.add("imgs", new JsonArray());
        b.add("reminds", new JsonArray());
        b.addProperty("createDateTime", System.currentTimeMillis());
        b.addProperty("updateDateTime", System.currentTimeMillis());
        LogEndpoints.blogs.put(id, b);
        return id;
    }

    /** The userCodes that opened the log (one per read record). */
    public static List<String> readers(long blogId) {
        List<String> out = new ArrayList<>();
        for (JsonObject v : LogEndpoints.views) {
            if (String.valueOf(blogId).equals(Store.text(v, "blogId"))) {
                out.add(Store.text(v, "userCode"));
            }
        }
        return out;
    }

    /** The ids of the work forms a person chose for their logs. */
    public static List<String> chosenForms(String userCode) {
        List<String> ids = LogEndpoints.chosenForms.get(userCode);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /** The name of a work form. */
    public static String formName(String formId) {
        for (com.google.gson.JsonElement e : StubServer.store().seed.getAsJsonArray("workForms")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(formId)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** The comments and replies of a log, oldest first. */
    public static List<JsonObject> comments(long blogId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : LogEndpoints.comments) {
            if (String.valueOf(blogId).equals(Store.text(c, "blogId"))) {
                out.add(c);
            }
        }
        return out;
    }
}
