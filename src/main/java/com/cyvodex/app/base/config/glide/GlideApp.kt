package com.cyvodex.app.base.config.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * The request manager and builder of the app's Glide module (MyAppGlideModel) under the names
 * Glide's annotation processor gives them.
 */
typealias GlideRequests = RequestManager
typealias GlideRequest<T> = RequestBuilder<T>

/**
 * Entry point to Glide for the app's module, as the generated GlideApp offers it.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun with(activity: Activity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)

    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view)
}
