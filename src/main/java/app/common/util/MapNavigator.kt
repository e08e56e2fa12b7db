/*
 * Shows a bottom popup listing whichever of three supported navigation apps are installed and, on
 * selection, launches that app through an ACTION_VIEW deep link with a route from the user's
 * position to the given point. Selection is matched by display label, so the labels in
 * supportedMaps and in the when branches must stay identical. Only the openBaiduMap path converts
 * coordinates first; the other two pass latitude and longitude through unchanged.
 */
package app.common.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.cyvodex.app.base.R
import com.cyvodex.app.base.view.popup.ListBottomPopup
import com.blankj.utilcode.util.AppUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图导航工具
 */
object MapNavigator {

    /**
     * Treats longitude as x and latitude as y, nudges the polar radius and angle by small sine and
     * cosine terms, then adds fixed offsets; the result is ordered as latitude then longitude. For
     * (0, 0): z is 0 and theta is 0.000003, so it returns [0.006, 0.0065].
     */
    private fun offsetCoordinate(
        lat: Double,
        lng: Double
    ): DoubleArray {
        val PI = 3.14159265358979324 * 3000.0 / 180.0
        val x = lng //经度
        val y = lat //纬度
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * PI)
        val latOffset = z * sin(theta) + 0.006
        val lngOffset = z * cos(theta) + 0.0065
        return doubleArrayOf(latOffset, lngOffset)
    }

    /**
     * 使用百度地图进行导航
     */
    private fun openBaiduMap(context: Context, latitude: Double, longitude: Double, title: String) {
        //转换为百度地图坐标
        val bdPoint = offsetCoordinate(latitude, longitude)

        // 使用坐标和标题创建搜索字符串
        val intent = Intent(Intent.ACTION_VIEW)
        // bdPoint[0] is the latitude and bdPoint[1] the longitude, following offsetCoordinate's
        // return order.
        intent.data =
            Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:${title}|latlng:${bdPoint[0]},${bdPoint[1]}&mode=transit&sy=3&index=0&target=1")
        context.startActivity(intent)
    }

    /**
     * 使用高德地图进行导航
     */
    private fun openAmap(context: Context, latitude: Double, longitude: Double, title: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Setting the package limits resolution to that single app instead of any handler of the
        // scheme.
        intent.setPackage("com.autonavi.minimap")
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse(
            ("androidamap://route?sourceApplication=" + context.getString(R.string.app_name)
                + "&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude
                + "&dname=" + title + "&dev=0&m=0&t=1")
        );
        context.startActivity(intent)
    }

    /**
     * 使用腾讯地图进行导航
     */
    private fun openTencentMap(context: Context, latitude: Double, longitude: Double, title: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=$title&tocoord=$latitude,$longitude&policy=1&referer=myapp")
        context.startActivity(intent)
    }

    fun showMapChooser(
        context: Context,
        latitude: Double,
        longitude: Double,
        title: String,
        anchorView: View
    ) {
        val supportedMaps = mapOf(
            "com.autonavi.minimap" to "高德地图",
            "com.baidu.BaiduMap" to "百度地图",
            "com.tencent.map" to "腾讯地图"
        )
        val installedMaps = supportedMaps.filter {
            AppUtils.isAppInstalled(it.key)
        }
        val mapNames = installedMaps.values.toMutableList()

        // With nothing installed the popup still opens, showing one placeholder entry; picking it
        // matches no when branch, so nothing is launched.
        if (mapNames.isEmpty()) {
            mapNames.add("未安装地图应用")
        }

        val popup = ListBottomPopup(context, mapNames) { _, selectedItem ->
            when (selectedItem) {
                "高德地图" -> openAmap(context, latitude, longitude, title)
                "百度地图" -> openBaiduMap(context, latitude, longitude, title)
                "腾讯地图" -> openTencentMap(context, latitude, longitude, title)
            }
        }
        popup.setMaskColor(Color.parseColor("#44000000"))
        popup.showAt(
            anchorView,
            128
        )
    }
}
