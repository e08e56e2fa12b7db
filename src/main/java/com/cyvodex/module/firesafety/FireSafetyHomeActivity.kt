/*
 * Hosts the fire-safety home screen: the activity supplies its layout id, and each time the base
 * class calls restore it starts downloading all religion cover images through Glide. The companion
 * builds each cover URL from a religion code and loads it as a bitmap with a one-day cache
 * signature. The load goes into a target that ignores the bitmap, so only the cache side effect
 * remains and later screens can show the covers without waiting.
 */
package com.cyvodex.module.firesafety

import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvodex.app.base.model.ReligionEnum
import app.binding.applyCacheSignature
import com.bumptech.glide.Glide
import app.startup.AppInitializer
import com.cyvodex.module.firesafety.R
import net.cyvodex.lib.base.BaseActivity
import java.util.concurrent.TimeUnit

class FireSafetyHomeActivity : BaseActivity() {

    companion object CoverPreloader {
        /**
         * A null code is interpolated as the text null, giving a URL ending in
         * religion_cover_null.png.
         */
        fun getCoverUrl(integer: Int?) =
            "https://covers.example/religion/cover/religion_cover_${integer}.png"

        // Warms the image cache with the cover of every religion code except 0.
        fun loadCovers() {
            ReligionEnum.religionCodes.filter { it != 0 }.forEach {
                val glide = Glide.with(AppInitializer.getApplication())
                glide.asBitmap().load(getCoverUrl(it))
                    .applyCacheSignature(1, TimeUnit.DAYS)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        }
                    })
            }
        }
    }

    override fun getId(): Int {
        return R.layout.fs_activity_home
    }

    override fun restore(bundle: Bundle?) {
        loadCovers()
    }
}
