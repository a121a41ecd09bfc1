package server;

import com.google.gson.JsonObject;

/** Test support: reads the things the backend stand-in keeps (ThingEndpoints). */
public final class Things {

    private Things() {
    }

    /** Puts the things, their dynamics and the important things back as seeded. */
    public static void reset() {
        ThingEndpoints.load();
    }

    /** The stored thing with this title, or null. */
    public static JsonObject titled(String title) {
        for (JsonObject t : ThingEndpoints.things.values()) {
            if (title.equals(Store.text(t, "title"))) {
                return t;
            }
        }
        return null;
    }

    public static boolean follows(long thingId, String userCode) {
        return ThingEndpoints.thingFollowers.containsKey(thingId) && ThingEndpoints.thingFollowers.get(thingId).contains(userCode);
    }

    /** The stored important thing with this name, or null. */
    public static JsonObject point(String name) {
        for (JsonObject p : ThingEndpoints.points.values()) {
            if (name.equals(Store.text(p, "name"))) {
                return p;
            }
        }
        return null;
    }
}
