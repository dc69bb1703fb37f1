// A plain stand-in for AMap's map (a renderer), which cannot run here: written from this project's callers.
package com.amap.api.maps.model;

/** Where the map looks: its centre and zoom level. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
