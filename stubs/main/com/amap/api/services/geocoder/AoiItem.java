// Stand-in for AMap search's AoiItem (an area of interest around a point); the geocoding stand-in finds none.
package com.amap.api.services.geocoder;

public class AoiItem {
    private String aoiName;

    public String getAoiName() {
        return aoiName;
    }
}
