/*
 * Handles a tap on a MultiPictureView's add tile by running the permission request and then
 * opening the activity's image picker, limited to the slots still free.
 */
package com.cyvodex.minzongwei.ui.appeal.create

import android.view.View
import com.cyvodex.framework.app.view.multiPicture.MultiPictureView
import com.cyvodex.minzongwei.util.PermissionRequester

class AddClickCallback(private val multiPictureView: MultiPictureView, private val activity: PlaceAppealCreateActivity) :
    MultiPictureView.AddClickListener {
    override fun onAddClick(view: View) {

        val context = multiPictureView.context
        // Both outcomes open the picker, but only a grant passes true, which turns on camera
        // capture. With 2 pictures already in the view, 6 - 2 = 4 more may be chosen.
        PermissionRequester.request(context, object : PermissionRequester.GrantedListener {
            override fun onGranted() {
                PlaceAppealCreateActivity.openPicker(activity, true, 6 - multiPictureView.count)
            }
        }, object : PermissionRequester.DeniedListener {
            override fun onDenied() {
                PlaceAppealCreateActivity.openPicker(activity, false, 6 - multiPictureView.count)
            }
        })
    }
}
