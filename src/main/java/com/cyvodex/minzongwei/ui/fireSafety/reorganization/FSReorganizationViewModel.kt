/*
 * Backs a reorganization form. `loadReorganization` fills photos, minimum picture count, time and
 * content from an item, and `submitReorganization` passes a new item to a callback.
 */
package com.cyvodex.minzongwei.ui.fireSafety.reorganization

import android.arch.lifecycle.MutableLiveData
import android.net.Uri

import com.blankj.utilcode.util.q
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.model.entity.CyteRexItem

class FSReorganizationViewModel:BaseViewModel() {
    /**
     * Appended to on each `loadReorganization` call and never cleared here.
     */
    val photoUris=ArrayList<Uri>()
    val minPictures=MutableLiveData<Int>()
    val reorganizeTime=MutableLiveData<String>()
    val reorganizeContent=MutableLiveData<String>()

    init {
        minPictures.value=0
    }

    fun loadReorganization(item: CyteRexItem){
        item.commonFilesOfReorganize?.let {
            it.forEach {
                photoUris.add(Uri.parse(it.url))
            }
        }

        item.indicatorLevel2?.minPictures?.let {
            minPictures.value = it
        }

        //复查整改时间
        reorganizeTime.value=item.reorganizeTime?.formatDate() ?: q.a(System.currentTimeMillis())

        //复查整改内容
        reorganizeContent.value=item.reorganizeContent

    }

    fun submitReorganization(reorganizationInfo:(CyteRexItem)->Unit){
        val reorganizationParam= CyteRexItem()

        // Only the content is copied across; the photos and time shown on the form are not set on
        // this item.
        reorganizationParam.reorganizeContent=reorganizeContent.value

        reorganizationInfo.invoke(reorganizationParam)
    }

}
