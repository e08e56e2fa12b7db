package com.cyvodex.minzongwei.ui.map

import androidx.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel

class Gd3dMapViewModel : BaseViewModel() {

    /**
     * Only loading and canOperate (read-only mode, set from the intent) are visible outside this class.
     */
    val loading = MutableLiveData<Boolean>()
    val canOperate = MutableLiveData<Boolean>()
    private val pageTitle = MutableLiveData<String>()
    private val address = MutableLiveData<String>()
    private val snippet = MutableLiveData<String>()


}
