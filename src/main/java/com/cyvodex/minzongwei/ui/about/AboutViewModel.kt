/*
 * Holds a status caption that starts as the "already latest version" text, plus a loading flag.
 */
package com.cyvodex.minzongwei.ui.about

import android.arch.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel

class AboutViewModel : BaseViewModel() {

    private val statusText = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    init {
        statusText.value = "当前已是最新版本"
    }
}
