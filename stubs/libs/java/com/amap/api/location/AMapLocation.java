// A plain stand-in for AMap's location client (a device), which cannot run here: written from this project's callers.
package com.amap.api.location;

import android.location.Location;

/** A fix from the stand-in device, which always succeeds (error code 0). */
public class AMapLocation extends Location {
    private final String city;

    AMapLocation(double latitude, double longitude, String city) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
