/*
 * Plugs an app-wide module into Glide whose option and component hooks only call the
 * AppGlideModule defaults, so no loading options or components change.
 */
package com.cyvodex.app.base.config.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

/**
 * 自定义Glide模块，沿用默认配置
 */
class MyAppGlideModel : AppGlideModule() {
	override fun applyOptions(context: Context, builder: GlideBuilder) {
		super.applyOptions(context, builder)
	}

	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		super.registerComponents(context, glide, registry)
	}
}
