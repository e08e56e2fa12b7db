/*
 * Shows a map with a center marker above a list of nearby points of interest (POIs), and lets the
 * user pick one for the host activity. The starting position comes from the fragment arguments. If
 * there is none, it uses the last known location and then requests a one-shot location fix after
 * checking permissions. Each time a map gesture settles, and after each positioning, searchNearby
 * clears the list, shows the loading state and asks the shared presenter to search around the
 * coordinates. Results reach the list through the adapter binding. The MapView lifecycle is
 * forwarded by hand, and the location client is torn down only if it was ever created.
 */
package com.cyvodex.module.map.address

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingUtils
import app.common.util.PermissionDialogHelper
import app.map.location.LocationProvider
import app.map.location.model.LocationInfo
import app.map.marker.CenterMarkerDrawable
import app.map.core.MapViewModel
import app.binding.getActivityViewModel
import app.mapper.state.BaseStateFragment
import app.toast.showAlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import ui.status.TextStatusView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.AMapGestureListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.map.R
import kotlinx.android.synthetic.main.map_fragment_poi_map.*
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import org.reactivestreams.Subscription

class PoiMapFragment : BaseStateFragment(), AMapLocationListener {

    override fun getLayoutId(): Int = R.layout.map_fragment_poi_map

    /**
     * Obtained through requireActivity(), so the first access needs the fragment to be attached;
     * the presenter both runs searches and supplies poiResults().
     */
    private val presenter by lazy { getActivityViewModel(requireActivity(), MapViewModel::class.java) }
    /**
     * Receives a copy of the adapter's previous rows each time searchNearby runs, just before the
     * list is emptied.
     */
    private val poiItems = mutableListOf<PoiItem>()

    /**
     * 定位的参数设置
     */
    private val locationClientLazy = lazy {
        // Configures a single, non-cached, non-mock fix that includes an address. Each
        // startLocation call therefore yields one callback to onLocationChanged.
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true  // 单次定位
        option.isNeedAddress = true
        option.isMockEnable = false   // 禁止mock定位
        option.setOnceLocationLatest(true)
        option.isLocationCacheEnable = false
        // The fragment itself is the listener, so every fix or failure lands in onLocationChanged.
        AMapLocationClient(requireContext()).apply {
            setLocationOption(option)
            setLocationListener(this@PoiMapFragment)
        }
    }
    /**
     * Delegates to the separate Lazy object so onDestroyView can check isInitialized() without
     * creating a client just to destroy it.
     */
    private val locationClient: AMapLocationClient by locationClientLazy


    /**
     * 地图参数设置
     */
    private val map: AMap by lazy {
        val myLocationStyle = MyLocationStyle().apply {
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
            showMyLocation(false)
        }
        // Reads the synthetic mapView, so this lazy value must first be touched after the view
        // exists; initView is the first place that does so.
        mapView.map.apply {
            uiSettings.run {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isScaleControlsEnabled = false
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
                isMyLocationButtonEnabled = false
            }
            // The location layer is turned on but its marker is hidden by showMyLocation(false);
            // the camera is moved only through moveMapTo.
            isMyLocationEnabled = true
            setMyLocationStyle(myLocationStyle)
        }
    }

    /**
     * 无数据的时候的提示
     */
    private val emptyView by lazy {
        // Serves as the adapter's empty view; searchNearby switches it to loading while a search
        // is in flight, otherwise it shows the empty-text message.
        LoadingFrameLayout(requireContext()).apply {
            option = TextStatusView(requireContext()).apply {
                setEmptyText("找不到附近的建筑，试试搜索")
            }
        }
    }

    /**
     * 列表的adapter
     */
    private val poiAdapter by lazy {
        object : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.map_item_poi) {
            override fun convert(holder: BaseViewHolder, item: PoiItem) {
                holder.setText(R.id.tv_poi_name, item.title)
                holder.setText(R.id.tv_poi_address, formatAddress(item))
            }
        }.apply {
            // The pick is passed on only when the host is a SelectAddressActivity; under any other
            // activity the tap does nothing.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as PoiItem
                (activity as? SelectAddressActivity)?.selectPoi(item)
            }
            setEmptyView(emptyView)
            // searchNearby only empties the list and calls presenter.search, so the new rows
            // arrive through this binding of poiResults() to the adapter.
            BindingUtils.bindAdapterData(this, this@PoiMapFragment, presenter.poiResults())
        }
    }


    companion object {

        /**
         * Joins province, city, district and snippet in that order with no separators, skipping
         * nulls. For example, with a null city it gives province + district + snippet; with all
         * four null it gives an empty string.
         */
        private fun formatAddress(item: PoiItem): String {
            var realAddress = ""
            if (item.provinceName != null) {
                realAddress = realAddress + item.provinceName
            }
            if (item.cityName != null) {
                realAddress = realAddress + item.cityName
            }
            if (item.adName != null) {
                realAddress = realAddress + item.adName
            }
            if (item.snippet != null) {
                realAddress += item.snippet
            }
            return realAddress
        }

        /**
         * The location may be null; initView then falls back to the last known location and a
         * fresh fix.
         */
        fun newInstance(location: LocationInfo?): PoiMapFragment {
            return PoiMapFragment().apply {
                arguments = bundleOf("location_of_map" to location)
            }
        }
    }


    /**
     * 检查定位权限
     */
    private fun checkLocationPermission(doAfterPermissionGranted: () -> Unit) {
        // Only the GPS provider is checked, so a device with network location alone counts as
        // location off.
        val permissionOk = PermissionUtils.isGranted("LOCATION")
        val locationIsOpen =
            (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

        val requestPermission = { callback: () -> Unit ->
            PermissionDialogHelper.INSTANCE.showLocationPermissionDialog(requireContext(), callback, null)
        }
        val openLocationSettings = {
            requireContext().showAlertDialog(
                message = "位置权限未开启，无法进行定位。",
                positiveText = "开启位置权限",
                negativeText = "取消",
                positiveAction = {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                cancelable = false
            )
        }

        // Four cases. Granted with GPS on runs the action. Granted with GPS off shows the settings
        // dialog. Denied with GPS off requests permission, then shows the settings dialog, but the
        // action is not run. Denied with GPS on requests permission with the action as its
        // callback.
        if (permissionOk && locationIsOpen) {
            doAfterPermissionGranted.invoke()
        } else if (permissionOk || !locationIsOpen) {
            if (permissionOk && !locationIsOpen) {
                openLocationSettings()
            } else {
                requestPermission { openLocationSettings() }
            }
        } else {
            requestPermission(doAfterPermissionGranted)
        }
    }

    /**
     * 移动到指定位置
     */
    private fun moveMapTo(latitude: Double?, longitude: Double?) {
        // A missing coordinate leaves the camera untouched.
        if (latitude == null || longitude == null) {
            return
        }
        val latLng = LatLng(latitude, longitude)
        // Below maximum zoom it recenters and zooms in one animation (for example, from 15 to the
        // maximum); at maximum it only pans.
        val update =
            if (map.cameraPosition.zoom != map.maxZoomLevel) {
                CameraUpdateFactory.newLatLngZoom(latLng, map.maxZoomLevel)
            } else {
                CameraUpdateFactory.changeLatLng(latLng)
            }
        map.animateCamera(update)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = poiAdapter
        }
        // The marker expands while the map scrolls and collapses once the camera settles, when a
        // new search runs at the camera target.
        val centerMarker = CenterMarkerDrawable()
        map.setAMapGestureListener(object : AMapGestureListener {
            override fun onDoubleTap(p0: Float, p1: Float) {}
            override fun onScroll(p0: Float, p1: Float) {
                centerMarker.expand()
            }

            override fun onSingleTap(p0: Float, p1: Float) {}
            override fun onFling(p0: Float, p1: Float) {}
            override fun onDown(p0: Float, p1: Float) {}
            override fun onUp(p0: Float, p1: Float) {}
            override fun onLongPress(p0: Float, p1: Float) {}
            override fun onMapStable() {
                val latLng = map.cameraPosition.target
                centerMarker.collapse()
                searchNearby(latLng.latitude, latLng.longitude)
            }
        })
        //如果有指定位置，则移动到指定的位置
        val locationFromIntent =
            requireArguments().getParcelable<LocationInfo>("location_of_map")

        var latitude: Double? = locationFromIntent?.latitude
        var longitude: Double? = locationFromIntent?.longitude

        // A location passed in arguments takes priority and starts no location fix.
        if (latitude != null && longitude != null) {
            moveMapTo(latitude, longitude)
            searchNearby(latitude, longitude)
        } else {
            //获取上一次位置的坐标
            val lastLocation = LocationProvider.instance.getLastLocation()
            latitude = lastLocation?.latitude
            longitude = lastLocation?.longitude
            // The last known position only gives an early result; the fix requested below moves
            // the map and searches again when it arrives.
            if (latitude != null && longitude != null) {
                moveMapTo(latitude, longitude)
                searchNearby(latitude, longitude)
            }
            //启动定位
            checkLocationPermission {
                locationClient.startLocation()
            }
        }
        //定位按钮的事件监听
        iv_location.setOnClickListener {
            // Each tap re-runs the full permission and GPS check before locating.
            checkLocationPermission {
                locationClient.startLocation()
            }
        }
        iv_center.setImageDrawable(centerMarker)

    }

    private var locationSubscription: Subscription? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled if it has been set.
        locationSubscription?.cancel()
        // Only a client that was created is stopped; opening at a given location creates none.
        if (locationClientLazy.isInitialized()) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        // Runs after the location client is stopped and destroyed.
        mapView.onDestroy()
    }

    /**
     * 定位回调
     */
    override fun onLocationChanged(location: AMapLocation?) {
        // Only errorCode 0 counts as a fix; a null location or any other code is logged and the
        // map stays where it is.
        if (location != null && location.errorCode == 0) {
            LogUtils.i(
                "进行定位成功 (${location.latitude},${location.longitude})," +
                    "${location.accuracy},${location.address}"
            )
            moveMapTo(location.latitude, location.longitude)
            searchNearby(location.latitude, location.longitude)
        } else {
            LogUtils.e("进行定位失败 (${location?.errorCode},${location?.errorInfo})")
        }
    }

    override fun onPause() {
        super.onPause()
        // MapView needs the host's lifecycle calls forwarded by hand, here and in the overrides
        // below.
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }

    private fun searchNearby(latitude: Double, longitude: Double) {
        // Copies the current rows out before setNewInstance(null) empties the adapter.
        poiItems.clear()
        poiItems.addAll(poiAdapter.data)

        // Emptying the adapter brings up the empty view; showLoading then makes it a spinner until
        // the presenter's results are bound in.
        poiAdapter.setNewInstance(null)
        emptyView.showLoading()

        presenter.search(latitude, longitude)
    }
}
