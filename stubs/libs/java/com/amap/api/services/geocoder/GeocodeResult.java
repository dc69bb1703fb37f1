// A plain stand-in for AMap's search server (a small replacement over stubs/libs/resources/amap/places.json), written from this project's callers.
package com.amap.api.services.geocoder;

/** Answer to an address-to-position search, which this project never makes. */
public class GeocodeResult {
}
