/*
 * Declares a location service with async and cached lookups, whose single shared implementation is
 * fetched lazily through Router.
 */
package app.map.location

import app.map.location.model.LocationInfo
import com.sankuai.waimai.router.Router

/**
 * 定位
 */
interface LocationProvider {

    fun location(onSuccess: (LocationInfo) -> Unit, onError: ((String?) -> Unit)?)

    fun getLastLocation(): LocationInfo?

    companion object Holder {

        // Resolved on first access under the key "LocationManager"; the cast throws if no
        // LocationProvider is returned.
        val instance by lazy {
            Router.getService(
                LocationProvider::class.java, "LocationManager"
            ) as LocationProvider
        }
    }
}
