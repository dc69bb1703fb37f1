// A plain stand-in for AMap's location client (a device), which cannot run here: written from this project's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
