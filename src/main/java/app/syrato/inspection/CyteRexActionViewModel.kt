/*
 * Holds one building record and drives an action screen from its integer status code. applyStatus
 * maps each code to an icon, a result-visibility flag and, after a short delay, an action button
 * label and enabled state. binding, advanceStatus and resetContent move the status along fixed
 * transitions, and completed reports when a transition ends. initialize must run first, because
 * dataModel is lateinit and binding reads autoAdvance. publish and submitCyteRex write to
 * companion-level channels that every instance shares.
 */
package app.syrato.inspection

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CyteRexActionViewModel : BaseViewModel() {

    private lateinit var dataModel: CyteRexDetailModel

    private var autoAdvance = false

    /**
     * 1   正在删除
     * 2   删除完成
     * 3   删除失败
     */
    val loadingState = MutableLiveData<Int>()

    /**
     * Returns this so the call can be chained right after the view model is created.
     */
    fun initialize(model: CyteRexDetailModel, autoAdvance: Boolean): CyteRexActionViewModel = this.apply {
        dataModel = model
        this@CyteRexActionViewModel.autoAdvance = autoAdvance
    }

    fun submitCyteRex() {
        loadingState.value = 1
        val api = ApiFactory.instance.create(CyteRexApi::class.java)
        // A null building ID is sent as an empty string. On success loadingState becomes 2 and the
        // ID is posted to the shared placeId channel; on error it becomes 3 and the message is
        // toasted.
        api.deleteBuilding(building.cyteRexBuilding_ID ?: "")
                .ioToMain()
                .subscribeWithHandlers(onError = { msg, _ ->
                    loadingState.value = 3
                    ToastFacade.showShort(msg)
                },
                        onNext = {
                            loadingState.value = 2
                            placeId.value = building.cyteRexBuilding_ID
                        }
                )
    }

    /**
     * Both the field and the companion channel are updated, so every observer of buildingChannel
     * sees this building.
     */
    fun publish(building: CyteRexBuilding) {
        this.building = building
        buildingChannel.value = building
    }

    /**
     * A null status only shows a toast and leaves the current status alone. With autoAdvance set,
     * a status of 4 is applied and then immediately moved on to 8.
     */
    fun binding(building: CyteRexBuilding) {
        this.building = building
        val status = building.status
        if (status != null) {
            applyStatus(status)
            if (autoAdvance) {
                advanceStatus()
            }
        } else {
            ToastFacade.showShort("状态错误")
        }
    }

    val status = MutableLiveData<Int>()
    val iconRes = MutableLiveData<Int>()

    val actionText = MutableLiveData<String>()
    val actionEnabled = MutableLiveData<Boolean>()
    val resultVisible = MutableLiveData<Boolean>()

    /**
     * applyStatus does nothing when the code is unchanged, yet resultVisible is still forced to
     * true whenever the building has a status.
     */
    fun refreshStatus() {
        building.status?.also {
            applyStatus(it)
            resultVisible.value = true
        }
        completed.value = false
    }

    /**
     * For 4 or 64 the reorganize fields are cleared and the status moves to 8192; for 16 the
     * recheck fields are cleared and it moves to 4096. Any other code only disables the button and
     * sets completed.
     */
    fun resetContent() {
        val status = status.value
        actionEnabled.value = false
        when (status) {
            4, 64 -> {
                building.commonFilesOfReorganize = null
                building.reorganizeContent = null
                applyStatus(8192)
            }
            16 -> {
                building.commonFilesOfRecheck = null
                building.recheckContent = null
                applyStatus(4096)
            }
        }
        completed.value = true
    }

    /**
     * The transitions are 4→8, 16→8192 and 32 or 64→4096. Other codes stay unchanged, but the
     * result is still hidden and completed is still set to true.
     */
    fun advanceStatus() {
        resultVisible.value = false
        when (status.value) {
            4 -> {
                applyStatus(8)
            }
            16 -> {
                applyStatus(8192)
            }
            32, 64 -> {
                applyStatus(4096)
            }
        }
        completed.value = true
    }

    val completed = MutableLiveData<Boolean>()

    /**
     * Only a model without a building ID starts at status 8.
     */
    fun initStatusIfEmpty() {
        if (dataModel.getBuildingId() == null) {
            applyStatus(8)
        }
    }

    var building = CyteRexBuilding()

    /**
     * A new code equal to the current one is ignored. A code with no icon mapping, such as 8,
     * keeps the previous icon.
     */
    fun applyStatus(newStatus: Int) {
        val curStatus = status.value
        if (curStatus == null || newStatus != curStatus) {
            val icon = when (newStatus) {
                4, 8192 -> R.drawable.inb_ic_wait_solve
                16, 4096 -> R.drawable.inb_ic_wait_check
                32 -> R.drawable.inb_ic_recheck_finish
                64 -> R.drawable.inb_ic_unqualified
                else -> null
            }
            icon?.also { iconRes.value = icon }

            val visible = when (newStatus) {
                4, 32, 64 -> (UserManager.session.account2?.account_ID == building.inspector?.account_ID)
                16 -> (UserManager.session.account2?.account_ID == building.reorganizer?.account_ID)
                else -> false
            }
            resultVisible.value = visible
            // The action button is updated shortly after the status change
            addDisposable(Observable.timer(50, TimeUnit.MILLISECONDS)
                    .ioToMain()
                    .subscribeWithHandlers(onNext = {
                        val curOp = when (newStatus) {
                            // Only place managers get an action for 4 or 64.
                            4, 64 -> {
                                if (UserManager.session.isPlaceManager) "去整改" else null
                            }
                            16 -> {
                                // For 16, only the building's inspector gets an action.
                                if (UserManager.session.account2?.account_ID == building.inspector?.account_ID) {
                                    "去验收"
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                        if (curOp != null) {
                            actionText.value = curOp
                            actionEnabled.value = true
                        } else {
                            actionEnabled.value = false
                        }
                    }))
            // This assignment happens at once, before the delayed button update runs.
            status.value = newStatus
        }
    }

    @Suppress("ObjectPropertyName")
    companion object {
        /**
         * These channels belong to the class, not to an instance, so all instances share them.
         */
        val buildingChannel = SkipFirstLiveData<CyteRexBuilding>()
        val placeId = SkipFirstLiveData<String>()
    }
}
