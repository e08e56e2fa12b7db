/*
 * Shows an AMap map where the user picks a location, or in read-only mode only views one, and
 * returns the picked Location to the caller. Each way of choosing a point goes through moveCamera:
 * a map tap, a fix from the location client, or a search tip. moveCamera animates the camera,
 * moves the pin and can start a reverse geocode. onRegeocodeSearched then fills the shared
 * location object and the detailed address field. The flags fromTipSelection and
 * addressInitialized, and pendingTipName, carry context from whatever triggered the move to that
 * asynchronous callback. The confirm button checks location against the session's organization and
 * hands it back through setResult.
 */
package com.cyvodex.module.map

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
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
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import app.binding.ActivityUtils
import com.google.gson.Gson
import app.map.binding.MapActivityBinding
import app.map.core.MapViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import lib.support.ui.util.KeyboardHelper
import app.toast.ToastFacade
import kotlinx.android.synthetic.main.map_activity.*
import net.cyvodex.lib.base.BaseBindActivity

/**
 * 高德地图
 */
class Gd3dMapActivity : BaseBindActivity<MapActivityBinding>(),
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set when a search tip is chosen, so the next reverse-geocode result shows the tip's name
     * instead of the formatted address; onRegeocodeSearched clears it again.
     */
    private var fromTipSelection = false
    /**
     * Becomes true on the first reverse-geocode result, which is the only result allowed to take
     * the detailed address passed in the intent.
     */
    private var addressInitialized = false
    /**
     * Zero works as a sentinel zoom: moveCamera treats a mapZoom equal to this value as "keep the
     * current zoom level".
     */
    private val cameraZoom = 0f
    /**
     * Wall-clock time of the last marker bounce; zero means no bounce has run yet, which turns off
     * the 1500 ms guard in animateMarker.
     */
    private var lastAnimationTime = 0L

    /**
     * When true, the activity's own locate button and location client drive positioning; when
     * false, the map's built-in button and my-location callback do.
     */
    private val useCustomLocation = true

    private val mapView by lazy { findViewById<MapView>(R.id.mapView) }
    /**
     * The my-location style locates once and hides its own dot; the visible pin is locationMarker
     * instead.
     */
    private val myLocationStyle by lazy {
        MyLocationStyle().apply {
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE) // 仅定位一次，不跟随用户移动变化
            interval(2000)
            showMyLocation(false)
        }
    }
    /**
     * The first access configures the UI controls and enables the my-location layer; every later
     * use of aMap gets the same configured map.
     */
    private val aMap: AMap by lazy {
        mapView.map.apply {
            uiSettings.apply {
                isZoomControlsEnabled = false // 不显示缩放控制
                isCompassEnabled = false // 不显示指南针
                isScaleControlsEnabled = true // 显示比例尺
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT // 设置Logo位置
                isMyLocationButtonEnabled = !useCustomLocation // 不显示定位按钮
            }
            isMyLocationEnabled = true // 启用定位图层
            myLocationStyle = this@Gd3dMapActivity.myLocationStyle
        }
    }
    /**
     * Created on first use and anchored at its center; moveCamera and animateMarker are the only
     * code here that moves it.
     */
    private val locationMarker: Marker by lazy {
        aMap.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_purple_pin))
        )
    }
    /**
     * Zoom for the defaultLocation view when no coordinate is passed in; locationZoom is used for
     * passed-in or freshly located points.
     */
    private val defaultZoom = 7.200001f
    private val locationZoom = 18f

    /**
     * One-shot fix with address data and the cache off, so each startLocation call asks for a
     * single fresh position.
     */
    private val locationOption by lazy {
        AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving // 低功耗模式
            isOnceLocation = true
            isNeedAddress = true
            isMockEnable = true
            isOnceLocationLatest = true
            isLocationCacheEnable = false
        }
    }

    /**
     * Kept as a Lazy object and not only as a delegate, so onDestroy can ask isInitialized()
     * without creating the client.
     */
    private val locationClientLazy = lazy {
        AMapLocationClient(applicationContext).apply {
            setLocationOption(locationOption)
        }
    }
    private val locationClient by locationClientLazy

    /**
     * Only read on the built-in my-location path, where the first callback is consumed without
     * moving the camera.
     */
    private var firstLocation = true // 跳过第一次系统定位回调
    /**
     * Holds only tips that have a point. The adapter is given this same list instance, so a
     * dropdown position indexes straight into it.
     */
    private var tips = mutableListOf<Tip>()
    private var firstTipsPending = true // 自动显示弹出框，并且只显示一次

    /**
     * 地理编码查询接口
     */
    private val geocodeSearch by lazy {
        // Results come back to onRegeocodeSearched on this activity.
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(this@Gd3dMapActivity)
        }
    }
    /**
     * Name of the last chosen tip, read by onRegeocodeSearched while fromTipSelection is set.
     */
    private var pendingTipName = ""
    /**
     * The result being built: reverseGeocode writes the coordinate, onRegeocodeSearched writes
     * province, city, district and postcode, and the address watcher writes the detailed text.
     */
    private var location = Location()

    private val viewModel: MapViewModel by lazy {
        val mapViewModel = ActivityUtils.getActivityViewModel(this, MapViewModel::class.java)
        return@lazy mapViewModel
    }
    /**
     * Read once from the session; the confirm check compares its city and level with the chosen
     * place.
     */
    private val organization: Organization by lazy { UserManager.getSession().organization }
    override fun getLightStatusBar(): Boolean? {
        return true
    }

    override fun initWindow() {
        // 设置状态栏颜色并调整根布局
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(rootView)
    }

    override fun getLayoutId(): Int {
        return R.layout.map_activity
    }

    /**
     * In read-only mode (canOperate false) only the passed address is shown, and tapping it
     * bounces the pin. Otherwise search, locating, map taps, the buttons and keyboard handling are
     * wired up. Camera placement from the intent happens in both modes.
     */
    override fun initView(bundle: Bundle?) {
        binding.setViewModel(viewModel)
        //  canOperate:0 只显示地址（不可选择或移动地址）
        val canOperate = intent.getBooleanExtra("canOperate", true)
        val mLocation = intent.getParcelableExtra<Location>("mLocation")
        // The view model flag mirrors canOperate for the bound layout.
        viewModel.showDialog.value = canOperate

        // 设置初始位置
        if (!initFromIntent()) {
            startLocating()
        }

        if (!canOperate) {
            location_address.setText(mLocation.address)
            location_address.setOnClickListener {
                animateMarker(locationMarker)
            }
        } else {
            // 初始化搜索功能
            setupSearchInput()

            // 初始化定位功能
            setupLocation(useCustomLocation)

            //  初始化地图点击
            setupMapClick()

            // 初始化按钮
            setupConfirmButtons()

            // Keeps location.address equal to the field's text, including text set by
            // onRegeocodeSearched, and keeps the cursor at the end.
            location_address.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    location_address.setSelection(s.length)
                    location.address = s.toString()
                }
            })

            // 监听键盘
            KeyboardHelper.register(this, object : KeyboardHelper.KeyboardListener {
                // Reacts only while the detailed address field has focus, so typing in the search
                // box does not shift the layout.
                override fun onKeyboardHeightChanged(height: Int) {

                    if (!location_address.hasFocus()) return // 如果详细地址没聚焦

                    // 1. 调整根布局底部padding，让内容上移
                    rootView.setPadding(0, 0, 0, height)

                    // 2. 滚动到详细地址输入框
                    scrollView.post {
                        // The field's y is relative to its parent, so the parent's y is added to
                        // get its offset inside the scroll content. Posting lets the new padding
                        // lay out before scrolling.
                        scrollView.smoothScrollTo(
                            0,
                            (location_address.y + (location_address.parent as View).y).toInt()
                        )
                    }

                }
            })
        }


    }

    /**
     * 初始化按钮监听
     */
    private fun setupConfirmButtons() {
        // Both buttons share one debounced listener, so rapid repeated taps are dropped.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(location_back, location_choose),
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    when (view) {
                        location_back -> {
                            finish()
                        }

                        location_choose -> {
                            // Checks run in order and the first match wins. With no district and
                            // no network, the user is asked to connect. With no district but a
                            // network, the user must pick a point. A district with an empty
                            // detailed address is rejected last. The district is only set by a
                            // reverse-geocode result, so a non-empty one marks a finished lookup.
                            val errorMessage = when {
                                (location.district.isNullOrEmpty()) && !NetworkUtils.isConnected() -> {
                                    "请联网获取地理位置"
                                }

                                location.district.isNullOrEmpty() -> {
                                    "请选择地理位置"
                                }

                                location_address.text.toString().isEmpty() -> {
                                    "详细地址不能为空"
                                }

                                else -> null
                            }

                            if (errorMessage != null) {
                                ToastFacade.showLong(errorMessage)
                                return
                            }

                            // 检查定位范围
                            if (organization.cityName.equals(location.city) != true && organization.levelCode != OrganizationLevelEnum.PROVINCE) {
                                androidx.appcompat.app.AlertDialog.Builder(this@Gd3dMapActivity)
                                    .setTitle("提示")
                                    .setMessage("      当前所选择的地址超出您的职责权限范围（${organization.cityName ?: ""}），请重新选择。")
                                    .setNegativeButton(
                                        "关键字搜索",
                                        object : DialogInterface.OnClickListener {
                                            override fun onClick(
                                                di: DialogInterface,
                                                which: Int
                                            ) {
                                                // Keyword search focuses the search box, seeds it
                                                // with the organization's city when it is empty, and
                                                // opens the keyboard. Seeding fires the search
                                                // watcher, so tips for that city are requested at
                                                // once.
                                                di.dismiss()

                                                // 聚焦到搜索框
                                                location_search_input.setFocusable(true)
                                                location_search_input.requestFocus()

                                                if (location_search_input.text.isEmpty()) {
                                                    location_search_input.setText(organization.cityName)
                                                    location_search_input.setSelection(
                                                        location_search_input.length()
                                                    )
                                                }
                                                val systemService =
                                                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                                systemService.showSoftInput(
                                                    location_search_input,
                                                    0
                                                ) // 0表示无附加标志
                                            }
                                        })
                                    .setPositiveButton(
                                        "定位到当前",
                                        object : DialogInterface.OnClickListener {
                                            override fun onClick(
                                                di: DialogInterface,
                                                which: Int
                                            ) {
                                                di.dismiss()
                                                // Relocating runs through the location client and
                                                // moveCamera again, so the city check runs anew on
                                                // the next confirm.
                                                startLocating()
                                            }
                                        })
                                    .create().show()
                            } else {
                                // 没有错误，完成操作
                                finishWithResult()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 验证输入并处理结果
     */
    private fun finishWithResult() {
        // The return inside also leaves finishWithResult itself, so the activity stays open while
        // no coordinate is set. Otherwise the Location goes back under "mLocation" with result
        // code 1122.
        Intent().also { intent ->
            // 检查经纬度
            if (location.coordinate == null) {
                ToastFacade.showLong("请选择是发生地点")
                return
            }
            intent.putExtra("mLocation", location)
            setResult(1122, intent)
            finish()
        }
    }

    /**
     * 初始化搜索功能
     */
    private fun setupSearchInput() {
        location_search_input.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Every change that leaves non-empty trimmed text starts a new asynchronous
                    // tips request while online. Earlier requests are not cancelled, and each
                    // reply replaces the list in onTipsResult.
                    val newText = s.toString().trim()
                    // 高德搜索
                    if (!NetworkUtils.isConnected()) {
                        ToastFacade.showLong("网络已断开，请连接后再搜索！")
                        return
                    }
                    if (newText.isNotEmpty()) {
                        Inputtips(
                            this@Gd3dMapActivity, InputtipsQuery(newText, "浙江省")
                        ).apply {
                            // City limit is off, so tips are not restricted to the region given in
                            // the query.
                            query.setCityLimit(false)
                            setInputtipsListener { tipList, rCode ->
                                onTipsResult(
                                    tipList,
                                    rCode
                                )
                            }
                            requestInputtipsAsyn()
                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            setAdapter(TipsAdapter(this@Gd3dMapActivity))
            // Picking a tip flags the next geocode result to use the tip's name, then moves the
            // camera at the current zoom, which also starts the reverse geocode.
            setOnItemClickListener { parent, view, position, id ->
                val selectedTip = tips[position]
                LogUtils.i(Gson().toJson(selectedTip))
                fromTipSelection = true
                pendingTipName = selectedTip.name
                moveCamera(selectedTip.point.latitude, selectedTip.point.longitude)
            }
        }
    }

    /**
     *  初始化地图点击
     */
    private fun setupMapClick() {
        // While no district is known and the network is up, a tap retries locating instead of
        // using the tapped point. Otherwise the tapped point is taken at the current zoom and
        // reverse-geocoded.
        aMap.setOnMapClickListener { lng ->
            // 如果没有定位到位，再次定位
            if (location.district.isNullOrEmpty() && NetworkUtils.isConnected()) {
                startLocating()
            } else {
                moveCamera(lng.latitude, lng.longitude)
            }
        }
    }

    /**
     * 初始化定位功能
     */
    private fun setupLocation(useCustomLocation: Boolean) {
        // Only the custom path moves the camera to locationZoom; the built-in path keeps the
        // current zoom.
        LogUtils.i("初始化定位功能..")
        if (useCustomLocation) {
            LogUtils.i("使用自定义定位功能..")
            location_positioning.visibility = View.VISIBLE
            location_positioning.setOnClickListener {
                LogUtils.i("点击自定义定位按键..")
                startLocating()
            }

            // Only results with errorCode 0 move the camera; failed fixes are dropped without a
            // message.
            locationClient?.setLocationListener {
                it?.takeIf { result -> result.errorCode == 0 }?.let { location ->
                    LogUtils.i("监听到自定义定位..")
                    // 移动相机
                    moveCamera(location.latitude, location.longitude, mapZoom = locationZoom)
                }
            }
        } else {
            LogUtils.i("使用系统定位功能..")
            location_positioning.visibility = View.GONE
            aMap.setOnMyLocationChangeListener { mLocation ->
                LogUtils.i("监听到系统定位..")
                // The first callback always lands in the else branch and only clears
                // firstLocation. Later callbacks move the camera only when permission is granted
                // and a location is present.
                if (PermissionUtils.isGranted("LOCATION") && mLocation != null && !firstLocation) {
                    moveCamera(mLocation.latitude, mLocation.longitude)
                } else {
                    // 截取第一次，定位到中心点
                    firstLocation = false
                }
            }
        }
    }

    /**
     * 检查 GPS 状态
     */
    private fun checkGpsEnabled(): Boolean {
        // Returns false and shows a dialog when the GPS provider is off. The dialog opens system
        // location settings with request 1122, and onActivityResult retries startLocating when the
        // user comes back.
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        val enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!enabled) {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("      GPS未开启，无法进行定位。")
                .setPositiveButton("开启GPS", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        di.dismiss()
                        val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(i, 1122)
                    }
                }).create().show()
        }
        return enabled
    }


    /**
     * 开始定位
     */
    private fun startLocating() {
        // The network check only shows a toast, and locating still goes on. Without permission
        // nothing happens here; without GPS only the dialog appears.
        this.checkNetwork()
        LogUtils.i("进行定位..")
        if (PermissionUtils.isGranted("LOCATION")) {
            if (checkGpsEnabled()) {
                locationClient?.startLocation()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1122 is the settings request from checkGpsEnabled. Returning for any reason retries
        // locating, which checks GPS again.
        when (requestCode) {
            1122 -> {
                startLocating()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Locating starts only when the permission is granted and the first result is a grant.
        // Otherwise a dialog offers the app's settings page, which opens only while the permission
        // is still missing.
        if (PermissionUtils.isGranted("LOCATION")
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient?.startLocation()
        } else {
            // 权限被拒绝，提示用户
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("      位置权限未开启，无法进行定位。")
                .setPositiveButton("开启位置权限", object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        p0?.dismiss()
                        // 用户点击了 button1
                        if (!PermissionUtils.isGranted("LOCATION")) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                }).create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView.onCreate(savedInstanceState) // 此方法必须重写
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume() //  此方法必须重写
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause() // 此方法必须重写
    }

    override fun onDestroy() {
        // Matches the register call made in initView.
        KeyboardHelper.unregister(this)
        // Only a client that was created is stopped; a read-only screen never creates one.
        if (locationClientLazy.isInitialized()) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        super.onDestroy()
        mapView.onDestroy() // 此方法必须重写
    }

    /**
     * Fills province, city, district and postcode, then picks the address text. After a tip
     * selection it uses the tip name; otherwise it uses the formatted address with province, city,
     * district and township removed. Example: with parts "P", "C", "D" and "T", a formatted
     * address "PCDTRoad 5" becomes "Road 5". rCode is not checked, so any non-null result is
     * applied.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        regeocodeResult?.let { result ->
            val address = result.regeocodeAddress
            location.province = address.province
            location.city = address.city
            location.district = address.district
            location.postcode = address.adCode
            location_province.text = address.province
            location_city.text = address.city
            location_district.text = address.district
            var addressText = if (fromTipSelection) {
                fromTipSelection = false
                pendingTipName
            } else {
                address.formatAddress
                    .replace(address.province, "")
                    .replace(address.city, "")
                    .replace(address.district, "")
                    .replace(address.township, "")
            }

            // Example: a formatted address made only of province, city, district and township
            // strips to "", so the township alone is shown.
            if (addressText.isEmpty()) {
                addressText = address.township
            }

            // Runs on the first result only. A non-empty address passed in the "mLocation" extra
            // replaces the geocoded text, so a saved detailed address survives the initial lookup.
            if (!addressInitialized) {
                addressInitialized = true
                val mLocation: Location? = intent.getParcelableExtra("mLocation")
                mLocation?.address?.let { initAddress ->
                    if (initAddress.isNotEmpty()) {
                        addressText = initAddress
                    }
                }
            }
            // 更新UI或进行其他操作，例如更新地址文本
            LogUtils.d("详细地址更新为：$addressText")
            location_address.setText(addressText)
        }
    }

    /**
     * Forward geocode results are ignored; only reverse lookups are requested.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }

    /**
     *  标记点弹跳动画
     */
    private fun animateMarker(marker: Marker) {
        // 防止快速重复点击
        if (System.currentTimeMillis() - lastAnimationTime < 1500 && lastAnimationTime != 0L) {
            return
        }
        lastAnimationTime = System.currentTimeMillis()
        val startTime = SystemClock.uptimeMillis()
        // The pin is lifted 100 px on screen, converted back to map coordinates, and then moved
        // from that lifted point back to its origin along a bounce curve over 1500 ms. The step
        // re-posts every 16 ms until the interpolated value reaches 1.
        val projection: Projection = aMap.projection
        val markerOrigin: LatLng = marker.position
        val startPoint: Point = projection.toScreenLocation(markerOrigin)
        startPoint.offset(0, -100)
        val target: LatLng = projection.fromScreenLocation(startPoint)
        val duration = 1500
        val interpolator = BounceInterpolator()
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed: Long = SystemClock.uptimeMillis() - startTime
                val t: Float = interpolator.getInterpolation(elapsed.toFloat() / duration)
                // Weight t goes on the origin: t = 0 places the pin at the lifted point, and t = 1
                // places it back where it started.
                val lat: Double = t * markerOrigin.latitude + (1 - t) * target.latitude
                val lng: Double = t * markerOrigin.longitude + (1 - t) * target.longitude
                marker.setPosition(LatLng(lat, lng))
                if (t < 1.0) {
                    handler.postDelayed(this, 16) // 16毫秒（约60帧每秒）
                }
            }
        })
    }

    /**
     * Adapter for the search dropdown. Rows show a tip's name and district, and getItem returns
     * the name, which the text field takes when an item is chosen. The list changes only through
     * setTips, because the filter returns empty results and publishes nothing.
     */
    class TipsAdapter : BaseAdapter, Filterable {
        private val context: Context
        private var tipList: List<Tip>? = null

        constructor(context: Context) : super() {
            this.context = context
            tipList = ArrayList()
        }

        /**
         * 更新数据
         */
        fun setTips(tipList: List<Tip>) {
            // The reference is stored as it is, so later changes to the caller's list show up on
            // the next notify.
            this.tipList = tipList
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return tipList!!.size
        }

        override fun getItem(position: Int): Any {
            return tipList!![position].name
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        class Holder {
            var nameView: TextView? = null
            var districtView: TextView? = null
        }

        /**
         * Rows are recycled. A new row stores its Holder in tag, and a reused convertView gets it
         * back, which skips the view lookups.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflater = LayoutInflater.from(context)
            val view: View
            val holder: Holder
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_location_info, null)
                holder = Holder()
                holder.nameView = view.findViewById(R.id.item_location_info_name)
                holder.districtView = view.findViewById(R.id.item_location_info_district)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as Holder
            }
            val tip = tipList!![position]
            holder.nameView?.text = tip.name
            holder.districtView?.text = tip.district
            return view
        }

        override fun getFilter(): Filter {
            return TipsFilter()
        }

        internal class TipsFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            }
        }
    }

    /**
     * 输入提示结果的回调
     */
    private fun onTipsResult(tipList: List<Tip>, rCode: Int) {
        // A non-success code leaves the previous tips untouched. On success, tips without a point
        // are dropped, because choosing one reads point.latitude. The dropdown opens by itself
        // only for the first successful result; later results just refresh the adapter.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) { // 返回成功
            tips.clear()
            tipList.forEach {
                if (it.point != null) {
                    tips.add(it)
                }
            }

            location_search_input.apply {
                (adapter as TipsAdapter).setTips(tips)
                // 显示下拉框
                if (firstTipsPending) {
                    firstTipsPending = false
                    location_search_input.showDropDown()
                }
            }
        }
    }

    // 从传入的参数初始化position
    private fun initFromIntent(): Boolean {
        //  canOperate:0 只显示地址（不可选择或移动地址）
        val canOperate = intent.getBooleanExtra("canOperate", true)
        // 是否有坐标传入
        val reGeocoding: Boolean
        // A passed coordinate counts only when its longitude is non-null. With one, the camera
        // goes there at zoom 18 and reverse-geocodes only when canOperate is true. Without one, it
        // shows defaultLocation at the default zoom without geocoding and starts locating.
        val mLocation: Location? = intent.getParcelableExtra("mLocation")
        reGeocoding = mLocation?.coordinate?.longitude != null

        LogUtils.i("初始化有坐标传入 = $reGeocoding..")

        if (reGeocoding) {
            moveCamera(
                mLocation?.coordinate?.latitude,
                mLocation?.coordinate?.longitude,
                canOperate,
                locationZoom
            )
        } else {
            moveCamera(
                defaultLocation.coordinate?.latitude,
                defaultLocation.coordinate?.longitude,
                false,
                defaultZoom
            )
            startLocating()
        }

        return true
    }


    /**
     * Does nothing when either coordinate is null. A mapZoom equal to cameraZoom keeps the current
     * zoom: a map tap at zoom 15 stays at 15, while locationZoom jumps to 18. The pin moves for
     * any point except exactly defaultLocation, so the fallback view shows no pin. Offline shows a
     * toast; online hides the keyboard.
     */
    private fun moveCamera(
        lat: Double?,
        lng: Double?,
        reGeocoding: Boolean = true,
        mapZoom: Float = cameraZoom
    ) {
        LogUtils.i("跳转坐标：$lat, $lng")
        if (lat != null && lng != null) {

            val latLng = LatLng(lat, lng)
            // 计算新的缩放级别，为 cameraZoom 时沿用当前缩放级别
            val newLevel = when (mapZoom) {
                cameraZoom -> aMap.cameraPosition.zoom // 当前缩放级别
                else -> mapZoom
            }

            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(latLng, newLevel)
            aMap.animateCamera(cameraUpdate) // 移动相机到目标位置

            val isDefaultLocation =
                defaultLocation.coordinate?.latitude == lat && defaultLocation.coordinate?.longitude == lng

            // 设置标记位置
            if (!isDefaultLocation) {
                myLocationStyle.anchor(lat.toFloat(), lng.toFloat())
                locationMarker.position = latLng
            }

            // 反地理编码查询
            if (reGeocoding) {
                reverseGeocode(latLng.latitude, latLng.longitude)
            }

            if (!NetworkUtils.isConnected()) {
                ToastFacade.showShort("请联网获取地理位置")
            } else {
                KeyboardHelper.hideKeyboard(this)
            }

        }
    }

    /**
     * 进行反向地理编码
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        LogUtils.i("进行逆地理编码：$latitude, $longitude")
        // The coordinate is stored before the async query, so location has coordinates even if the
        // lookup fails, while district stays empty until a result arrives. The query searches
        // within 200 m, in AMap coordinates.
        if (location.coordinate == null) {
            location.coordinate = Location.Coordinate()
        }
        location.coordinate?.apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        val latLonPoint = LatLonPoint(latitude, longitude)
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }

    private fun checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            ToastFacade.showLong("网络已断开，请检查")
        }
    }

    /**
     * Fallback center shown before any fix or passed coordinate; moveCamera compares against it to
     * skip placing the pin.
     */
    private val defaultLocation: Location = Location(
        coordinate = Location.Coordinate(
            longitude = 119.949587,
            latitude = 28.36082
        )
    )

}
