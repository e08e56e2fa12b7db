package com.cyvodex.minzongwei.ui.map

import android.arch.lifecycle.m
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel

class Gd3dMapViewModel : BaseViewModel() {

    /**
     * Only loading is visible outside this class.
     */
    val loading = m<Boolean>()
    private val pageTitle = m<String>()
    private val address = m<String>()
    private val snippet = m<String>()


}
