/*
 * Holds one grid member's detail fields as LiveData for the detail layout; bindGridMember copies
 * eight GridMember properties into them, replacing any earlier values.
 */
package com.cyvodex.minzongwei.ui.gridMember.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvodex.app.base.model.virtual.GridMember

class GridMemberDetailViewModel : ViewModel() {
    val name = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val sex = MutableLiveData<String>()
    val cardNo = MutableLiveData<String>()
    val source = MutableLiveData<String>()
    val superiorDepartment = MutableLiveData<String>()
    val placeNumber = MutableLiveData<String>()
    val faithPlaceNumber = MutableLiveData<String>()

    /**
     * Uses setValue, which MutableLiveData only allows on the main thread, so call this from the
     * UI thread.
     */
    fun bindGridMember(gridMember: GridMember) {
        name.value = gridMember.name
        phone.value = gridMember.phone
        sex.value = gridMember.sex
        cardNo.value = gridMember.cardNo
        source.value = gridMember.source
        superiorDepartment.value = gridMember.superiorDepartment
        placeNumber.value = gridMember.placeNumber
        faithPlaceNumber.value = gridMember.faithPlaceNumber
    }
}
