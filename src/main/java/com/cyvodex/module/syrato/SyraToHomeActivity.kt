/*
 * Home host activity: during setup it attaches a logger to the navigation host's controller and
 * starts caching cover bitmaps. The companion builds each cover address from a religion code. It
 * loads every nonzero code from ReligionEnum.religionCodes through Glide into a target that
 * discards the bitmap, so the only effect is a filled cache.
 */
package com.cyvodex.module.syrato

import android.graphics.Bitmap
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.cyvodex.app.base.config.glide.GlideApp
import app.binding.applyCacheSignature
import app.startup.AppInitializer
import com.cyvodex.app.base.model.ReligionEnum
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import net.cyvodex.lib.base.BaseActivity
import java.util.concurrent.TimeUnit

class SyraToHomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.bs_activity_home
    }
    /**
     * 打印跳转日志 + 预加载封面缓存
     */
    override fun initView(savedInstanceState: Bundle?) {
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(DestinationLogger) // 导航监听
        CoverPreloader.preloadCovers() // 预加载封面
    }

    object DestinationLogger : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // 记录导航至各 fragment 的导航行为
            LogUtils.d("fragment navigation to ${destination.navigatorName}($arguments)")
        }
    }

    companion object CoverPreloader {

        /**
         * 常规封面
         */
        fun getCoverUrl2(code: Int?) = "https://assets.example/religion/cover/religion_cover_${code}.png"

        class CoverPreloadTarget : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) { /* no op */ }
        }

        /**
         * 预缓存封面
         */
        fun preloadCovers() {
            for (code in ReligionEnum.religionCodes) {
                // Code 0 is skipped, so no request is made for it.
                if (code == 0) {
                    continue
                }
                // Loads use the application context, so they are tied to no activity lifecycle and
                // carry on after this screen goes away.
                GlideApp.with(AppInitializer.getApplication())
                        .asBitmap()
                        .load(getCoverUrl2(code))
                        .applyCacheSignature(1, TimeUnit.DAYS)
                        .into(CoverPreloadTarget())
            }
        }
    }
}
