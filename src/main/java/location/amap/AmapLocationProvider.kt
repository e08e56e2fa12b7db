/*
 * Gets a single device location fix through the AMap location SDK and reports it as a
 * LocationInfo. The client is built lazily with one-shot, address-resolving, cache-free options
 * and starts with a do-nothing listener. Each location() call swaps in a listener bound to that
 * call's callbacks and then starts the fix. A successful fix is converted, kept as the value
 * getLastLocation() returns, and passed to onSuccess; a failure only reaches onError.
 */
package location.amap

import app.map.location.LocationProvider
import app.map.location.model.LocationInfo
import app.startup.AppInitializer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.sankuai.waimai.router.annotation.RouterService

@RouterService
class AmapLocationProvider : LocationProvider {
    /**
     * Lets the client be created with a listener before any location() call; its fixes are
     * discarded.
     */
    private object NoOpLocationListener : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation) {}
    }

    /**
     * Lazy, so the client and the application context are first touched on the first location()
     * call.
     */
    private val locationClient: AMapLocationClient by lazy {
        AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            // With one-shot mode each startLocation() yields a single result, so each location()
            // call gets one callback.
            isOnceLocation = true
            isNeedAddress = true
            isMockEnable = false
            isOnceLocationLatest = true
            // Turns off the SDK's location cache, so results are not served from it.
            setLocationCacheEnable(false)
        }.let { option ->
            AMapLocationClient(AppInitializer.instance.application).apply {
                setLocationOption(option)
                setLocationListener(NoOpLocationListener)
            }
        }
    }

    /**
     * Null until the first successful fix. Failed fixes leave it unchanged, and it is not saved
     * anywhere.
     */
    private var lastLocation: LocationInfo? = null

    override fun getLastLocation(): LocationInfo? = lastLocation

    private fun format(location: AMapLocation): LocationInfo {
        return LocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            address = location.address,
            country = location.country,
            province = location.province,
            city = location.city,
            district = location.district,
            street = location.street,
            streetNumber = location.streetNum
        )
    }

    /**
     * 定位
     */
    override fun location(onSuccess: (LocationInfo) -> Unit, onError: ((String?) -> Unit)?) {
        // Replaces any earlier listener. If location() is called again before a fix arrives, only
        // the latest callbacks receive it.
        locationClient.setLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                // Stored before onSuccess runs, so getLastLocation() called inside the callback
                // already returns this fix.
                lastLocation = format(location)
                onSuccess(
                    lastLocation!!
                )
            } else {
                // onError may be null, in which case a failure is silent. The message puts the SDK
                // error code and error info on two lines, with fallback text when errorInfo is
                // null.
                onError?.invoke(
                    "错误代码:${location.errorCode}" +
                            "\n错误信息:${location.errorInfo ?: "空"}"
                )
            }
        }.also {
            // Started only after the new listener is installed, so the fix goes to this call's
            // callbacks.
            locationClient.startLocation()
        }
    }
}
