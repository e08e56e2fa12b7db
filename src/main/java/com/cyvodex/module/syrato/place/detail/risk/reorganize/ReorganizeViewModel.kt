/*
 * Turns one CyteRexBuilding into four LiveData values for display: image URIs, content,
 * reorganizer name and a submission line.
 */
package com.cyvodex.module.syrato.place.detail.risk.reorganize

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import app.binding.formatDate
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.entity.CyteRexBuilding

class ReorganizeViewModel : BaseViewModel() {

    val images: MutableLiveData<List<Uri>> = MutableLiveData()
    val content: MutableLiveData<String> = MutableLiveData()
    val reorganizer: MutableLiveData<CharSequence> = MutableLiveData()
    val time: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as an empty building, so the field is never null even before setBuilding.
     */
    private var building: CyteRexBuilding = CyteRexBuilding()

    /**
     * Returns this so populate can be chained.
     */
    fun setBuilding(building: CyteRexBuilding): ReorganizeViewModel {
        this.building = building
        return this
    }

    fun populate() {
        // Entries without a url are dropped, and a null file list becomes an empty list, so
        // observers never receive null.
        images.value = building.commonFilesOfReorganize?.mapNotNull {
            it.url?.toUri()
        }.orEmpty()
        content.value = building.reorganizeContent
        reorganizer.value = building.reorganizer?.nameWithSmallType
        // A null reorganizeTime leaves time null. Otherwise the value is the yyyy-MM-dd date, a
        // space, then 提交整改.
        time.value =
            building.reorganizeTime?.formatDate("yyyy-MM-dd")?.let { "$it 提交整改" }
    }
}
