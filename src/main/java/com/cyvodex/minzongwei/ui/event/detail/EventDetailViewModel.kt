/*
 * Backs the event detail screen, which shows an event's processing record and lets an operator
 * submit a processing opinion. After the base class loads an event, onEventLoaded fills the
 * processing record and decides whether the current account may process it and whether a status
 * choice is offered. submitProcess checks the opinion and the chosen status, then sends
 * updateEventStatus. It reports progress through submitState and, on success, publishes the
 * updated event through the shared eventLiveData. Opinion templates must be set with
 * setOpinionTemplates before showOpinionTemplates can offer them; a chosen template is written
 * into processOpinion.
 */
package com.cyvodex.minzongwei.ui.event.detail

import androidx.lifecycle.MutableLiveData
import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.showErrorToast
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.toResult
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.bind.NotifyLiveData
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService
import com.cyvodex.minzongwei.ui.event.base.BaseEventViewModel
import com.cyvodex.minzongwei.view.chooseDialog.ChooseDialog

class EventDetailViewModel : BaseEventViewModel() {

    companion object {
        /**
         * Lives in the companion, so every instance and every observer share one value; a
         * successful submission publishes the updated event here.
         */
        val eventLiveData = NotifyLiveData<Event>()
    }

    val processOpinion = MutableLiveData<String>()

    private var opinionTemplates: MutableList<String> = mutableListOf()

    /**
     * Set to 1 when a request starts, 2 on success and 3 on failure; nothing else is written here.
     */
    val submitState = MutableLiveData<Int>()

    /**
     * 处理信息
     */
    val processContent = MutableLiveData<String>()

    /**
     * 处理人
     */
    val processerName = MutableLiveData<String>()

    /**
     * 处理时间(需要格式化)
     */
    val processTime = MutableLiveData<String>()

    /**
     * Starts false so the processing UI stays hidden until onEventLoaded grants permission.
     */
    val canProcess = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * 是否显示处理-回退/协同调查-选项
     */
    val showProcessStatus = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Has no initial value and stays null until setOnlyProcessButton runs.
     */
    val onlyProcessButton = MutableLiveData<Boolean>()

    /**
     * 处理状态
     */
    val processStatus = MutableLiveData<Int?>().apply {
        value = null
    }

    val submitButtonText = MutableLiveData<String>()

    fun loadEvent(eventId: String, onlyProcessButton: Boolean) {
        super.loadEvent(eventId)
        setOnlyProcessButton(onlyProcessButton)
    }

    /**
     * 设置是否只显示"去处置"按钮，true-隐藏处置界面，只显示处置详情的"去处置"按钮
     */
    fun setOnlyProcessButton(onlyProcessButton: Boolean) {
        this.onlyProcessButton.value = onlyProcessButton
        submitButtonText.value = if (onlyProcessButton) "去处置" else "提交"
    }

    /**
     * 事件加载完成
     */
    override fun onEventLoaded(event: Event) {

        // 非待处置的事件显示处置信息
        if (event.status != null && event.status != 1) {
            processContent.value = event.ProcessContent
            processerName.value = event.ProcesserEmployee?.name
            // A null ProcessTime leaves processTime null; otherwise the time is formatted to the
            // minute.
            processTime.value = event.ProcessTime?.formatDate("yyyy.MM.dd HH:mm")
        }

        // 已处置的事件不显示后面待处置的界面
        if (statusVisible.value == true) {
            // When the base class's statusVisible is true, canProcess and showProcessStatus keep
            // their earlier values, false unless set before.
            LogUtils.d("事件已处置..")
            return
        }

        // 判断是否能进行事件处置
        val eventOrgId = event.organization?.organization_ID
        // Without an organization ID on the event the whole check is skipped, so processing stays
        // unavailable.
        eventOrgId?.let {

            val userOrgId = AccountManager.instance.getAccount()?.organization?.organization_ID

            // For example, event org A, user org A, status 1 and an operator account give true;
            // status 4, or no logged-in account (userOrgId null), gives false.
            val eventCanProcess: Boolean = eventOrgId == userOrgId
                    && event.status != null
                    && event.status == 1    // 只有处置状态为 “待处置” 的事件才显示处置界面
                    && AccountManager.instance.isMZWOperator()

            canProcess.value = eventCanProcess

            LogUtils.d("event organizationID = ${eventOrgId}\n user organizationID = $userOrgId")
            LogUtils.i("能否显示事件处置相关界面 = $eventCanProcess")

            if (!eventCanProcess) {
                // Returning here leaves showProcessStatus untouched.
                return
            }

            LogUtils.d("是否隐藏处置界面，只显示去处置按钮 = ${onlyProcessButton.value}")

            // 已选择调查计划的事件才能进行协同调查、回退处理
            val eventHasDataMap = event.DataMap_ID != null
            showProcessStatus.value = eventHasDataMap
            LogUtils.i("event.DataMap_ID = ${event.DataMap_ID} \n 显示处置-回退/协同调查-选项 = ${showProcessStatus.value}")
        }

    }

    /**
     * 提交处置意见
     */
    fun submitProcess() {

        LogUtils.i("事件处置页：提交处置意见..")

        // A null value counts as hidden.
        val showStatus = showProcessStatus.value ?: false
        val isProcessStatusNull = processStatus.value == null
        LogUtils.i("事件处置页：showProcessStatus.value = ${showProcessStatus.value}\r\n" +
                "processStatus.value = ${processStatus.value}")

        // The opinion is checked before the status, so an empty opinion is reported even when the
        // status is also missing.
        if (processOpinion.value.isNullOrEmpty()) {
            showToast("处置意见未填写")
            LogUtils.i("事件处置页：提交处置为空")
            return
        }

        if (showStatus && isProcessStatusNull) {
            showToast("请选择处置状态")
            return
        }

        submitState.value = 1

        val event = Event(ProcessContent = processOpinion.value)
        // The status travels as its own argument; with no choice it falls back to 4, which the
        // list adapter labels as processed.
        val status = processStatus.value ?: 4

        LogUtils.i("更改事件状态信息：${Gson().toJson(event)}")

        // Needs the loaded event to have an Event_ID, since !! throws when it is null.
        addDisposable(
                ApiFactory.createService(ApiService::class.java).updateEventStatus(this.event.Event_ID!!, status, event)
                        .toResult()
                        .subscribeResult({ msg, code ->
                            showErrorToast(msg)
                            // Failure shows the server message and marks the submission as failed.
                            submitState.value = 3
                            LogUtils.e("事件处置页：error code = $code,\r\n error msg = $msg")
                        }) {
                            submitState.value = 2
                            // The held event is updated before it is published, so observers of
                            // eventLiveData see the new status and opinion.
                            this.event.status = status
                            this.event.ProcessContent = processOpinion.value
                            eventLiveData.value = this.event
                            LogUtils.i("事件处置页：处置意见提交成功，关闭当前界面..")
                            LogUtils.i(Gson().toJson(it).toString())
                        })

    }

    /**
     * 显示处置意见对话框
     */
    fun showOpinionTemplates(context: Context) {
        LogUtils.i("事件处置页：显示意见模板选择对话框")
        // An empty template list gives an error toast instead of an empty dialog.
        if (opinionTemplates.isEmpty()) {
            showErrorToast("处置意见模板为空")
            return
        }
        // The current opinion is passed to the dialog, and a choice overwrites processOpinion.
        ChooseDialog(context).show(opinionTemplates, processOpinion.value, object : ChooseDialog.ChooseListener {
            override fun onChoose(checkStr: String) {
                processOpinion.value = checkStr
            }
        })
    }

    /**
     * 设置处置意见语句列表
     */
    fun setOpinionTemplates(list: List<String>) {
        LogUtils.i("适配处置意见列表信息..")
        // Replaces the list rather than appending to it.
        this.opinionTemplates = list.toMutableList()
    }


}
