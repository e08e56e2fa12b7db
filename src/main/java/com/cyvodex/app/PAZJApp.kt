package com.cyvodex.app

import android.app.Application
import app.common.ActivityForegroundTracker
import app.common.HotfixUpdater
import app.common.binding.PushMessageHandler
import app.map.location.LocationProvider
import app.push.umeng.NotificationHandler
import app.push.umeng.PushHandler
import app.push.umeng.UmengPushManager
import app.startup.AppInitializer
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.Utils
import com.cyvodex.app.base.view.ClassicsRefreshFooter
import com.cyvodex.module.common.about.AboutActivity
import com.cyvodex.module.common.account.LoginActivity
import com.cyvodex.module.common.web.WebActivity
import com.cyvodex.module.firesafety.FireSafetyHomeActivity
import com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity
import com.cyvodex.module.inspection.detail.CyteRexDetailActivity
import com.cyvodex.module.inspection.history.CyteRexHistoryActivity
import com.cyvodex.module.inspection.list.monthly.InspectionPlaceMonthlyActivity
import com.cyvodex.module.inspection.operation.CyteRexOperationActivity
import com.cyvodex.module.inspection.search.PlaceSearchListActivity
import com.cyvodex.module.inspection.stat.organization.OrganizationRankingActivity
import com.cyvodex.module.inspection.stat.place.PlaceRankingActivity
import com.cyvodex.module.inspection.stat.problem.analysis.ProblemAnalysisActivity
import com.cyvodex.module.inspection.stat.schedule.ImplementationScheduleActivity
import com.cyvodex.module.main.v1.MainActivity
import com.cyvodex.module.map.city.CitySelectActivity
import com.cyvodex.module.notice.lst.LstActivity
import com.cyvodex.module.syrato.SyraToHomeActivity
import com.cyvodex.module.syrato.place.detail.SyraToActivity
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import j.i.a.b.config.AccountPrefs
import j.i.a.b.config.ApiClient
import lib.core.app.mapper.AppContext
import location.amap.AmapLocationProvider

/**
 * The application that HotFixApplication's @SophixEntry runs: sets up the global holders, the
 * utility library, the routes and services, push, maps, the API host and the list footer.
 */
class PAZJApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val appName = getString(R.string.app_name)
        AppInitializer.init(this, appName)
        AppContext.init(this, appName)
        Utils.init(this)

        registerRoutes()
        registerServices()

        ActivityForegroundTracker.instance.reset()
        HotfixUpdater.instance.show()

        ApiClient.instance.setBaseUrl(ApiClient.hostConfig.getHost())

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsRefreshFooter(context) }

        initAmap()
        initUmeng()
    }

    private fun registerRoutes() {
        Router.register("/login", LoginActivity::class.java)
        Router.register("/main/v1", MainActivity::class.java)
        Router.register("/about", AboutActivity::class.java)
        Router.register("/web", WebActivity::class.java)
        Router.register("/fireSafety/home", FireSafetyHomeActivity::class.java)
        Router.register("/syraTo/home", SyraToHomeActivity::class.java)
        Router.register("/place/inspection/detail", CyteRexDetailActivity::class.java)
        Router.register("/place/inspection/history", CyteRexHistoryActivity::class.java)
        Router.register("/place/inspection/operation", CyteRexOperationActivity::class.java)
        Router.register("/place/syraTo/detail", SyraToActivity::class.java)
        Router.register("/place/inspection/firesafety/detail", PlaceDetailActivity::class.java)
        Router.register("/inspection/place/monthly/list", InspectionPlaceMonthlyActivity::class.java)
        Router.register("/inspection/place/search", PlaceSearchListActivity::class.java)
        Router.register("/inspection/statistics/organization/rank", OrganizationRankingActivity::class.java)
        Router.register("/inspection/statistics/statistics/place/rank", PlaceRankingActivity::class.java)
        Router.register("/inspection/statistics/problem/analysis", ProblemAnalysisActivity::class.java)
        Router.register("/inspection/statistics/implementation/scheduling", ImplementationScheduleActivity::class.java)
        Router.register("/notice/lst", LstActivity::class.java)
        Router.register("/map/city/select", CitySelectActivity::class.java)
    }

    private fun registerServices() {
        Router.registerService(NotificationHandler::class.java, "NotificationHandle", PushMessageHandler::class.java)
        Router.registerService(PushHandler::class.java, "UMengManager", UmengPushManager.getInstance())
        Router.registerService(LocationProvider::class.java, "LocationManager", AmapLocationProvider::class.java)
    }

    private fun initAmap() {
        MapsInitializer.setApiKey(AMAP_KEY)
        AMapLocationClient.setApiKey(AMAP_KEY)
        ServiceSettings.getInstance().setApiKey(AMAP_KEY)
    }

    private fun initUmeng() {
        UMConfigure.init(this, UMENG_APP_KEY, "pazj", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
        val pushHandler = Router.getService(PushHandler::class.java, "UMengManager")
        PushAgent.getInstance(this).apply {
            setMessageHandler(pushHandler.createMessageHandler())
            setNotificationClickHandler(pushHandler.createClickHandler())
            register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    // The token is stored for UmengPushManager, which sends it once logged in.
                    AccountPrefs.deviceToken = deviceToken
                    pushHandler.refreshDeviceToken()
                }

                override fun onFailure(s: String?, s1: String?) {
                }
            })
        }
    }

    companion object {
        private const val AMAP_KEY = "YOUR_AMAP_KEY"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    }
}
