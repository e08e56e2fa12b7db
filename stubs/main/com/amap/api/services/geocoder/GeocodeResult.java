// Stand-in for AMap search's GeocodeResult: the type of the forward-geocoding callback, which the app leaves empty.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
