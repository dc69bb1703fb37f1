// A plain stand-in for AMap's map (a renderer), which cannot run here: written from this project's callers.
package com.amap.api.maps.model;

/** Style of the "my location" dot; the stand-in draws no dot, so nothing is kept. */
public class MyLocationStyle {
    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
