/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a Location extra.
 * initData reads the "mLocation" and "canOperate" extras and centres the map. Without a passed
 * coordinate it also starts a one-shot location fix. Location fixes, map taps and search-tip
 * clicks all end in moveCamera, which moves the camera and the pin marker and, when animate is
 * true, starts an async reverse-geocode. onRegeocodeSearched then fills the shared `location`
 * object and the address field. When city plus district changes, it also loads street
 * organizations into a spinner. The confirm button validates `location` and hands it back through
 * setResult.
 */
package com.cyvodex.minzongwei.ui.map

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v7.widget.AppCompatSpinner
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.b_2
import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.g
import com.blankj.utilcode.util.h
import com.blankj.utilcode.util.i
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.framework.app.permission.Permission
import com.cyvodex.framework.app.view.ClearEditText
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.MapActivityBinding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.extension.jsonString
import com.cyvodex.minzongwei.extension.showLongToast
import com.cyvodex.minzongwei.extension.showShortToast
import com.cyvodex.minzongwei.extension.subscribeWith
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.Location
import com.cyvodex.minzongwei.model.entity.Organization
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.OrganizationApi
import kotlinx.android.synthetic.main.activity_map.*

@Deprecated(message = "旧界面")
class Gd3dMapActivity : BaseBindingActivity<MapActivityBinding>(), GeocodeSearch.OnGeocodeSearchListener {

    private val myLocationEnabled = true

    private val mMapView by lazy { findViewById<MapView>(R.id.mapView) }

    // The default location dot is hidden (showMyLocation false); the position is drawn instead by
    // locationMarker, which moveCamera moves. The 2000 ms interval only matters in continuous
    // mode.
    private val mLocationStyle by lazy {
        val result = MyLocationStyle()
        result.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        result.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        result.showMyLocation(false)
        result
    }
    // Created on first access. That first access applies the UI settings and turns on the location
    // layer with mLocationStyle, so every later use of aMap sees the configured map.
    private val aMap: AMap by lazy {
        mMapView.map.apply {
            uiSettings.apply {
                isZoomControlsEnabled = false // 缩放按钮
                isCompassEnabled = false // 指南针
                isScaleControlsEnabled = true // 比例尺
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT // logo的位置
                isMyLocationButtonEnabled = !myLocationEnabled // 定位按钮
            }

            isMyLocationEnabled = true // 启用定位图层
            myLocationStyle = mLocationStyle
        }
    }

    // The marker is added to the map on first access, normally the first moveCamera call. The
    // 0.5/0.5 anchor centres the icon on the coordinate instead of placing its bottom edge there.
    private val locationMarker by lazy {
        aMap.addMarker(MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)))
    }

    // Zoom used when jumping to a known coordinate. noZoom (0f) below is a sentinel that tells
    // moveCamera to keep the current zoom.
    private val locationZoom = 18f

    // One-shot settings: each startLocation call delivers a single fix, favouring the latest
    // result, and allows cached and mock locations, so repeated fixes need repeated startLocation
    // calls.
    private val mLocationOption: AMapLocationClientOption by lazy {
        val aMapLocationClientOption = AMapLocationClientOption()
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        aMapLocationClientOption.setOnceLocation(true)
        aMapLocationClientOption.setNeedAddress(true)
        aMapLocationClientOption.setMockEnable(true)
        aMapLocationClientOption.setOnceLocationLatest(true)
        aMapLocationClientOption.setLocationCacheEnable(true)
        aMapLocationClientOption
    }
    // Built from applicationContext rather than the activity. It is stopped and destroyed in
    // onDestroy.
    private val mLocationClient: AMapLocationClient by lazy { AMapLocationClient(applicationContext).apply { setLocationOption(mLocationOption) } }

    // Read only by the system-location branch of setupLocation. The first callback there only
    // clears this flag, and later callbacks move the camera.
    private var followLocation = true

    // Holds only tips that have a point. The same list is handed to TipsAdapter, so a dropdown
    // position indexes this list directly in the click handler.
    private var tips = mutableListOf<Tip>()

    private var firstTipsPending = true // 获取到第一行提示后弹出提示框
    // Created lazily with this activity as listener, so every getFromLocationAsyn result arrives
    // in onRegeocodeSearched.
    private val geocodeSearch: GeocodeSearch by lazy {
        GeocodeSearch(this).apply { setOnGeocodeSearchListener(this@Gd3dMapActivity) }
    }
    // Set together with useCustomAddress when a search tip is clicked. The next reverse-geocode
    // result uses this name as the detailed address and clears useCustomAddress, so the override
    // applies only once.
    var manualAddress = ""

    // The result being built. reverseGeocode sets its coordinate, and onRegeocodeSearched sets
    // province, city, district and postcode. The address TextWatcher sets address and the street
    // spinner sets street. finishWithLocation returns the whole object.
    private var location = Location()

    private val viewModel by lazy { getViewModel(Gd3dMapViewModel::class.java) }

    // City plus district of the last street request. It is cleared on request error, so the next
    // geocode result for the same district retries the fetch.
    private var lastDistrictKey = ""
    private val noZoom = 0f
    var useCustomAddress = false
    // Makes only the first reverse-geocode result replace the address with the one passed in the
    // intent.
    private var initialAddressApplied = false
    // Timestamp of the last accepted animateMarkerUp call, used for its 1500 ms debounce.
    private var lastMarkerClickTime = 0L

    override fun initWindow() {
        c_2.a(this, Color.WHITE)
        c_2.a(mContentView)
        applyWindowStyle()

    }

    // The camera is positioned before the read-only check, so a non-operable screen still shows
    // the passed point. canOperate is passed on as moveCamera's animate flag, so in read-only mode
    // no reverse-geocode overwrites the given address.
    override fun initData(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        val canOperate = intent.getBooleanExtra("canOperate", true)

        val uploadLocation = intent.getParcelableExtra<Location>("mLocation")
        viewModel.loading.value = canOperate
        val moved = initFromIntentLocation()
        if (!moved) {
            startLocating()
        }
        // Read-only mode: the field shows the passed address and a click bounces the marker. The
        // search, location, map-click and text listeners below are never installed.
        if (!canOperate) {
            location_address.setText(uploadLocation.address)
            location_address.setOnClickListener { animateMarkerUp(locationMarker) }
            return
        }

        setupSearchInput()
        setupLocation(myLocationEnabled)
        setupMapClick()
        val location_street = findViewById<AppCompatSpinner>(R.id.location_street)

        // 监听到详细地址的输入变化并上传
        location_address.addTextChangedListener(object : TextWatcher {
            // Keeps the caret at the end and copies every change into location.address. That
            // includes the setText calls in onRegeocodeSearched, so a geocoded address reaches
            // `location` without extra code.
            override fun afterTextChanged(s: Editable) {
                location_address.setSelection(s.length)
                location.address = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Registers a callback through g.a that receives a height. Only while the address field
        // has focus does it pad the content bottom by that height. It then scrolls to the field's
        // y plus its parent's y, so a field nested one level deep gets the right offset.
        g.a(this, object : g.a_2 {
            override fun a(height: Int) {
                if (!location_address.hasFocus()) return
                mContentView.setPadding(0, 0, 0, height)
                scrollView.post { scrollView.smoothScrollTo(0, (location_address.y + (location_address.parent as View).y).toInt()) }
            }
        })
    }

    // Returns true when the intent carries a longitude. It then jumps there at locationZoom;
    // otherwise it moves to fixed default coordinates at the current zoom. The return value tells
    // initData whether a location fix is still needed.
    private fun initFromIntentLocation(): Boolean {
        val mLocation = intent.getParcelableExtra<Location>("mLocation")
        val canOperate = intent.getBooleanExtra("canOperate", true)
        // Only longitude is tested. A null latitude still counts as moved, and moveCamera then
        // returns without doing anything because of its null check.
        val result = mLocation?.coordinate?.longitude != null
        h.b("初始化有坐标传入 = $result..")
        if (result) {
            mLocation?.coordinate?.let { moveCamera(it.latitude, it.longitude, canOperate, locationZoom) }
        } else {
            moveCamera(30.238693, 120.145412, canOperate, noZoom)
        }
        return result
    }

    // Every non-blank text change fires a new async Inputtips request. The province string is
    // given as a city hint, but cityLimit false keeps results outside it. Blank text sends nothing
    // and leaves the previous tips in place.
    private fun setupSearchInput() {
        findViewById<AutoCompleteTextView>(R.id.location_search_input).apply {
            this.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString().trim()
                    if (keyword.isNotEmpty()) {
                        val inputQuery = InputtipsQuery(keyword, "浙江省")
                        val inputTips = Inputtips(this@Gd3dMapActivity, inputQuery)
                        inputQuery.cityLimit = false
                        inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
                            override fun onGetInputtips(tipList: MutableList<Tip>, rCode: Int) {
                                applyTipResults(tipList, rCode)
                            }
                        })
                        inputTips.requestInputtipsAsyn()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {}
            })

            //绑定Adapter
            this.setAdapter(TipsAdapter(context = this@Gd3dMapActivity))
            this.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                // The position indexes `tips`, which mirrors the adapter. Setting useCustomAddress
                // before moveCamera matters because moveCamera (animate defaults to true) triggers
                // the reverse-geocode that consumes the tip name.
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val clickedTip = tips[position]
                    h.b(Gson().toJson(clickedTip))
                    useCustomAddress = true
                    manualAddress = clickedTip.name
                    moveCamera(clickedTip.point.latitude, clickedTip.point.longitude)

                }
            })
        }
    }

    // Only rCode 1000 is handled; any other code leaves the old tips and adapter untouched. The
    // list is cleared and refilled in place, so the adapter, which holds the same list, sees the
    // new content after setTips.
    private fun applyTipResults(tipList: MutableList<Tip>, rCode: Int) {
        if (rCode == 1000) {
            tips.clear()
            // Tips without a point are dropped because the click handler reads point.latitude and
            // point.longitude.
            tipList.filter { it.point != null }.forEach { tips.add(it) }
            (findViewById<AutoCompleteTextView>(R.id.location_search_input).adapter as TipsAdapter)
                    .setTips(tips)
            if (firstTipsPending) {
                firstTipsPending = false
                findViewById<AutoCompleteTextView>(R.id.location_search_input).showDropDown()
            }
        }
    }

    // In the custom branch, the positioning button re-runs startLocating. Each one-shot fix moves
    // the camera at locationZoom with animate true, which also reverse-geocodes. The else branch
    // follows the map's own location-change events instead.
    private fun setupLocation(myLocationEnabled: Boolean) {
        h.b("初始化定位功能..")
        if (myLocationEnabled) {
            h.b("使用自定义定位功能..")
            findViewById<ImageView>(R.id.location_positioning).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.location_positioning).setOnClickListener {
                // 自定义定位
                h.b("点击自定义定位按键..")
                startLocating()
            }

            mLocationClient.setLocationListener {
                // 高德定位回调
                if (it != null) {
                    h.b("监听到自定义定位..")
                    moveCamera(it.latitude, it.longitude, zoom = locationZoom)
                }
            }
        } else {
            h.b("使用系统定位功能..")
            findViewById<ImageView>(R.id.location_positioning).visibility = View.GONE

            aMap.setOnMyLocationChangeListener { location ->
                h.b("监听到系统定位..")
                // The first callback only sets followLocation to false, and later callbacks with
                // permission and a non-null location move the camera. A missing permission or a
                // null location also lands in the else branch.
                if (Permission.LOCATION.check(this) && location != null && !followLocation) {
                    moveCamera(location.latitude, location.longitude)
                } else {
                    followLocation = false
                }
            }
        }
    }

    // A tap before any district is known, while i.a() is true, asks for a new fix instead of using
    // the tap. Otherwise the tapped point goes through moveCamera and gets reverse-geocoded.
    private fun setupMapClick() {
        aMap.setOnMapClickListener {
            /**
             * 未获取到地理位置时重新定位
             */
            if (location.district.isNullOrEmpty() && i.a()) {
                startLocating()
            } else {
                moveCamera(it.latitude, it.longitude)
            }
        }
    }

    // checkNetwork only shows a toast, so locating is attempted either way. The fix starts only if
    // the permission check passes; no permission request is made here.
    private fun startLocating() {
        checkNetwork()
        h.b("进行定位..")
        if (Permission.LOCATION.check(this)) {
            mLocationClient.startLocation()
        }
    }

    private fun checkNetwork() {
        if (!i.a()) {
            showLongToast("网络已断开，请检查")
        }
    }

    override fun getLayoutId() = R.layout.activity_map

    // For the confirm button the checks run in order and the first match wins. For example, an
    // empty district with i.a() false gives the first message even if the address is also empty.
    // Only when all three pass is finishWithLocation called.
    override fun onWidgetClick(view: View) {
        super.onWidgetClick(view)
        when (view.id) {
        // 返回
            R.id.location_back -> finish()

        // 确定选择
            R.id.location_choose -> {
                val location_address = findViewById<ClearEditText>(R.id.location_address)
                val errorMessage = when {
                // 未联网且没有地理位置
                    location.district.isNullOrEmpty() && !i.a() -> "请联网获取地理位置"
                // 未获取到地理位置
                    location.district.isNullOrEmpty() -> "请选择地理位置"
                // 未获取到详细地址
                    location_address.text.toString().isEmpty() -> "详细地址不能为空"
                    else -> null
                }

                if (errorMessage != null)
                    showLongToast(errorMessage)
                else
                    finishWithLocation()
            }
        }
    }

    // The MapView lifecycle callbacks are forwarded from each activity callback, as the AMap
    // MapView requires, with onCreate receiving the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapView.onCreate(savedInstanceState)// 此方法必须重写
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    // The location client is stopped and destroyed before super.onDestroy, and the MapView is
    // destroyed last.
    override fun onDestroy() {
        g.b(this)
        g.a(this as Context)
        mLocationClient.stopLocation()
        mLocationClient.onDestroy()
        super.onDestroy()
        mMapView.onDestroy()
    }

    // Left empty because only reverse queries (getFromLocationAsyn) are issued.
    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * 逆地理编码
     */
    override fun onRegeocodeSearched(regecodeResult: RegeocodeResult?, i: Int) {
        // A null result is ignored, and the result code parameter is not checked. The building
        // field is passed as the street hint and adCode as the postcode, for the spinner
        // pre-selection.
        if (regecodeResult != null) {
            val regeocodeAddress = regecodeResult.regeocodeAddress
            val city = regeocodeAddress.city
            val district = regeocodeAddress.district
            val street = regeocodeAddress.building
            val postcode = regeocodeAddress.adCode
            onAddressChanged(city, district, street, postcode)

            location.province = regeocodeAddress.province
            location.city = regeocodeAddress.city
            location.district = regeocodeAddress.district
            location.postcode = regeocodeAddress.adCode

            findViewById<TextView>(R.id.location_city_district).text = regeocodeAddress.city + regeocodeAddress.district

            // 变更详细地址
            var address =
                if (useCustomAddress) {
                    useCustomAddress = false
                    this.manualAddress
                } else {
                    // Removes each administrative name from the formatted address to leave the
                    // street-level part. For example, a format address "PCDTRoad 1", with province
                    // "P", city "C", district "D" and township "T", becomes "Road 1".
                    regeocodeAddress.formatAddress.replace(regeocodeAddress.province, "")
                            .replace(regeocodeAddress.city, "")
                            .replace(regeocodeAddress.district, "")
                            .replace(regeocodeAddress.township, "")
                }
            // If stripping left nothing, such as a point with no road detail, the township name is
            // used instead.
            if (address.isEmpty())
                address = regeocodeAddress.township
            // Only on the first result, a non-empty address from the intent wins over the geocoded
            // one. This keeps a previously saved detailed address when the screen reopens on an
            // existing record.
            if (!initialAddressApplied) {
                initialAddressApplied = true
                val uploadLocation = intent.getParcelableExtra<Location>("mLocation")
                val uploadAddress = uploadLocation?.address
                if (uploadAddress != null && uploadAddress.isNotEmpty())
                    address = uploadAddress
            }
            h.c("详细地址更新为：$address")
            findViewById<ClearEditText>(R.id.location_address).setText(address)
        }
    }

    // Camera and marker always move; `animate` only decides whether reverse-geocoding runs. zoom
    // equal to noZoom keeps the current zoom, so 0f keeps the current level while 18f jumps to 18.
    // If either coordinate is null, the whole call does nothing.
    private fun moveCamera(latitude: Double?, longitude: Double?, animate: Boolean = true, zoom: Float = noZoom) {
        h.b("跳转坐标：$latitude, $longitude")
        if (latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            val moveZoom = if (zoom == noZoom) aMap.cameraPosition.zoom else zoom
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, moveZoom)
            aMap.animateCamera(cameraUpdate)

            mLocationStyle.anchor(latitude.toFloat(), longitude.toFloat()) // 设置定位蓝点的Marker的锚点
            locationMarker.position = latLng // 设置Marker位置

            if (animate)
                reverseGeocode(latLng.latitude, latLng.longitude)

            if (!i.a()) {
                showShortToast("请联网获取地理位置")
            } else {
                g.a(this)
            }
        }

    }

    /**
     * 进行逆地理编码
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        // The coordinate is written into `location` before the async query. finishWithLocation
        // therefore accepts the last moved-to point even if geocoding never returns. The query
        // uses a 200 m radius and AMAP coordinates.
        h.b("进行逆地理编码：$latitude, $longitude")
        if (location.coordinate == null) {
            location.coordinate = Location.Coordinate()
        }
        location.coordinate?.latitude = latitude
        location.coordinate?.longitude = longitude

        val point = LatLonPoint(latitude, longitude)
        val query = RegeocodeQuery(point, 200F, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }

    // The street list is refetched only when city plus district differs from the last key, e.g.
    // "XCity"+"YDist" becomes "XCityYDist". The key is stored before the request finishes, so
    // repeated results for the same district do not start duplicate requests.
    private fun onAddressChanged(city: String, district: String, building: String, postcode: String) {
        val districtKey = city + district
        val districtChanged = lastDistrictKey != districtKey
        h.b("刷新街道列表，市-区发生改变 = $districtChanged")
        if (districtChanged) {
            lastDistrictKey = districtKey
            fetchStreets(city, district, building)
        }
    }

    // Requests organizations for the city and district. A response with code other than 1 or
    // non-object data becomes an empty list result. Otherwise the "Organizations" array and the
    // "Extras" object are read from data. On error the key is cleared for a retry; on success each
    // element's non-null name is collected for the spinner.
    private fun fetchStreets(city: String, district: String, building: String) {
        h.b("更新街道列表..")
        ApiFactory.createService(OrganizationApi::class.java).getOrganizations(city, district)
                .c { response: Result<JsonObject> ->
                    when {
                        response.code != 1 || response.data !is JsonObject -> response.toListResult(null)
                        else -> {
                            val dataObject = response.data as JsonObject
                            val organizationsJson = dataObject.get("Organizations")
                            // A missing "Organizations" member leaves organizations null rather
                            // than throwing.
                            val organizations = organizationsJson?.let { Gson().fromJson(it, Array<JsonElement>::class.java) }
                            val extrasJson = dataObject.get("Extras")
                            val extrasJsonString = extrasJson?.jsonString
                            // A JsonSyntaxException in Extras is caught and extras becomes null,
                            // so a bad Extras member does not stop the street list from loading.
                            val extras = if (extrasJson != null && extrasJsonString != null) {
                                try {
                                    Gson().fromJson(extrasJsonString, Extras::class.java)
                                } catch (e: JsonSyntaxException) {
                                    h.a("json to object error\n$extrasJsonString")
                                    null
                                }
                            } else null

                            response.toListResult(organizations?.toList(), extras)
                        }
                    }
                }
                .applySchedulers()
                .subscribeWith({ _, _ -> lastDistrictKey = "" }) {
                    // Null data adds nothing to the spinner, and the previous adapter stays.
                    val data = it.data
                    if (data != null) {
                        val streetNames = ArrayList<String>()
                        for (organizationJson in data) {
                            val rawOrg = Gson().fromJson(organizationJson, Organization::class.java)
                            val streetName = rawOrg.name
                            if (streetName != null) {
                                streetNames.add(streetName)
                            }
                        }
                        populateStreetSpinner(streetNames, building)
                    }
                }
    }

    // Pre-selects the first street whose reduced name appears in the building string. The name is
    // reduced to its text after the first "市", or the whole name if absent, minus "街道", "镇" and
    // "乡". For ["A街道","B镇","C乡"] with building containing "B", the index counts only A, giving 1.
    // With no match, the index resets to 0. A name that reduces to empty matches at once.
    private fun populateStreetSpinner(streetNames: ArrayList<String>, building: String) {
        val formattedNames = ArrayList<String>()
        var selectedIndex = 0
        var matchFound = false
        for (name in streetNames) {
            formattedNames.add(name)
            val comparisonKey = name.substringAfter("市")
                    .replace("街道", "")
                    .replace("镇", "")
                    .replace("乡", "")
            if (building.contains(comparisonKey)) {
                matchFound = true
            }
            if (!matchFound) {
                selectedIndex += 1
            }
        }
        if (!matchFound) {
            selectedIndex = 0
        }
        val finalSelectedIndex = selectedIndex
        // All view changes are posted with runOnUiThread, so they run on the main thread whichever
        // thread calls this method.
        runOnUiThread {
            val spinner = findViewById<AppCompatSpinner>(R.id.location_street)
            val adapter = ArrayAdapter<String>(this@Gd3dMapActivity, R.layout.item_street_info)
            formattedNames.forEach { adapter.add(it) }
            spinner.adapter = adapter
            findViewById<AppCompatSpinner>(R.id.location_street).setSelection(finalSelectedIndex)
            findViewById<AppCompatSpinner>(R.id.location_street).onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                // Writes the chosen street name into location.street. The size checks stop an
                // empty list from being indexed.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position <= formattedNames.size && formattedNames.size > 0) {
                        location.street = formattedNames[position]
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })
        }
    }

    // Supplies the search dropdown from the tips given to setTips. getItem returns the tip name,
    // which the text view puts into the field on selection. EmptyFilter does no filtering and
    // publishes nothing, so only setTips changes what is listed, not the typed text.
    class TipsAdapter(private val context: Context) : BaseAdapter(), Filterable {
        private var tips: List<Tip> = emptyList()

        fun setTips(tips: List<Tip>) {
            this.tips = tips
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return tips.size
        }

        override fun getItem(index: Int): Any {
            return tips[index].name
        }

        override fun getItemId(index: Int): Long {
            return index.toLong()
        }

        /**
         * A row view is inflated once, and its Holder is stored in the tag so recycled views skip
         * findViewById.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflater = LayoutInflater.from(context)
            val finalView: View
            val holder: Holder
            if (convertView == null) {
                finalView = inflater.inflate(R.layout.item_location_info, null)
                holder = Holder()
                holder.nameView = finalView.findViewById(R.id.item_location_info_name)
                holder.districtView = finalView.findViewById(R.id.item_location_info_district)
                // convertView为null的时候初始化convertView。
                finalView.tag = holder
            } else {
                finalView = convertView
                holder = convertView.tag as Holder
            }
            val tip = tips[position]
            holder.nameView?.text = tip.name
            holder.districtView?.text = tip.district
            return finalView
        }

        override fun getFilter(): Filter {
            return EmptyFilter()
        }

        class Holder {
            var nameView: TextView? = null
            var districtView: TextView? = null
        }

        private class EmptyFilter : Filter() {
            override fun performFiltering(p0: CharSequence?): FilterResults {
                return FilterResults()
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {

            }

        }
    }

    // Bounces the marker into place: the start point is 100 px above the marker on screen,
    // converted back to a LatLng. Every 16 ms the position is interpolated between that point and
    // the real one with a BounceInterpolator over 1500 ms. At elapsed 0, t is 0 and the marker
    // sits at the raised point; by 1500 ms, t reaches 1, the marker is back and posting stops.
    private fun animateMarkerUp(marker: Marker) {
        // A zero timestamp means no earlier call, so the first call always runs. Later calls
        // within 1500 ms of the last accepted one are dropped.
        if (System.currentTimeMillis() - lastMarkerClickTime < 1500 && lastMarkerClickTime != 0L)
            return
        else
            lastMarkerClickTime = System.currentTimeMillis()
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val proj = aMap.projection
        val markerLatLng = marker.position
        val markerPoint = proj.toScreenLocation(markerLatLng)
        markerPoint.offset(0, -100)  // 起点在Marker上方100像素
        val startLatLng = proj.fromScreenLocation(markerPoint)
        val duration = 1500
        val interpolator = BounceInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                val lng = t.toDouble() * markerLatLng.longitude + (1 - t) * startLatLng.longitude
                val lat = t.toDouble() * markerLatLng.latitude + (1 - t) * startLatLng.latitude
                marker.position = LatLng(lat, lng)
                if (t < 1.0) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }

    // A grant for the location request code starts the fix. Anything else, including other request
    // codes or an empty result, shows a dialog built through b_2.a_2. One button focuses the
    // search input and forces the soft input visible so the user can search by hand; the other
    // calls b_2.a().
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Permission.LOCATION.requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 若请求权限，获得授权
            mLocationClient.startLocation()// 开始定位
        } else {// 若请求权限，未获得授权
            android.support.v7.app.b_2.a_2(this)
                    .a("提示")
                    .b("      GPS未开启，无法进行定位。")
                    .b("知道了") { dialog, _ ->
                        dialog.dismiss()
                        findViewById<AutoCompleteTextView>(R.id.location_search_input).requestFocus()
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                    .a("开启GPS权限") { dialog, _ ->
                        dialog.dismiss()
                        b_2.a()
                    }
                    .b().show()
        }
    }

    /**
     * 最终数据返回
     */
    private fun finishWithLocation() {
        // With no coordinate set, a toast is shown and the screen stays open. Otherwise `location`
        // is returned under "mLocation" with result code 1122, which the caller must match.
        val intent = Intent()
        if (location.coordinate == null)
            showLongToast("请选择是发生地点")
        else {
            intent.putExtra("mLocation", location)
            setResult(1122, intent)
            finish()
        }
    }


    companion object {
        private var requestCode = 1111
    }
}
