// Stand-in for AMap search's PoiSearch. POI search needs AMap's servers, which can't be reached here, so this answers
// plainly from what it is given: a search around a point finds one place at that point, titled with the keyword (or,
// for a blank keyword, with the point written "latitude,longitude", as AMap writes points); a keyword search finds one
// place titled with the keyword at the point the keyword names when it is written "latitude,longitude", else nothing.
// Each place is in the query's city, with an empty address line. The answer comes asynchronously on the main looper
// with AMap's success code, as the served SDK delivers it.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        LatLonPoint point = bound != null ? bound.center : pointOf(keyword);
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (point != null) {
            PoiItem item = new PoiItem(point.toString(), point, keyword.isEmpty() ? point.toString() : keyword, "");
            item.setCityName(query.city);
            pois.add(item);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** The point a text names when it is written "latitude,longitude", else null. */
    private static LatLonPoint pointOf(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
