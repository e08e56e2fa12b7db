/*
 * Holds the problem-detail fields as LiveData, every one of them filled once in init with fixed
 * text, dates, role labels and photo lists, and enabled set to true. Any observer therefore
 * receives a value as soon as it subscribes. Nothing in this class changes the values afterwards,
 * and since init uses value assignment, any later writer must do the same on the main thread.
 */
package com.cyvodex.minzongwei.ui.place.problem.check

import androidx.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel

class CheckProblemViewModel : BaseViewModel() {
    val fireSafety = MutableLiveData<String>()

    val unequippedStatus  = MutableLiveData<String>()

    val unequippedText = MutableLiveData<String>()
    val photos = MutableLiveData<List<String>>()

    val hostRole = MutableLiveData<String>()
    val checkDate = MutableLiveData<String>()
    val checkerName = MutableLiveData<String>()

    val fullyEquippedStatus = MutableLiveData<String>()

    val fullyEquippedText = MutableLiveData<String>()
    val reviewPhotos = MutableLiveData<List<String>>()

    val gridWorkerRole = MutableLiveData<String>()
    val inspectionDate = MutableLiveData<String>()
    val reviewDate = MutableLiveData<String>()

    val recheckDate = MutableLiveData<String>()
    val recheckPhotos = MutableLiveData<List<String>>()

    val enabled = MutableLiveData<Boolean>()

    init {
        val url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1526016890&di=024038f6397ea089dc36ccf56510a136&imgtype=jpg&er=1&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F7c1ed21b0ef41bd5bb8368205bda81cb38db3d15.jpg"
        val list = ArrayList<String>()
        // The range 0..6 is inclusive, so the list ends up holding seven copies of the same
        // address.
        for (i in 0..6) {
            list.add(url)
        }

        fireSafety.value = "消防安全"

        // Joining several copies of one phrase gives each status and text field a long string.
        unequippedStatus.value = "未配备消防器材" + "未配备消防器材" + "未配备消防器材"
        unequippedText.value = "未配备消防器材" + "未配备消防器材" + "未配备消防器材"

        checkDate.value = "2018.3.30"
        checkerName.value = "王三"
        inspectionDate.value = "2018.3.30"
        // photos, reviewPhotos and recheckPhotos all receive this same list instance, so the three
        // fields share one object.
        photos.value = list

        reviewPhotos.value = list
        reviewDate.value = "2018.3.30"
        hostRole.value = "主持"


        fullyEquippedStatus.value = "已配备完整消防器材" + "已配备完整消防器材" + "已配备完整消防器材" + "已配备完整消防器材"
        fullyEquippedText.value = "已配备完整消防器材" + "已配备完整消防器材" + "已配备完整消防器材" + "已配备完整消防器材"

        gridWorkerRole.value = "网格员"
        recheckDate.value = "2018.4.13"

        recheckPhotos.value = list
        // enabled starts as true.
        enabled.value = true
    }
    companion object {
    }
}
