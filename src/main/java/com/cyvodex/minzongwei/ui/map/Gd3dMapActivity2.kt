/*
 * Lets the user pick a place on an AMap map and hands it back to the launching activity as an
 * activity result. The companion's start() launches it with an optional Location and a canOperate
 * flag, and getResultLocation() reads the answer back out. Map taps, search-tip picks and location
 * fixes all go through moveToCoordinate(), which moves the camera and the pin and sends a
 * reverse-geocode request. onRegeocodeSearched() then fills mLocation and the address fields.
 * mLocation is the shared state: reverseGeocode writes its coordinate, the geocode callback writes
 * its region fields, and the address TextWatcher writes its address, which the choose button
 * validates before returning it with result code 1122.
 */
package com.cyvodex.minzongwei.ui.map

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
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
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.cyvodex.framework.app.permission.Permission
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.ActivityMap2Binding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.extension.showTip
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.viewModel
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import kotlinx.android.synthetic.main.activity_map2.*

class Gd3dMapActivity2 : BaseBindingActivity<ActivityMap2Binding>(), GeocodeSearch.OnGeocodeSearchListener {

    companion object {
        /**
         * Mutable and shared by every launch: start() overwrites it, so getResultLocation()
         * compares against the code from the most recent start() call.
         */
        var REQUEST_CODE = 1111

        fun start(
            context: Activity,
            requestCode: Int? = REQUEST_CODE,
            location: Location?,
            canOperate: Boolean? = true
        ) {
            // Passing null keeps whatever code the previous launch stored.
            requestCode?.let { REQUEST_CODE = it }
            val intent = Intent(context, Gd3dMapActivity2::class.java)
            intent.putExtra("mLocation", location)
            intent.putExtra("canOperate", canOperate)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Returns the location only when requestCode matches the stored REQUEST_CODE and
         * resultCode is 1122, the code returnSelectedLocation() sets; any other combination or a
         * null intent gives null.
         */
        fun getResultLocation(requestCode: Int, resultCode: Int, data: Intent?): Location? {
            var mLocation: Location? = null
            if (requestCode == REQUEST_CODE && resultCode == 1122 && data != null) {
                mLocation = data.getParcelableExtra<Location>("mLocation")
            }
            return mLocation
        }
    }

    //上次点击时间
    private var lastClickTime: Long = 0
    // Set by a search-tip pick; onRegeocodeSearched() uses addressFixedContent once as the detail
    // address, then clears this flag.
    var addressFixed: Boolean = false
    var addressFixedContent: String = ""
    // Becomes true after the first reverse-geocode result, so the address passed in the intent can
    // override the geocoded text only on that first result.
    private var addressFinshed: Boolean = false

    //确定的定位信息
    private var mLocation = Location()

    //配置项是否启用自己的定位功能
    private val useCustomLocation = true
    // The initial zoom when no coordinate was passed in; detailZoom is used for passed coordinates
    // and location fixes.
    private val preferenceZoom = 7.200001f
    private val detailZoom = 18f
    // Sentinel meaning "keep the current zoom"; moveToCoordinate() compares targetZoom against it.
    private var noZoom = 0f

    //是否正在自动获取地理位置
    private var isAutoEvalutingLocation = true
    private var isFirstUse = true
    private val mMapView: MapView by lazy { mapView }

    //定位样式
    private val mLocationStyle: MyLocationStyle by lazy {
        // One-shot locate with a 2000 ms interval, and the built-in location dot is hidden, so
        // locationMarker is the only pin shown.
        MyLocationStyle().apply {
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
            interval(2000)
            showMyLocation(false)
        }
    }
    private val aMap: AMap by lazy {
        mMapView.map.apply {
            with(uiSettings) {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                //地图比例控件
                isScaleControlsEnabled = true
                //logo位置
                logoPosition = 0
                // useCustomLocation is true here, so the SDK's own locate button is hidden and
                // location_positioning takes its place.
                isMyLocationButtonEnabled = !useCustomLocation
            }
            //地图默认使用的定位功能
            isMyLocationEnabled = true
            setMyLocationStyle(mLocationStyle)
        }
    }

    //地图上标记的位置，用来指明用户选择的位置
    private val locationMarker: Marker by lazy {
        // Created on first access and centred on its coordinate by the 0.5/0.5 anchor;
        // moveToCoordinate() never touches it for the default coordinate.
        aMap.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f).icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.purple_pin
                )
            )
        )
    }

    //配置定位信息
    private val mLocationOption: AMapLocationClientOption by lazy {
        // Each startLocation() yields a single fix, with an address, no cached result and mock
        // locations allowed.
        AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            setOnceLocation(true)
            setNeedAddress(true)
            setMockEnable(true)
            setOnceLocationLatest(true)
            setLocationCacheEnable(false)
        }
    }

    // Records whether the lazy client was ever built, so onDestroy() does not create a client only
    // to destroy it.
    private var locationClientCreated = false

    private val mLocationClient: AMapLocationClient by lazy {
        // The flag is set inside apply, so it flips the first time anything reads mLocationClient.
        AMapLocationClient(this.applicationContext).apply {
            locationClientCreated = true
            setLocationOption(mLocationOption)
        }
    }

    //地图反地理位置请求接口
    private val geocodeSearch: GeocodeSearch by lazy {
        GeocodeSearch(this).apply {
            // Results for every reverseGeocode() request come back to this activity's
            // onRegeocodeSearched().
            setOnGeocodeSearchListener(this@Gd3dMapActivity2)
        }
    }

    private val viewModel: Gd3dMapViewModel by lazy {
        viewModel(Gd3dMapViewModel::class.java)
    }
    //当前用户的组织信息
    private val userOrganization: Organization by lazy { AccountManager.instance.getOrganization() }

    // Fallback coordinate used when the intent has none; moveToCoordinate() skips the pin update
    // for exactly these values.
    private val defaultLocation = Location(coordinate = Location.Coordinate(119.949587, 28.36082))

    override fun initStatusBar() {
        // -1 as a colour int is 0xFFFFFFFF, opaque white.
        BarUtils.setStatusBarColor(this, -1)
        BarUtils.addMarginTopEqualStatusBarHeight(contentView())
        applyStatusBarStyle()
    }

    // With a passed coordinate, the camera goes there at detailZoom and reverse-geocodes only if
    // canOperate is true. Otherwise it shows the default coordinate at preferenceZoom without
    // geocoding and starts a location fix. Both paths return true.
    private fun initFromIntent(): Boolean {
        val location = intent.getParcelableExtra<Location>("mLocation")
        val canOperate = intent.getBooleanExtra("canOperate", true)
        // Only the longitude is tested; a coordinate object with a null longitude counts as no
        // coordinate.
        val hasCoordinate = location?.coordinate?.longitude != null
        LogUtils.d("初始化有坐标传入 = $hasCoordinate..")
        if (hasCoordinate) {
            location?.coordinate?.run {
                // canOperate doubles as needReverseLocaion, so read-only mode keeps the passed
                // address instead of fetching one.
                moveToCoordinate(latitude, longitude, canOperate, detailZoom)
            }
            return true
        }

        moveToCoordinate(
            defaultLocation.coordinate?.latitude,
            defaultLocation.coordinate?.longitude,
            false,
            preferenceZoom
        )
        startLocating()
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        val canOperate = intent.getBooleanExtra("canOperate", true)
        val location = intent.getParcelableExtra<Location>("mLocation")
        // Pushed into the view model for the layout binding.
        viewModel.canOperate.value = canOperate
        if (!initFromIntent()) {
            startLocating()
        }
        // Read-only mode shows the passed address, and tapping it bounces the pin. The return
        // skips all editing setup: search, the locate button, map taps and the address watcher.
        if (!canOperate) {
            location_address.setText(location.address)
            location_address.setOnClickListener {
                animateToMarker(locationMarker)
            }
            return
        }
        setupSearchInput()
        initLocation(useCustomLocation)
        setupMapClickListener()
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
                // Keeps the cursor at the end. Every change, including setText from
                // onRegeocodeSearched(), is copied into mLocation.address, so the returned address
                // is whatever the field holds.
                location_address.setSelection(s.length)
                mLocation.address = s.toString()
            }
        })
        //键盘显示隐藏监听器
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // Reacts only while the address field has focus: it pads the root by the keyboard
                // height, then scrolls to the field's y plus its parent's y so the field stays
                // visible.
                if (!location_address.hasFocus()) return
                contentView().setPadding(0, 0, 0, height)
                scrollView.post(Runnable {
                    scrollView.smoothScrollTo(
                        0,
                        (location_address.y + (location_address.parent as View).y).toInt()
                    )
                })
            }
        })
    }

    override fun onWidgetClick(view: View) {
        super.onWidgetClick(view)
        when {
            view.id == R.id.location_back -> finish()
            view.id == R.id.location_choose -> {
                var warn: String? = null
                // Checked in order: missing district while NetworkUtils.isConnected() is false, then missing district,
                // then empty detail. Only the first match is shown.
                when {
                    mLocation?.district.isNullOrEmpty() && !NetworkUtils.isConnected() -> warn = "请联网获取地理位置"
                    mLocation?.district.isNullOrEmpty() -> warn = "请选择地理位置"
                    location_address.text.toString().length == 0 -> warn = "详细地址不能为空"
                }
                if (warn != null) {
                    showToast(warn)
                } else if (!userOrganization.cityName.equals(
                        mLocation.city,
                        false
                    ) && userOrganization.levelCode != OrganizationLevelEnum.PROVINCE
                ) {
                    AlertDialog.Builder(this).setTitle("提示").setMessage("      当前所选择的地址超出您的职责权限范围（${userOrganization.cityName
                        ?: ""}），请重新选择。")
                        .setNegativeButton("关键字搜索", object : DialogInterface.OnClickListener {
                            // Moves focus to the search box, pre-fills it with the organization's
                            // city only when it is empty, puts the cursor at the end and opens the
                            // keyboard.
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                location_search_input.setFocusable(true)
                                location_search_input.requestFocus()
                                if (location_search_input.text.length == 0) {
                                    location_search_input.setText(userOrganization.cityName)
                                    location_search_input.setSelection(location_search_input.text.length)
                                }
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .showSoftInput(location_search_input, 0)
                            }
                        })
                        .setPositiveButton("定位到当前", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                // Throws away the out-of-range pick and asks for a fresh device
                                // fix.
                                startLocating()
                            }
                        }).create().show()
                } else {
                    returnSelectedLocation()
                }
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_map2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs each lifecycle call forwarded; onResume, onPause and onDestroy below do
        // the same.
        mMapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        KeyboardUtils.fixSoftInputLeaks(this)
        // Stops and releases the location client only if it was created.
        if (locationClientCreated) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }
        super.onDestroy()
        mMapView.onDestroy()
    }

    /**
     * 地图移动到指定的坐标位置
     */
    private fun moveToCoordinate(
        latitude: Double?,
        longitude: Double?,
        needReverseLocaion: Boolean = true,
        targetZoom: Float = noZoom
    ) {
        // Central move used by the intent setup, location fixes, map taps and tip picks. A null
        // latitude or longitude makes it a no-op.
        LogUtils.d("跳转坐标：$latitude, $longitude")
        //对坐标参数有效性检查
        if (latitude == null || longitude == null) return
        //将位置的经纬度转换为地图坐标
        val latLong = LatLng(latitude, longitude)
        //有特殊缩放系数
        val currentZoom = (aMap.cameraPosition.zoom)
        // Example: a map tap passes the default noZoom, so at zoom 12 the camera stays at 12; a
        // location fix passes detailZoom and zooms to 18.
        val zoom = if (targetZoom != noZoom) targetZoom else currentZoom
        //缩放地图
        val factory = CameraUpdateFactory.newLatLngZoom(latLong, zoom)
        aMap.animateCamera(factory)
        // Any coordinate differing from defaultLocation moves the pin; the default view leaves the
        // pin where it was.
        if (defaultLocation.coordinate?.latitude != latitude || defaultLocation.coordinate?.longitude != longitude) {
            //不是默认坐标，更新地图标记
            mLocationStyle.anchor(latitude.toFloat(), longitude.toFloat())
            locationMarker.position = latLong
        }

        // The reverse-geocode request is sent before the NetworkUtils.isConnected() check, so it goes out even when the
        // tip is shown and the method returns early.
        if (needReverseLocaion) reverseGeocode(latLong.latitude, latLong.longitude)

        if (!NetworkUtils.isConnected()) {
            showTip("请联网获取地理位置")
            return
        }
        // Reached only when online, so the keyboard stays open when the offline tip is shown.
        KeyboardUtils.hideSoftInput(this)
    }

    // Each run maps elapsed/durition through the bounce curve to t and places the marker at
    // t·target + (1−t)·vertex. At t=0 it sits at the vertex; at t=1 it rests on the target.
    private class MarkerBounceRunnable internal constructor(
        private val startTime: Long, private val interlator: BounceInterpolator, private val durition: Int,
        private val mTarget: LatLng, private val mVertex: LatLng, private val marker: Marker, private val handler: Handler
    ) : Runnable {

        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startTime
            val t = interlator.getInterpolation(elapsed / durition.toFloat())
            val lng = t * mTarget.longitude + (1 - t) * mVertex.longitude
            val lat = t * mTarget.latitude + (1 - t) * mVertex.latitude
            marker.setPosition(LatLng(lat, lng))
            // Keeps re-posting itself on the same handler while the interpolated value is below 1.
            if (t < 1.0) {
                // Post again 16ms later.
                handler.postDelayed(this, 16)
            }
        }
    }

    /**
     * 动画修改Marker位置
     *
     */
    private fun animateToMarker(targetMarker: Marker) {
        // Throttle: a second call within 1500 ms of the last accepted one is ignored; the first
        // call ever, with lastClickTime 0, always runs.
        if (System.currentTimeMillis() - lastClickTime < 1500 && lastClickTime != 0L) {
            return
        } else {
            lastClickTime = System.currentTimeMillis()
        }


        val start = SystemClock.uptimeMillis()
        val proj = aMap.projection
        val startLatLng = targetMarker.position
        val startPoint = proj.toScreenLocation(startLatLng)
        // The vertex is the marker's screen point moved 100 px up, converted back to LatLng, so
        // the pin drops from above onto its original position over 1500 ms.
        startPoint.offset(0, -100)
        val refrencePoint = proj.fromScreenLocation(startPoint)
        val bounceInterpolator = BounceInterpolator()
        // Created on the calling thread's looper; from a click listener that is the main thread,
        // which the marker updates need.
        val handler = Handler()
        handler.post(
            MarkerBounceRunnable(
                start,
                bounceInterpolator,
                1500,
                startLatLng,
                refrencePoint,
                targetMarker,
                handler
            )
        )

    }

    /**
     * 对地图添加一个click 监听器,处理 点击屏幕空白位置 地图移动的效果
     */
    private fun setupMapClickListener() {

        aMap.setOnMapClickListener(AMap.OnMapClickListener { latLng ->
            //如果还没获得地理位置结果，return， 并主动定位
            if (mLocation?.district.isNullOrEmpty() && NetworkUtils.isConnected()) {

                startLocating()
                return@OnMapClickListener
            }
            //移动地图到 地图点击的位置
            moveToCoordinate(latLng.latitude, latLng.longitude)
        })
    }

    /**
     * 系统定位一次
     */
    private fun startLocating() {
        // Order matters. A missing permission triggers a request whose result is handled in
        // onRequestPermissionsResult(). Disabled GPS opens a dialog whose settings screen returns
        // through onActivityResult() with 1122. Both paths come back to locating. The fix arrives
        // in the listener set by initLocation().
        warnIfOffline()
        LogUtils.d("进行定位..")
        if (!Permission.LOCATION.checkOrRequest(this@Gd3dMapActivity2)) return
        if (!isGpsEnabled()) return
        // Reading mLocationClient here creates the client on first use.
        mLocationClient?.startLocation()
    }

    private fun warnIfOffline() {
        if (!NetworkUtils.isConnected()) {
            showToast("网络已断开，请检查")
        }
    }

    /**
     * 初始化定位功能
     */
    private fun initLocation(useCustomLocation: Boolean) {
        LogUtils.d("初始化定位功能..")
        if (useCustomLocation) {
            LogUtils.d("使用自定义定位功能..")
            location_positioning.visibility = View.VISIBLE
            with(location_positioning) {
                setOnClickListener {
                    LogUtils.d("点击自定义定位按键..")
                    startLocating()
                }
            }
            // Each fix moves to detailZoom and reverse-geocodes, refreshing region and address.
            mLocationClient.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(aMapLocation: AMapLocation?) {
                    if (aMapLocation != null) {
                        LogUtils.d("监听到自定义定位..")
                        moveToCoordinate(
                            aMapLocation?.latitude,
                            aMapLocation?.longitude,
                            targetZoom = detailZoom
                        )
                    }
                }
            })
        } else {
            LogUtils.d("使用系统定位功能..")
            location_positioning.visibility = View.GONE
            // In this mode, the first system callback only clears isAutoEvalutingLocation. Later
            // callbacks with permission and a non-null location move the map.
            aMap.setOnMyLocationChangeListener { location: android.location.Location? ->
                LogUtils.d("监听到系统定位..")
                if (Permission.LOCATION.checkOrRequest(this@Gd3dMapActivity2) && location != null) {
                    if (!isAutoEvalutingLocation) {
                        moveToCoordinate(location?.latitude, location?.longitude)
                        return@setOnMyLocationChangeListener
                    }
                }
                isAutoEvalutingLocation = false
            }
        }
    }

    /**
     * 处理用户搜索的模糊匹配结果
     */
    private val tips = mutableListOf<Tip>()
    private var isTipFirstClick = true
    // Results with a non-success rCode are ignored. Tips without a point are dropped because the
    // item click reads tip.point.
    private fun handleInputTips(tipList: List<Tip>, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            tips.clear()
            for (tip in tipList) {
                if (tip.point != null) {
                    tips.add(tip)
                }
            }
            (location_search_input.adapter as TipsAdapter).setTips(tips)

            // The dropdown is forced open only after the first successful search.
            if (isTipFirstClick) {
                isTipFirstClick = false
                //用户第一次搜索地址，提醒用户地址点数，可搜索到的地址信息

                location_search_input.showDropDown()
            }
        }

    }


    private fun setupSearchInput() {
        location_search_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // The query is trimmed, and a blank query sends no request. When NetworkUtils.isConnected() is false no
                // request is made either.
                val newText = s.toString().trim()
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络已断开，请连接后再搜索！")
                    return
                }
                if (newText.isNotEmpty()) {
                    // The query carries a fixed region string, but setCityLimit(false) lets
                    // results come from outside it.
                    val inputquery = InputtipsQuery(newText, "浙江省")
                    // A new Inputtips request is sent for every non-blank text change; each reply
                    // goes through handleInputTips().
                    val inputTips = Inputtips(this@Gd3dMapActivity2, inputquery)
                    inputquery.setCityLimit(false)
                    inputTips.setInputtipsListener { list, rCode -> handleInputTips(list, rCode) }
                    inputTips.requestInputtipsAsyn()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //设置自动适配，匹配输入框
        location_search_input.setAdapter(TipsAdapter(this))

        //location_search_input列表的点击监听
        location_search_input.setOnItemClickListener { parent, view, position, id ->
            val tip = tips[position]
            LogUtils.d(Gson().toJson(tip))

            // Tells the next onRegeocodeSearched() to use the tip name as the detail address
            // instead of the geocoded text.
            addressFixed = true
            addressFixedContent = tip.name
            val newPoint = tip.point
            moveToCoordinate(newPoint.latitude, newPoint.longitude)

        }
    }

    // Shows tip names and districts for the search box; the data comes only from setTips().
    class TipsAdapter(private val context: Context) : BaseAdapter(), Filterable {
        private var autoTips: List<Tip> = ArrayList()

        fun setTips(tips: List<Tip>) {
            this.autoTips = tips
            notifyDataSetChanged()
        }


        override fun getCount(): Int {
            return autoTips.size
        }

        override fun getItem(position: Int): Any {
            // The item is the tip name, not the Tip; the click listener looks the Tip up in tips
            // by position.
            return autoTips[position].name
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val inflater = LayoutInflater.from(context)
            val holder: Holder
            // A view holder is created once per new row view and reused through the tag for
            // recycled rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_location_info, null)
                holder = Holder()
                holder.nameView = convertView!!.findViewById<View>(R.id.item_location_info_name) as TextView?
                holder.districtView =
                    convertView.findViewById<View>(R.id.item_location_info_district) as TextView?
                convertView.tag = holder
            } else {
                holder = convertView.tag as Holder
            }

            val bean = autoTips[position]
            holder.nameView?.text = bean.name
            holder.districtView?.text = bean.district
            return convertView
        }

        class Holder {
            var nameView: TextView? = null
            var districtView: TextView? = null
        }

        override fun getFilter(): Filter {
            // Filtering yields empty results and publishes nothing, so typing never changes the
            // adapter's contents on its own.
            return EmptyFilter()
        }

        private class EmptyFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                return Filter.FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {}
        }
    }

    /**
     * gps定位是否开启
     */
    fun isGpsEnabled(): Boolean {
        // Only the GPS provider is checked. When it is off, the dialog opens location settings
        // with request code 1122, and false stops the caller.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isEnabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isEnabled) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("      GPS未开启，无法进行定位。")
                .setPositiveButton("开启GPS", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, 1122)
                }
            }).create().show()
        }
        return isEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the settings screen retries locating, whatever the result code, which
        // re-checks permission and GPS.
        if (requestCode == 1122) {
            startLocating()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant starts locating directly, without the GPS check. A denial or an empty result
        // array shows the dialog.
        if (requestCode == Permission.LOCATION.requestCode && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            mLocationClient.startLocation()
        } else {
            //提示用户权限
            AlertDialog.Builder(this).setTitle("提示").setMessage("      位置权限未开启，无法进行定位。")
                .setPositiveButton("开启位置权限", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // The dialog's button calls PermissionUtils.launchAppDetailsSettings() only for DENIED_FOREVER.
                    // Otherwise it just closes.
                    if (Permission.LOCATION.status(
                            this@Gd3dMapActivity2
                        ) == Permission.DENIED_FOREVER
                    ) {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
            }).create().show()
        }
    }

    // rCode is not checked; any non-null result overwrites mLocation's region fields and the
    // visible province, city and district fields.
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        //解析result获取地址描述信息
        if (result == null) return
        // Example: for formatAddress "P C D T Road 5", removing province, city, district and
        // township leaves "Road 5" as the detail.
        val address: RegeocodeAddress = result.regeocodeAddress
        // 填充省市区的控件
        mLocation.province = address.province
        mLocation.city = address.city
        mLocation.district = address.district
        mLocation.postcode = address.adCode
        location_province.setText(address.province)
        location_city.setText(address.city)
        location_district.setText(address.district)

        //填充详细地址的信息
        //如果用户使用搜索结果来更改了位置，填充信息为用户的原始数据
        //否则详细地址为逆地理编码的结果减去省市区
        var addressDetail: String = if (addressFixed) {
            addressFixed = false
            addressFixedContent
        } else address.formatAddress
            .replace(address.province, "")
            .replace(address.city, "")
            .replace(address.district, "")
            .replace(address.township, "")
        // When stripping leaves nothing, the township becomes the detail address.
        if (addressDetail.isEmpty()) {
            addressDetail = address.township
        }

        //如果是第一次调用，优先使用传入的原始地址
        if (!addressFinshed) {
            addressFinshed = true
            // A non-empty address passed in the intent wins over the geocoded detail, but only for
            // the first result.
            val sourceLocation = intent.getParcelableExtra<Location>("mLocation")
            if (sourceLocation != null) {
                val sourceAddress = sourceLocation?.address
                if (sourceAddress != null && sourceAddress.isNotEmpty()) {
                    addressDetail = sourceAddress
                }
            }
        }

        LogUtils.i("详细地址更新为：$addressDetail")
        // setText fires the address watcher, which copies this text into mLocation.address.
        location_address.setText(addressDetail)
    }


    /**
     * 根据location反地理位置编码
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        LogUtils.d("进行逆地理编码：$latitude, $longitude")
        // The coordinate is written before the request is sent, so mLocation holds the new
        // coordinate even if geocoding fails.
        if (mLocation?.coordinate == null) {
            mLocation?.coordinate = Location.Coordinate()
        }
        mLocation?.coordinate?.latitude = latitude
        mLocation?.coordinate?.longitude = longitude
        val latLonPoint = LatLonPoint(latitude, longitude)
        // Searches within 200 m of the point, with the point given in AMap coordinates.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }

    /**
     * 返回用户选择的地理位置
     */
    private fun returnSelectedLocation() {
        val intent = Intent()
        // Only the coordinate is required here; the district and city checks happen earlier in
        // onWidgetClick().
        if (mLocation?.coordinate != null) {
            intent.putExtra("mLocation", mLocation)
            // 1122 is the result code getResultLocation() expects.
            setResult(1122, intent)
            finish()
        } else {
            showToast("请选择是发生地点")
        }
    }

    // Required by OnGeocodeSearchListener; only reverse geocoding is requested, so nothing arrives
    // here.
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

}
