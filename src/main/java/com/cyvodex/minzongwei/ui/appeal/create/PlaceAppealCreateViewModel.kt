/*
 * Holds the appeal text state: enabled follows input and turns true only when the text is longer
 * than 10 characters.
 */
package com.cyvodex.minzongwei.ui.appeal.create

import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.model.bind.EasyMutableLiveData

class PlaceAppealCreateViewModel :
    BaseViewModel() {

    val input = EasyMutableLiveData<String>()

    val text = MutableLiveData<String>()

    val enabled = MutableLiveData<Boolean>()

    init {
        // A null value counts as length 0, so 10 characters give false and 11 give true; enabled
        // is set to false just below.
        observe(input, Observer<String> { s ->
            enabled.value = (s?.length ?: 0) > 10
        })
        enabled.value = false
    }

    fun reset() {
    }

}
