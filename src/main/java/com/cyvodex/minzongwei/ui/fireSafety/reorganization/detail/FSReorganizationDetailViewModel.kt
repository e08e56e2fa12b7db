/*
 * Exposes a stored item's formatted reorganize time and content for display; a missing time stays
 * null.
 */
package com.cyvodex.minzongwei.ui.fireSafety.reorganization.detail

import android.arch.lifecycle.MutableLiveData

import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.model.entity.CyteRexItem

class FSReorganizationDetailViewModel: BaseViewModel() {
    val reorganizeTime=MutableLiveData<String>()
    val reorganizeContent=MutableLiveData<String>()


    fun bind(cyteRexItem: CyteRexItem){
        reorganizeTime.value=cyteRexItem.reorganizeTime?.formatDate()
        reorganizeContent.value=cyteRexItem.reorganizeContent
    }
}
