/*
 * Static Gson helpers sharing one lazily created instance: fromJson2 returns null instead of
 * throwing on bad input, and fromJsonList turns a JSON array into a typed list.
 */
package com.dy.com.dyapp.download;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils {
    private static Gson gson = null;

    private GsonUtils() {
    }

    /**
     * convert the json to Object
     *
     * @param t     json
     * @param clazz clazz
     * @param <T>   t
     * @return the object
     */
    public static <T> T fromJson2(String t, Class<T> clazz) {
        try {
            gson = getGson();
            return gson.fromJson(t, clazz);
        } catch (Exception e) {
            // Any parse error is printed and swallowed, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

    public static Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // Parsing into JsonObject first, then each element into clazz, keeps the element type,
        // which erasure would lose with a TypeToken of T.
        Type type = new TypeToken<ArrayList<JsonObject>>() {}.getType();
        // A fresh Gson parses the array, while elements use the shared one.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(getGson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }
}
