// A plain stand-in for AMap's search server (a small replacement over stubs/libs/resources/amap/places.json), written from this project's callers.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The place data file (/amap/places.json on the class path), read once, shared by the stand-ins. */
public final class PlaceData {
    public static class Position {
        public double lat;
        public double lng;
        public String city;
    }

    public static class Place extends Position {
        public String name;
        public String address;

        public float distanceTo(LatLng point) {
            return AMapUtils.calculateLineDistance(point, new LatLng(lat, lng));
        }

        public PoiItem toPoiItem() {
            return new PoiItem(new LatLonPoint(lat, lng), name, address);
        }
    }

    /** The default position: where the map starts and the device is when yclc.location is not set. */
    @SerializedName("default")
    public Position start;
    public List<Place> places;

    private static PlaceData data;

    public static PlaceData get() {
        if (data == null) {
            try (Reader in = new InputStreamReader(PlaceData.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(in, PlaceData.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
