// A plain stand-in for AMap's map (a renderer), which cannot run here: written from this project's callers.
package com.amap.api.maps;

/** Map controls and gestures; the stand-in shows no controls and takes no gestures. */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
