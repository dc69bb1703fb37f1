// A plain stand-in for AMap's map (a renderer), which cannot run here: written from this project's callers.
package com.amap.api.maps;

import android.location.Location;

/** Supplies the map's own position: the map activates it when the location layer is enabled. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
