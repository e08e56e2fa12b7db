package com.cyvodex.minzongwei.ui.appeal.create

import android.arch.lifecycle.Observer
import android.arch.lifecycle.m
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.model.bind.EasyMutableLiveData

class PlaceAppealCreateViewModel :
    BaseViewModel() {

    val input = EasyMutableLiveData<String>()

    val text = m<String>()

    val enabled = m<Boolean>()

    init {
        // Enabled only above 10 characters. Null counts as 0, so exactly 10 stays disabled.
        observe(input, Observer<String> { s ->
            enabled.value = (s?.length ?: 0) > 10
        })
        // Starts disabled before any input arrives.
        enabled.value = false
    }

    fun reset() {
    }

}
