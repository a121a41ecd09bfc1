package server;

import com.google.gson.JsonObject;

/** Test support: the releases the backend stand-in knows and the calls it was asked to place. */
public final class Releases {

    private Releases() {
    }

    /** Makes the latest release the given version, its package at the given address. */
    public static void publish(String batchNum, String content, String androidUrl) {
        JsonObject v = StubServer.store().seed.getAsJsonObject("appVersion");
        v.addProperty("batchNum", batchNum);
        v.addProperty("content", content);
        v.addProperty("androidUrl", androidUrl);
    }

    public static java.util.List<String> dialed() {
        return GapsEndpoints.dialed;
    }
}
