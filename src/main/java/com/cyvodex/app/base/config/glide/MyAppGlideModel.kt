package com.cyvodex.app.base.config.glide

import android.content.Context
import j.c.a.c
import j.c.a.d
import j.c.a.h_2
import j.c.a.q.a

/**
 * 自定义Glide模块，沿用默认配置
 */
class MyAppGlideModel : a() {
	/**
	 * Both overrides only call super, so behavior stays the superclass default.
	 */
	override fun a(context: Context, builder: d) {
		super.a(context, builder)
	}

	override fun b(context: Context, glide: c, registry: h_2) {
		super.b(context, glide, registry)
	}
}
