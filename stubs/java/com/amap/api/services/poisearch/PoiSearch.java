// Stand-in for Amap search's com.amap.api.services.poisearch.PoiSearch: searches the place list amap/places.json on the class path.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds places by keyword (in name or address), category (names in the place's type, or codes
 * its type code starts with, "|"-separated), city (name, city code or ad code) and, with a bound,
 * distance from a centre; answers one page of them.
 */
public class PoiSearch {
    private static List<JSONObject> places;

    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        List<String> categories = new ArrayList<>();
        if (query.category != null) {
            for (String c : query.category.split("\\|")) {
                if (!c.trim().isEmpty()) categories.add(c.trim());
            }
        }

        List<PoiItem> found = new ArrayList<>();
        for (JSONObject place : places()) {
            String name = place.optString("name");
            String address = place.optString("address");
            if (!keyword.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(keyword)
                    && !address.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!categories.isEmpty() && !inCategory(place, categories)) continue;
            // A city here always restricts the results; Amap's search keeps strictly to the city
            // only when the query's city limit is on.
            if (!city.isEmpty() && !place.optString("city").contains(city)
                    && !city.equals(place.optString("cityCode")) && !city.equals(place.optString("adCode"))) continue;
            LatLonPoint point = new LatLonPoint(place.optDouble("lat"), place.optDouble("lng"));
            int distance = -1;
            if (bound != null) {
                distance = (int) Math.round(metres(bound.center, point));
                if (distance > bound.radius) continue;
            }
            found.add(new PoiItem(name, address, point, distance));
        }
        if (bound != null && bound.distanceSort) found.sort(Comparator.comparingInt(PoiItem::getDistance));

        int size = query.pageSize > 0 ? query.pageSize : 20;
        int page = Math.max(query.pageNum, 1);
        int from = Math.min((page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        return new PoiResult(new ArrayList<>(found.subList(from, to)), (found.size() + size - 1) / size);
    }

    private static boolean inCategory(JSONObject place, List<String> categories) {
        String type = place.optString("type");
        String typeCode = place.optString("typeCode");
        for (String c : categories) {
            if (type.contains(c) || (!typeCode.isEmpty() && typeCode.startsWith(c))) return true;
        }
        return false;
    }

    /** Great-circle distance (haversine). */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<JSONObject> places() throws AMapException {
        if (places == null) {
            try (InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream("amap/places.json")) {
                if (in == null) throw new IOException("amap/places.json is not on the class path");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
                places = list;
            } catch (IOException | JSONException e) {
                throw new AMapException("cannot read the place list", e);
            }
        }
        return places;
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Pages count from 1; lower numbers answer the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        /** A circle of radius metres around center; distanceSort orders the places nearest first. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
