// Part of the AMap stand-in (not an AMap class): the places that the place search (PoiSearch) and the location
// client's addresses come from, read once from a data file, stubs/com/amap/api/services/places.json (or the
// file the system property amap.places names). Each place: id, title, type ("大类;中类;小类"), lat, lng, address,
// province, city, district.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    public static final String SETTING = "amap.places";
    static final String DEFAULT_FILE = "stubs/com/amap/api/services/places.json";

    public static final class Place {
        public String id;
        public String title;
        public String type;
        public double lat;
        public double lng;
        public String address;
        public String province;
        public String city;
        public String district;
    }

    private static String loadedFrom;
    private static List<Place> places;

    private PlaceData() {
    }

    static synchronized List<Place> all() {
        String file = System.getProperty(SETTING, DEFAULT_FILE);
        if (places == null || !file.equals(loadedFrom)) {
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(reader, new TypeToken<List<Place>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("AMap stand-in: cannot read the places file " + file, e);
            }
            loadedFrom = file;
        }
        return places;
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * The places whose title or address holds the keyword, whose type has one of the "|"-separated types, in the
     * city (a name, matched either way round, e.g. "南京" and "南京市") and, with a centre, within radius metres
     * of it, nearest first. A blank keyword, types or city does not filter.
     */
    public static List<Place> search(String keyword, String types, String city, final LatLonPoint center, int radius) {
        List<String> wanted = new ArrayList<>();
        if (types != null) {
            for (String t : types.split("\\|")) {
                if (!t.trim().isEmpty()) {
                    wanted.add(t.trim());
                }
            }
        }
        String key = keyword == null ? "" : keyword.trim();
        String town = city == null ? "" : city.trim();
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            if (!key.isEmpty() && !p.title.contains(key) && !p.address.contains(key)) {
                continue;
            }
            if (!town.isEmpty() && !p.city.contains(town) && !town.contains(p.city)) {
                continue;
            }
            if (!wanted.isEmpty() && Collections.disjoint(wanted, java.util.Arrays.asList(p.type.split(";")))) {
                continue;
            }
            if (center != null && distance(center.getLatitude(), center.getLongitude(), p.lat, p.lng) > radius) {
                continue;
            }
            found.add(p);
        }
        if (center != null) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(distance(center.getLatitude(), center.getLongitude(), a.lat, a.lng),
                            distance(center.getLatitude(), center.getLongitude(), b.lat, b.lng));
                }
            });
        }
        return found;
    }

    public static PoiItem toPoiItem(Place p) {
        PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.title, p.address);
        item.setProvinceName(p.province);
        item.setCityName(p.city);
        item.setAdName(p.district);
        return item;
    }
}
