/*
 * Lets the user pick a point on a map and returns it to the caller as a LocationInfo result. The
 * camera target can come from intent extras, a one-shot device fix, a map tap or a search
 * suggestion, and every route goes through moveCamera. moveCamera stores the coordinates, moves
 * the pin and starts an asynchronous reverse geocode, whose callback fills the district line, the
 * editable address field and the rest of locationInfo. The map, marker, location client and
 * geocoder are each created lazily on first use, and the MapView needs every lifecycle call
 * forwarded to it below.
 */
package com.cyvodex.module.map.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.NetworkUtils
import com.cyvodex.app.base.extension.setBottomPadding
import app.common.util.PermissionDialogHelper
import com.cyvodex.module.map.R
import app.map.location.model.LocationInfo
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import module.map.location.TipsAdapter
import kotlinx.android.synthetic.main.map_activity_location.*
import app.toast.ToastFacade
import net.cyvodex.lib.base.BaseActivity

/**
 * Only the choose button sets a result; closing through iv_close or back sets none here.
 */
class LocationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Written by moveCamera and by the geocode callback, then sent back as it stands when the user
     * confirms.
     */
    val locationInfo = LocationInfo()
    override fun getLayoutId(): Int = R.layout.map_activity_location
    override val enabledFlag: Boolean? = true
    /**
     * Holds the first nonzero keyboard height reported, so the address field can later be lifted
     * by that amount.
     */
    private var keyboardHeight = 0
    /**
     * Set inside the locationClient initializer so onDestroy can tell whether the lazy client was
     * ever built; reading locationClient there without the check would create a client only to
     * destroy it.
     */
    private var locationClientCreated = false
    /**
     * Added to the map on first access, which is the first moveCamera call; after that it is only
     * repositioned, so the map shows a single pin.
     */
    private val marker: Marker by lazy {
        val style =
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_purple_pin))
        aMap.addMarker(style)
    }
    /**
     * First access sets up the map view's map: built-in zoom, compass and my-location button are
     * hidden, a scale bar is shown, and the my-location layer is enabled with its display turned
     * off.
     */
    private val aMap: AMap by lazy {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.showMyLocation(false)
        mapView.map.also {
            it.uiSettings.apply {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isScaleControlsEnabled = true
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
                isMyLocationButtonEnabled = false
            }
            it.isMyLocationEnabled = true
            it.setMyLocationStyle(myLocationStyle)
            // A tap selects that spot and keeps the current zoom, because no zoom is passed.
            it.setOnMapClickListener {
                moveCamera(it?.latitude, it?.longitude)
            }

        }
    }
    /**
     * Built only once locate() passes its permission and switch checks. Each startLocation call
     * asks for a single fresh fix with caching off; a success moves the camera there at zoom 18.
     */
    private val locationClient: AMapLocationClient by lazy {
        val option = AMapLocationClientOption().apply {
            // 设置定位模式为低功耗模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            // 设置是否只定位一次
            isOnceLocation = true
            // 设置是否返回地址信息
            isNeedAddress = true
            // 设置是否当使用模拟位置工具发起定位请求时，定位结果中是否包含模拟位置的结果。
            isMockEnable = true
            // 单次定位时获取最新的定位结果
            isOnceLocationLatest = true
            // 设置是否使用缓存策略
            isLocationCacheEnable = false

        }
        AMapLocationClient(applicationContext).apply {
            locationClientCreated = true
            setLocationOption(option)
            setLocationListener {
                // Any errorCode other than 0 is only logged with its info, and the map does not
                // move.
                if (it.errorCode == 0) {
                    // 定位成功
                    LogUtils.d("进行定位成功 (${it.latitude},${it.longitude}),${it.accuracy},${it.address}")
                    moveCamera(it.latitude, it.longitude, 18f)
                } else {
                    LogUtils.e("进行定位失败 (${it.errorCode},${it.errorInfo})")
                }
            }
        }
    }
    /**
     * Only reverse geocoding is used; forward geocode results fall into the empty
     * onGeocodeSearched.
     */
    private val geocodeSearch: GeocodeSearch by lazy {
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(replay: RegeocodeResult?, errorCode: Int) {
                    // If the reply or its address is null, or the code is not success, nothing
                    // changes and the previous text stays on screen.
                    replay?.regeocodeAddress?.also {
                        // On success the address field gets formatAddress with the province, city,
                        // district and township strings removed. For example, if formatAddress is
                        // those four names followed by a street part, only the street part
                        // remains. That text is also stored in locationInfo.country.
                        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                            // Joins the non-blank province, city, district and township, with a
                            // divider image after each of the first three that is present; a blank
                            // city gives province, divider, district, divider, township.
                            tv_district.text =
                                SpanUtils().apply {
                                    if (it.province.isNotBlank()) {
                                        append("${it.province}  ")
                                        appendImage(R.drawable.icon_line, 2)
                                    }
                                    if (it.city.isNotBlank()) {
                                        append("  ${it.city}  ")
                                        appendImage(R.drawable.icon_line, 2)
                                    }
                                    if (it.district.isNotBlank()) {
                                        append("  ${it.district}  ")
                                        appendImage(R.drawable.icon_line, 2)
                                    }
                                    if (it.township.isNotBlank()) {
                                        append("  ${it.township}")
                                    }
                                }.create()
                            // 去掉省、市、区、街道，只保留详细地址
                            et_address.setText(
                                it.formatAddress
                                    .replace(it.province, "")
                                    .replace(it.city, "")
                                    .replace(it.district, "")
                                    .replace(it.township, "")
                                    .also { address ->
                                        locationInfo.country = address
                                    }
                            )
                            // Copies the four address parts and adCode into locationInfo as
                            // assigned below, so onClick returns them together with the
                            // coordinates.
                            locationInfo.city = it.province
                            locationInfo.district = it.city
                            locationInfo.street = it.district
                            locationInfo.streetNumber = it.township
                            locationInfo.address = it.adCode
                        }
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, errorCode: Int) {}
            })
        }
    }

    /**
     * If both extras are present, the map opens there at zoom 18 without asking for a device fix.
     * If either is missing, getDoubleExtra returns the Double.MIN_VALUE default. The map then
     * shows a fixed coordinate at the current zoom and requests a device fix, which moves it again
     * only if it succeeds.
     */
    private fun initLocation() {
        val latitude = intent.getDoubleExtra("latitude", Double.MIN_VALUE)
        val longitude = intent.getDoubleExtra("longitude", Double.MIN_VALUE)
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            moveCamera(30.238606334911804, 120.14540004828962)
            locate()
        } else {
            moveCamera(latitude, longitude, 18f)
        }
    }

    private fun initSearch() {
        location_search_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke sends a new tips request with the trimmed text, including an empty
            // string after the box is cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().trim().also {
                    searchTips(it)
                }
            }
        })
        // The editor action sends the untrimmed text and returns true to consume the action.
        location_search_input.setOnEditorActionListener { v, _, _ ->
            searchTips(v.text.toString())
            true
        }
        val tipsAdapter = TipsAdapter(this)
        location_search_input.setAdapter(tipsAdapter)
        // searchTips passes only tips with a non-null point to setTips, which is why poi.point is
        // read without a null check.
        location_search_input.setOnItemClickListener { _, _, position, _ ->
            val poi = tipsAdapter.tips[position]
            moveCamera(poi.point.latitude, poi.point.longitude)
        }
        // Posted so the dropdown opens after the current layout pass.
        location_search_input.post {
            location_search_input.showDropDown()
        }
    }

    /**
     * Runs function only when the permission check passes and the GPS provider is enabled;
     * otherwise the helper's permission dialog is shown. Only the case with the switch on and
     * permission missing gives that dialog function. The other two cases give it dismiss, which
     * opens a non-cancelable alert leading to the system location settings.
     */
    private fun checkLocationPermission(function: () -> Unit) {
        val permission = PermissionUtils.isGranted("LOCATION")
        // 系统定位开关是否打开
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so other providers being on does not satisfy this
        // test.
        val isSwitchLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (permission && isSwitchLocation) {
            function()
        } else {
            val dismiss: () -> Unit = {
                // 提示用户打开位置权限
                val builder =
                    AlertDialog.Builder(this)
                builder.setMessage("      位置权限未开启，无法进行定位。")
                    .setTitle("提示")
                builder.setCancelable(false)
                builder.setPositiveButton("开启位置权限") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                builder.setNegativeButton("取消") { dialog, _ -> dialog.cancel() }
                builder.show()
            }
            if (permission && !isSwitchLocation)
                PermissionDialogHelper.INSTANCE.showLocationPermissionDialog(this, dismiss, null)
            else if (!permission && isSwitchLocation)
                PermissionDialogHelper.INSTANCE.showLocationPermissionDialog(this, { function() }, null)
            else if (!permission && !isSwitchLocation)
                PermissionDialogHelper.INSTANCE.showLocationPermissionDialog(this, dismiss, null)
        }
    }

    /**
     * Requests the address within radius 200 of the point; the result arrives later in
     * geocodeSearch's listener.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        val latLonPoint = LatLonPoint(latitude, longitude)
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        try {
            geocodeSearch.getFromLocationAsyn(query)
        } catch (e: AMapException) {
        }
    }

    /**
     * With no network it only shows a toast and returns. Otherwise it queries input tips for the
     * text with the fixed region string, and setCityLimit(false) lets results fall outside that
     * region. On success the adapter gets only tips that have a point; a failed result leaves its
     * list unchanged.
     */
    private fun searchTips(it: String) {
        if (!NetworkUtils.isConnected()) {
            ToastFacade.showShort("网络已断开，请连接后再搜索！")
            return
        }
        val query = InputtipsQuery(it, "浙江省")
        val inputTips = Inputtips(this, query)
        query.setCityLimit(false)
        inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
            override fun onGetInputtips(list: MutableList<Tip>?, resultCode: Int) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    val tips = mutableListOf<Tip>()
                    list?.forEach {
                        if (it.point != null)
                            tips.add(it)
                    }
                    (location_search_input.adapter as TipsAdapter).setTips(tips)
                }
            }
        })
        inputTips.requestInputtipsAsyn()
    }

    /**
     * The first call that passes the checks builds the client, and each later call reuses it for
     * another single fix.
     */
    private fun locate() {
        checkLocationPermission {
            locationClient.startLocation()
        }
    }

    /**
     * A null coordinate does nothing. A zoom of 0 keeps the current zoom: a map tap at zoom 12
     * stays at 12, while a device fix passes 18. Each call also moves the single marker, starts a
     * reverse geocode that overwrites the address fields, and hides the keyboard.
     */
    private fun moveCamera(latitude: Double?, longitude: Double?, zoom: Float = 0f) {
        if (latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            locationInfo.latitude = latitude
            locationInfo.longitude = longitude
            // On the first call, reading aMap here also runs its lazy setup.
            val position = aMap.cameraPosition.zoom
            val update = CameraUpdateFactory.newLatLngZoom(latLng, if (zoom == 0f) position else zoom)
            aMap.animateCamera(update)
            marker.position = latLng
            reverseGeocode(latitude, longitude)
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun isDrawerEnabled(): Boolean {
        return true
    }

    /**
     * Caches the first nonzero keyboard height. While the address field has focus and the
     * container has no bottom padding, it pads the container by that height. When the keyboard
     * closes (height 0) with padding still set, clearing focus lets the focus listener reset the
     * padding to 0.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        if (keyboardHeight == 0)
            keyboardHeight = height
        if (keyboardHeight != 0 && currentFocus == et_address &&
            ll_container.paddingBottom == 0
        )
            ll_container.setBottomPadding(keyboardHeight)
        if (height == 0 && ll_container.paddingBottom != 0) {
            et_address.clearFocus()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(rootView)
        initLocation()
        initSearch()
        // Applies the cached keyboard padding when the address field gains focus and removes it
        // when focus is lost.
        et_address.setOnFocusChangeListener { _, hasFocus ->
            ll_container.setBottomPadding(if (hasFocus) keyboardHeight else 0)
        }
        // Clicks on these three views are debounced and routed to onClick.
        ClickUtils.applyGlobalDebouncing(arrayOf(iv_close, location_positioning, location_choose), this)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_close -> onBackPressed()
            location_positioning -> locate()
            // Copies the address field's current text, including manual edits, into
            // locationInfo.country, then returns locationInfo with RESULT_OK under
            // "location_of_map" and finishes.
            location_choose -> {
                locationInfo.country = et_address.text.toString()
                Intent().apply {
                    putExtra("location_of_map", locationInfo)
                }.also {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards each lifecycle event to the MapView, which handles its own rendering and saved
        // state.
        mapView.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // Stops and destroys the location client only if its lazy initializer has run.
        if (locationClientCreated) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }
}
