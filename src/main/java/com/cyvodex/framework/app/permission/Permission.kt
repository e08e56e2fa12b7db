package com.cyvodex.framework.app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A group of runtime permissions a screen asks for together, with the request code its
 * onRequestPermissionsResult gets back.
 */
enum class Permission(val requestCode: Int, private vararg val names: String) {

    LOCATION(1001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    companion object {
        const val GRANTED = 0
        const val DENIED = 1
        /** Denied and the system won't ask again (the user chose "don't ask again"). */
        const val DENIED_FOREVER = 2
    }

    private fun isGranted(activity: Activity) = names.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when all are granted; otherwise asks for them (the answer comes to the activity's
     * onRequestPermissionsResult with requestCode) and returns false.
     */
    fun checkOrRequest(activity: Activity): Boolean {
        if (isGranted(activity)) {
            return true
        }
        ActivityCompat.requestPermissions(activity, arrayOf(*names), requestCode)
        return false
    }

    fun status(activity: Activity): Int = when {
        isGranted(activity) -> GRANTED
        names.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> DENIED
        else -> DENIED_FOREVER
    }
}
