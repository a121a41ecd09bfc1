package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One shared Gson for the library modules. fromJson gives null when the text is not valid JSON for
 * the class, so callers check for null.
 */
public class GsonProvider {
    private static Gson gson;

    /**
     * Callers rewrite JSON nulls to the text "null" so that string fields read it. A number field
     * reads that text as a JSON null (0 for primitives); any other value is read as before.
     */
    private static final TypeAdapterFactory NULL_TEXT_NUMBERS = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            boolean number = Number.class.isAssignableFrom(raw) || raw.isPrimitive() && raw != boolean.class && raw != char.class;
            if (!number || raw == Number.class) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() != JsonToken.STRING) {
                        return delegate.read(in);
                    }
                    String text = in.nextString();
                    if ("null".equals(text)) {
                        return null;
                    }
                    return delegate.fromJsonTree(new JsonPrimitive(text));
                }
            };
        }
    };

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(NULL_TEXT_NUMBERS).create();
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
