// Stand-in for AMap search's RegeocodeAddress: the answer to a reverse-geocoding query. Parts not known are "", as in
// AMap's answers; the setters are AMap's, so an answer can also be built where AMap's would be handed on.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String township = "";
    private String adCode = "";
    private final List<AoiItem> aois = new ArrayList<>();

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public final String getProvince() {
        return province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getTownship() {
        return township;
    }

    public final void setTownship(String township) {
        this.township = township;
    }

    public final String getAdCode() {
        return adCode;
    }

    public final void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public final List<AoiItem> getAois() {
        return aois;
    }
}
