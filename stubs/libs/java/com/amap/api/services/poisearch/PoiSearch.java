// A plain stand-in for AMap's search server (a small replacement over stubs/libs/resources/amap/places.json), written from this project's callers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Keyword search: the places of the given city (any city when it is empty) whose name or address
 * contains the keyword, in file order, with code 1000 on the main looper.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;

        /** The place file has no categories, so the type is not kept. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(find(query)), 1000);
            }
        });
    }

    private static ArrayList<PoiItem> find(Query query) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.get().places) {
            boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(place.city);
            if (inCity && (place.name.contains(query.keyword) || place.address.contains(query.keyword))) {
                found.add(place.toPoiItem());
            }
        }
        return found;
    }
}
