/*
 * Shows one coordinate, passed in the launch intent, on an AMap map with a pin. It also fills in
 * the address by reverse geocoding and lets the user pick a navigation app for the point. restore
 * reads the extras and calls showLocation. showLocation moves the camera, places the marker and
 * starts an asynchronous reverse geocode, and the listener later writes the result into the
 * address text views. map, marker and geocodeSearch are lazy, so they are created on first use
 * inside showLocation, and marker builds map first. The MapView must receive each lifecycle
 * callback, which the overrides at the end forward.
 */
package com.cyvodex.module.map.location.show

import android.os.Bundle
import app.common.util.MapNavigator
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.cyvodex.module.map.R
import kotlinx.android.synthetic.main.map_activity_location_show.*
import net.cyvodex.lib.base.BaseActivity

/**
 * 显示地址位置
 */
class LocationShowActivity : BaseActivity() {

    override var enabledFlag: Boolean? = true

    override fun getId(): Int = R.layout.map_activity_location_show

    override fun getLightStatusBar(): Boolean? = enabledFlag

    /**
     * Built once on first access. A location style is attached, but location display stays off, so
     * only the marker marks the point.
     */
    val map by lazy {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.showMyLocation(true)

        return@lazy mapView.map.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isScaleControlsEnabled = true
            uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
            uiSettings.isMyLocationButtonEnabled = true //设置默认定位按钮是否显示，非必需设置。
            isMyLocationEnabled = false // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            setMyLocationStyle(myLocationStyle)
        }
    }

    val geocodeSearch by lazy {
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
                // The name view gets the first AOI whose name appears inside the formatted
                // address. If none matches, the name view is set to null and shows empty. On a
                // failed code or a null address, neither view changes.
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    val regeocodeAddress = result?.regeocodeAddress
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeAddress != null) {
                        tv_address_name.text =
                            regeocodeAddress.aois.find { regeocodeAddress.formatAddress.contains(it.aoiName) }
                                ?.aoiName
                        tv_address_content.text = regeocodeAddress.formatAddress
                    }
                }
            })
        }
    }

    /**
     * Added to the map on first access, so it first appears when showLocation sets its position.
     */
    val marker by lazy {
        map.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_purple_pin)))
    }

    override fun restore(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        // Double.MIN_VALUE marks a missing extra. The map is only positioned, and the navigation
        // button only wired, when both values are present.
        val lng = intent.getDoubleExtra("longitude", Double.MIN_VALUE)
        val lat = intent.getDoubleExtra("latitude", Double.MIN_VALUE)
        bar.titleTextView.text = title
        bar.setBackClickListener { onBackPressed() }

        if (lat != Double.MIN_VALUE && lng != Double.MIN_VALUE) {
            showLocation(lat, lng, 18F)
            // The name is read when the button is clicked, so it includes the geocoded AOI name
            // only if the reverse geocode has already returned.
            iv_navigation.setOnClickListener {
                MapNavigator.showMapChooser(
                    this, lat, lng, tv_address_name.text.toString(), rootView
                )
            }
        }
    }

    // 逆地理编码
    fun reverseGeocode(lat: Double, lng: Double) {
        // Searches within 200 metres of the point, using AMap coordinates.
        RegeocodeQuery(LatLonPoint(lat, lng), 200F, GeocodeSearch.AMAP).run {
            try {
                // An AMapException is ignored, and the address views keep their current text.
                geocodeSearch.getFromLocationAsyn(this)
            } catch (e: AMapException) {
            }
        }
    }

    fun showLocation(lat: Double?, lng: Double?, scale: Float) {
        if (lat == null || lng == null) {
            return
        }
        val latLng = LatLng(lat, lng)
        map.run {
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, if (scale == 0F) cameraPosition.zoom else scale
                )
            )
            marker.position = latLng
            reverseGeocode(lat, lng)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }


}
