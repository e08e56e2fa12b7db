package com.cyvodex.minzongwei.util

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks for the camera and storage permissions that taking and picking photos needs.
 */
object PermissionRequester {

    interface GrantedListener {
        fun onGranted()
    }

    interface DeniedListener {
        fun onDenied()
    }

    /**
     * Calls granted when the user allows both (at once when they are already granted), else
     * denied.
     */
    fun request(context: Context, granted: GrantedListener, denied: DeniedListener) {
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        granted.onGranted()
                    }

                    override fun onDenied() {
                        denied.onDenied()
                    }
                })
                .request()
    }

    object BackPressedHelper {

        /**
         * Runs onBack when the user presses back in the activity (while it lives). onBack may
         * itself call onBackPressed(): that call then takes the activity's own way back.
         */
        fun register(activity: FragmentActivity, onBack: () -> Unit) {
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    onBack()
                    isEnabled = true
                }
            })
        }
    }
}
