/*
 * Sets up the app in one fixed order inside onCreate: the shared holders and libraries first, then
 * the stored session and login-driven caches, then the router's screens and services, then the API
 * host, image loader and refresh footer, with the map and push libraries last. initUmeng depends
 * on registerServices, because it fetches the push handler from the router under the name
 * "UMengManager" and builds the push message and click handlers from it. The constants in the
 * companion object are read only by initAmap and initUmeng.
 */
package com.cyvodex.app

import android.app.Application
import app.common.ActivityForegroundTracker
import app.common.HotfixUpdater
import app.data.cache.sync.CacheManager
import app.imagebrowse.GlideBrowseImageLoader
import app.imagebrowse.ImageLoaderProvider
import app.map.location.LocationProvider
import app.push.umeng.NotificationHandler
import app.push.umeng.PushHandler
import app.push.umeng.UmengPushManager
import app.startup.AppInitializer
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.view.ClassicsRefreshFooter
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import j.i.a.b.config.AccountPrefs
import j.i.a.b.config.ApiClient
import lib.core.app.mapper.AppContext

/**
 * The application that HotFixApplication's @SophixEntry runs: sets up the global holders, the
 * utility and toast libraries, the routes and services, push, maps, the API host and the list
 * footer.
 */
class PAZJApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // The app name is read once from resources and passed to both AppInitializer and
        // AppContext.
        val appName = getString(R.string.app_name)
        AppInitializer.init(this, appName)
        AppContext.init(this, appName)
        Utils.init(this)
        ToastUtils.init(this)
        // The session restores the cached account and follows AuthManager's login state; the caches load on login.
        UserManager.instance.restore()
        CacheManager.instance.observeLoginState()

        registerRoutes()
        // registerServices has to run before initUmeng; if it ran later, the getService lookup in
        // initUmeng would find nothing registered under "UMengManager".
        registerServices()

        ActivityForegroundTracker.instance.reset()
        HotfixUpdater.instance.show()

        // The base URL is read from hostConfig once, during startup.
        ApiClient.instance.setBaseUrl(ApiClient.hostConfig.getHost())
        ImageLoaderProvider.getInstance().imageLoader = GlideBrowseImageLoader()

        // The footer creator is a static default of SmartRefreshLayout, so it applies to layouts
        // created after this line that set no footer of their own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsRefreshFooter(context) }

        initAmap()
        initUmeng()
    }

    /**
     * Screens are registered by class name; the router finds each when its route is first
     * started.
     */
    private fun registerRoutes() {
        Router.register("/login", "com.cyvodex.module.common.account.LoginActivity")
        Router.register("/main/v1", "com.cyvodex.module.main.v1.MainActivity")
        Router.register("/about", "com.cyvodex.module.common.about.AboutActivity")
        Router.register("/web", "com.cyvodex.module.common.web.WebActivity")
        Router.register("/fireSafety/home", "com.cyvodex.module.firesafety.FireSafetyHomeActivity")
        Router.register("/syraTo/home", "com.cyvodex.module.syrato.SyraToHomeActivity")
        Router.register("/place/inspection/detail", "com.cyvodex.module.inspection.detail.CyteRexDetailActivity")
        Router.register("/place/inspection/history", "com.cyvodex.module.inspection.history.CyteRexHistoryActivity")
        Router.register("/place/inspection/operation", "com.cyvodex.module.inspection.operation.CyteRexOperationActivity")
        Router.register("/place/syraTo/detail", "com.cyvodex.module.syrato.place.detail.SyraToActivity")
        Router.register("/place/inspection/firesafety/detail", "com.cyvodex.module.firesafety.place.detail.PlaceDetailActivity")
        Router.register("/inspection/place/monthly/list", "com.cyvodex.module.inspection.list.monthly.InspectionPlaceMonthlyActivity")
        Router.register("/inspection/place/search", "com.cyvodex.module.inspection.search.PlaceSearchListActivity")
        Router.register("/inspection/statistics/organization/rank", "com.cyvodex.module.inspection.stat.organization.OrganizationRankingActivity")
        Router.register("/inspection/statistics/statistics/place/rank", "com.cyvodex.module.inspection.stat.place.PlaceRankingActivity")
        Router.register("/inspection/statistics/problem/analysis", "com.cyvodex.module.inspection.stat.problem.analysis.ProblemAnalysisActivity")
        Router.register("/inspection/statistics/implementation/scheduling", "com.cyvodex.module.inspection.stat.schedule.ImplementationScheduleActivity")
        Router.register("/notice/lst", "com.cyvodex.module.notice.lst.LstActivity")
        Router.register("/map/city/select", "com.cyvodex.module.map.city.CitySelectActivity")
        Router.register("/event/detail", "com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity")
    }

    /**
     * Two services are registered by implementation class name, and the push handler is registered
     * as an already created UmengPushManager instance; callers look each one up by its interface
     * and the name given here.
     */
    private fun registerServices() {
        Router.registerService(NotificationHandler::class.java, "NotificationHandle", "app.common.binding.PushMessageHandler")
        Router.registerService(PushHandler::class.java, "UMengManager", UmengPushManager.getInstance())
        Router.registerService(LocationProvider::class.java, "LocationManager", "location.amap.AmapLocationProvider")
    }

    private fun initAmap() {
        // The same map key goes separately to the map, location and search settings.
        MapsInitializer.setApiKey(AMAP_KEY)
        AMapLocationClient.setApiKey(AMAP_KEY)
        ServiceSettings.getInstance().setApiKey(AMAP_KEY)
    }

    private fun initUmeng() {
        // The common SDK is set up with the channel "pazj", the phone device type and the message
        // secret before PushAgent is used below.
        UMConfigure.init(this, UMENG_APP_KEY, "pazj", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
        val pushHandler = Router.getService(PushHandler::class.java, "UMengManager")
        PushAgent.getInstance(this).apply {
            // Incoming messages and notification clicks are handled by whatever the registered
            // PushHandler creates, so push behavior is changed in that service, not in this
            // method.
            setMessageHandler(pushHandler.createMessageHandler())
            setNotificationClickHandler(pushHandler.createClickHandler())
            register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    // The token is stored for UmengPushManager, which sends it once logged in.
                    AccountPrefs.deviceToken = deviceToken
                    pushHandler.refreshDeviceToken()
                }

                // A failed registration is ignored: the stored device token stays as it was and
                // refreshDeviceToken is not called.
                override fun onFailure(s: String?, s1: String?) {
                }
            })
        }
    }

    /**
     * AMAP_KEY is read only by initAmap, and the two push values are read only by the
     * UMConfigure.init call.
     */
    companion object {
        private const val AMAP_KEY = "YOUR_AMAP_KEY"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    }
}
