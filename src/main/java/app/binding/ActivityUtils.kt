/*
 * Gathers activity helpers: a double-press exit check, a color lookup, and ViewModel lookups
 * scoped to a fragment or its activity. The exit check keeps one timestamp that every caller in
 * the process shares. Each top-level function and extension here forwards to the ActivityUtils
 * object, so behavior lives there only.
 */
package app.binding

import android.content.Context
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import lib.core.app.mapper.AppContext
import app.toast.ToastFacade

/**
 * 双击返回，退出程序
 */
private var lastBackPressTime: Long = 0

/**
 * Called as ActivityUtils.x from Kotlin and Java; the same functions stand below as top-level
 * functions and extensions for the callers that import them.
 */
object ActivityUtils {

    /**
     * A press less than 2000 ms after the stored time runs callback. Any other press, including
     * the first, shows a toast and stores its time. Example: presses at 10,000 and 11,500 ms run
     * callback. The time is not reset then, so another press at 11,900 ms runs it again.
     */
    @JvmStatic
    fun exitOnDoubleBack(activity: AppCompatActivity, callback: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime < 2000) {
            callback.invoke()
        } else {
            lastBackPressTime = now
            val tip = "再按一次，退出" + AppContext.getAppName()
            ToastFacade.showShort(tip)
        }
    }

    /**
     * 获取颜色
     */
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * 获取Fragment对应的ViewModel
     */
    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, vmClass: Class<T>): T {
        // Returns the instance the fragment already holds for this class, creating it on first
        // use, so repeated calls with the same fragment and class give the same object.
        return ViewModelProviders.of(fragment).get(vmClass)
    }

    /**
     * 获取Activity对应的ViewModel
     */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(fragment: FragmentActivity, vmClass: Class<T>): T {
        return ViewModelProviders.of(fragment).get(vmClass)
    }

    /**
     * 获取Activity对应的ViewModel, typed by the type argument
     */
    inline fun <reified T : ViewModel> getActivityViewModel(activity: FragmentActivity): T =
        getActivityViewModel(activity, T::class.java)
}

fun exitOnDoubleBack(activity: AppCompatActivity, callback: () -> Unit) =
    ActivityUtils.exitOnDoubleBack(activity, callback)

fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int =
    ActivityUtils.getColorCompat(context, colorRes)

fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, vmClass: Class<T>): T =
    ActivityUtils.getFragmentViewModel(fragment, vmClass)

/**
 * Compiled as a static (Fragment, Class) method, this clashes with the top-level
 * getFragmentViewModel, hence its own JVM name.
 */
@JvmName("fragmentViewModel")
fun <T : ViewModel> Fragment.getFragmentViewModel(vmClass: Class<T>): T =
    ActivityUtils.getFragmentViewModel(this, vmClass)

inline fun <reified T : ViewModel> Fragment.requireFragmentViewModel(): T =
    ActivityUtils.getFragmentViewModel(this, T::class.java)

fun <T : ViewModel> Fragment.createViewModel(vmClass: Class<T>): T =
    ActivityUtils.getFragmentViewModel(this, vmClass)

fun <T : ViewModel> Fragment.fragmentViewModels(vmClass: Class<T>): T =
    ActivityUtils.getFragmentViewModel(this, vmClass)

fun <T : ViewModel> getActivityViewModel(fragment: FragmentActivity, vmClass: Class<T>): T =
    ActivityUtils.getActivityViewModel(fragment, vmClass)

/**
 * Renamed for the same clash with the top-level getActivityViewModel.
 */
@JvmName("activityViewModelOf")
fun <T : ViewModel> FragmentActivity.getActivityViewModel(vmClass: Class<T>): T =
    ActivityUtils.getActivityViewModel(this, vmClass)

fun <T : ViewModel> FragmentActivity.activityViewModel(vmClass: Class<T>): T =
    ActivityUtils.getActivityViewModel(this, vmClass)

/**
 * The view model of the fragment's activity, shared with its sibling fragments.
 */
fun <T : ViewModel> Fragment.activityViewModel(vmClass: Class<T>): T =
    ActivityUtils.getActivityViewModel(requireActivity(), vmClass)
