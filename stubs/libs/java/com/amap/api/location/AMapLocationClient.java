// A plain stand-in for AMap's location client (a device), which cannot run here: written from this project's callers.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

/**
 * Each startLocation reports one fix on the main looper. The position is the system property
 * yclc.location ("lat,lng,city"), or else the place data's default position.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String setting = System.getProperty("yclc.location");
        AMapLocation fix;
        if (setting == null) {
            PlaceData.Position start = PlaceData.get().start;
            fix = new AMapLocation(start.lat, start.lng, start.city);
        } else {
            String[] parts = setting.split(",");
            fix = new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), parts[2].trim());
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    /** Drops a fix not yet delivered. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
