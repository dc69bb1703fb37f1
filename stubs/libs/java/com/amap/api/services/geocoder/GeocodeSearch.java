// A plain stand-in for AMap's search server (a small replacement over stubs/libs/resources/amap/places.json), written from this project's callers.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Reverse geocoding: the places of the place file within the query's radius, nearest first, on the main looper. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Answers from the local place file, always with code 1000 (AMap's success code), whereas
        // AMap's search queries its server and can fail.
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(nearby(query))), 1000);
            }
        });
    }

    private static List<PoiItem> nearby(RegeocodeQuery query) {
        LatLng centre = new LatLng(query.point.getLatitude(), query.point.getLongitude());
        List<PlaceData.Place> within = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.get().places) {
            if (place.distanceTo(centre) <= query.radius) {
                within.add(place);
            }
        }
        within.sort(Comparator.comparingDouble(place -> place.distanceTo(centre)));
        List<PoiItem> pois = new ArrayList<>();
        for (PlaceData.Place place : within) {
            pois.add(place.toPoiItem());
        }
        return pois;
    }
}
