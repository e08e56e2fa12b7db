/*
 * Turns a stored recheck item into read-only display values: pass state, content, formatted time,
 * and space-joined labels for the rechecker and the reviewer.
 */
package com.cyvodex.minzongwei.ui.fireSafety.recheck.detail

import android.arch.lifecycle.MutableLiveData

import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.model.entity.CyteRexItem

class FSRecheckDetailViewModel: BaseViewModel() {

    val passed=MutableLiveData<Boolean>()
    val content=MutableLiveData<String>()
    val recheckTime=MutableLiveData<String>()
    val rechecker=MutableLiveData<String>()
    val reviewer=MutableLiveData<String>()


    fun bind(cyteRexItem: CyteRexItem){
        // Same rule as the edit form: passed only for status 32.
        passed.value=cyteRexItem.status==32

        content.value=cyteRexItem.recheckContent
        //复核时间
        recheckTime.value=cyteRexItem.recheckTime?.formatDate()

        //复核人
        cyteRexItem.rechecker?.let {
            // Prefers the organization nickname and uses the organization name only if there is no
            // nickname. Nickname null, name "A", typeDesc "B", name "C" gives "A B C".
            var name=""
            it.organization?.nickname?.let {
                name+="${it} "
            }
            if (name.isEmpty()){
                it.organization?.name?.let {
                    name+="${it} "
                }
            }
            it.typeDesc?.let {
                name+="${it} "
            }
            name+=it.name ?: ""
            rechecker.value=name

        }

        //审核人
        cyteRexItem.reviewer?.let {
            // Unlike the rechecker label, the organization nickname is never consulted here.
            var name=""
            it.organization?.name?.let {
                name+="${it} "
            }
            it.typeDesc?.let {
                name+="${it} "
            }
            name+=it.name ?: ""
            reviewer.value=name
        }

    }
}
