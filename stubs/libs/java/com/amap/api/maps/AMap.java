// A plain stand-in for AMap's map (a renderer), which cannot run here: written from this project's callers.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PlaceData;

/**
 * The map behind a MapView. It draws nothing; it keeps the camera, starts and stops the location
 * source, moves the camera to each fix the source reports, and tells the camera listener (on the
 * main looper) whenever a move has finished.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean locating;
    private OnCameraChangeListener cameraListener;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (locating) {
            moveTo(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
        }
    };

    AMap() {
        // The map starts centred on the place data's default position.
        PlaceData.Position start = PlaceData.get().start;
        camera = new CameraPosition(new LatLng(start.lat, start.lng), 10);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !locating && locationSource != null) {
            locating = true;
            locationSource.activate(locationListener);
        } else if (!enabled && locating) {
            locating = false;
            locationSource.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(new CameraPosition(camera.target, update.zoom));
    }

    private void moveTo(CameraPosition position) {
        camera = position;
        handler.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        setMyLocationEnabled(false);
        cameraListener = null;
    }
}
