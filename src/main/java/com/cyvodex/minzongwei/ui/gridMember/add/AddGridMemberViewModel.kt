/*
 * Holds the add-member form state as LiveData that the layout binding reads, plus a helper that
 * hides the keyboard; loading is set to true as soon as the model is created.
 */
package com.cyvodex.minzongwei.ui.gridMember.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

class AddGridMemberViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Starts with no value, so the activity's getSelectedPictures falls back to an empty list.
     */
    val pictureUris = MutableLiveData<ArrayList<Uri>>()

    val name = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val sex = MutableLiveData<String>()
    val cardNo = MutableLiveData<String>()
    val source = MutableLiveData<String>()
    val superiorDepartment = MutableLiveData<String>()
    val placeNumber = MutableLiveData<String>()
    val faithPlaceNumber = MutableLiveData<String>()
    val department = MutableLiveData<String>()
    val remark = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val memberType = MutableLiveData<String>()

    init {
        loading.value = true
    }

    /**
     * Hides the soft keyboard tied to view and returns that same view.
     */
    fun applyPressedFeedback(view: View): View {
        KeyboardUtils.hideSoftInput(view)
        return view
    }
}
