package app.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the library modules. fromJson gives null when the text is not valid JSON for
 * the class, so callers check for null.
 */
public class GsonProvider {
    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static Gson get() {
        return getGson();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return getGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
