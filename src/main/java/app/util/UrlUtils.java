package app.util;

import java.util.Map;

/**
 * Adds query parameters to a path: "path?k=v&k2=v2", in the map's order; an empty or null map
 * leaves the path as it is. Values go in as given.
 */
public class UrlUtils {

    private UrlUtils() {
    }

    public static String buildUrl(String path, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return path;
        }
        StringBuilder sb = new StringBuilder(path);
        sb.append('?');
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
            first = false;
        }
        return sb.toString();
    }
}
