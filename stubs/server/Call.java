// Part of the backend stand-in (see StubServer): one request as a handler sees it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class Call {
    /** HTTP method, or the httpMethod of a relayed call. */
    public String method;
    /** Path without the query (for relayed calls, the path of httpUrl). */
    public String path;
    /** Body params merged with the query params. */
    public JsonObject params;
    /** The JSON body as sent (an object, an array, or null). */
    public JsonElement body;
    public Map<String, String> pathParams;
    public List<Multipart.Part> parts;
    public String token;
    public String userCodeHeader;
    /** Set for calls that need a session. */
    public Store.Session session;

    String relayedUrl;
    String relayedMethod;

    public String pathParam(String name) {
        return pathParams == null ? null : pathParams.get(name);
    }

    /** A param as text, or null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = params == null ? null : params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public JsonArray array(String name) {
        JsonElement e = params == null ? null : params.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /**
     * The job code of whoever asks: the userCode header when it is one of the session holder's
     * jobs, else the job the session is bound to.
     */
    public String asker() {
        if (session == null) {
            return userCodeHeader;
        }
        if (userCodeHeader != null && session.person.jobs.containsKey(userCodeHeader)) {
            return userCodeHeader;
        }
        return session.jobCode;
    }
}
