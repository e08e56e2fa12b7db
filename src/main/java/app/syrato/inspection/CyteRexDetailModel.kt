/*
 * Loads one building by ID and exposes it together with a status string: loading, content or
 * error. setBuildingId must be called before loadBuilding. The disposable of the last load is kept
 * so that onCleared can cancel a request still running.
 */
package app.syrato.inspection

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.binding.delayAtLeast
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.entity.CyteRexBuilding

class CyteRexDetailModel : BaseViewModel() {
    private var buildingId: String? = null

    private var cancelLoad: (() -> Unit)? = null

    val cyteRexBuilding = MutableLiveData<CyteRexBuilding>()

    fun setBuildingId(id: String): CyteRexDetailModel {
        buildingId = id
        return this
    }

    fun getBuildingId(): String? = buildingId

    fun loadBuilding() {
        // Without an ID, nothing is loaded and the status stays unchanged.
        val id = buildingId ?: return
        CyteRexApi.loadBuilding(id)
            .delayAtLeast()
            .ioToMain()
            .doOnSubscribe { d ->
                cancelLoad = { d.dispose() }
                statusMessage.setValue("loading")
            }
            .subscribeWithHandlers(
                onError = { msg, _ ->
                    ToastFacade.showShort(msg)
                    statusMessage.setValue("error")
                },
                onNext = { result ->
                    val res = result.data
                    if (res != null) {
                        // A response with null data is treated as an error.
                        cyteRexBuilding.setValue(res)
                        statusMessage.setValue("content")
                    } else {
                        ToastFacade.showShort("无效数据")
                        statusMessage.setValue("error")
                    }
                }
            )
    }

    val statusMessage = MutableLiveData<String>()

    override fun onCleared() {
        // Cancels a pending load so that its callbacks no longer run after the view model is
        // cleared.
        cancelLoad?.invoke()
        cancelLoad = null
        super.onCleared()
    }
}
