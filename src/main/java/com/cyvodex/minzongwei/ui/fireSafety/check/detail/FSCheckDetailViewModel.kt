/*
 * Copies one CyteRexItem into display-only LiveData for the check detail screen; bindItem is the
 * only method that writes these fields after init.
 */
package com.cyvodex.minzongwei.ui.fireSafety.check.detail

import android.arch.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.model.entity.CyteRexItem

class FSCheckDetailViewModel : BaseViewModel() {
    var summary = MutableLiveData<String>()
    var checkTime = MutableLiveData<String>()
    var inspectorName = MutableLiveData<String>()
    var needReorganize = MutableLiveData<Boolean>()
    var reorganizeRequest = MutableLiveData<String>()
    var reorganizeDeadline = MutableLiveData<String>()

    init {
        needReorganize.value = false
    }

    fun bindItem(item: CyteRexItem) {
        summary.value = item.summary
        checkTime.value = item.checkTime?.formatDate()
        item.inspector?.let {
            // The label prefix is the organization nickname plus a space, or else the organization
            // name plus a space, or else empty; the inspector's name follows it.
            var name = it.organization?.nickname?.let { nickname -> nickname + " " } ?: ""
            if (name.isEmpty()) {
                name = it.organization?.name?.let { orgName -> orgName + " " } ?: ""
            }
            inspectorName.value = name + it.name
        }

        // Status 1 is passed, with nothing to rectify; any other checked status needs rectifying.
        if (item.status == 1) {
            needReorganize.value = false
        } else {
            needReorganize.value = true
            // The request and deadline are only set here, so on status 1 they keep whatever they
            // held before.
            reorganizeRequest.value = item.reorganizeRequest
            reorganizeDeadline.value = item.reorganizeDeadline?.formatDate("yyyy-MM-dd")
        }
    }
}
