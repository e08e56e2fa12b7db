/*
 * Backs a recheck form. The init block loads accounts into `accounts` and `reviewerNames`, and
 * `loadRecheck` fills the LiveData fields from an existing item. `showReviewerChooser` and
 * `setResultOption` edit that state, and `submitRecheck` packs it into a new item for a callback.
 * The rechecker is preselected only if its name is already in `reviewerNames`, so the account
 * loader callback must have run before `loadRecheck`.
 */
package com.cyvodex.minzongwei.ui.fireSafety.recheck

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.net.Uri

import com.blankj.utilcode.util.q
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.manager.data.account.AccountManagerHolder
import com.cyvodex.minzongwei.model.entity.Account
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.view.chooseDialog.ChooseDialog

class FSRecheckViewModel: BaseViewModel() {
    /**
     * Only ever appended to by `loadRecheck`; nothing in this class clears it.
     */
    val photoUris=ArrayList<Uri>()
    /**
     * Starts at 0 from init and changes only when the item's `indicatorLevel2` supplies a value.
     */
    val minPictures=MutableLiveData<Int>()

    val recheckContent=MutableLiveData<String>()
    val recheckTime=MutableLiveData<String>()
    val selectedReviewer=MutableLiveData<String>()
    val passed=MutableLiveData<Boolean>()

    private var accounts: List<Account> = emptyList()
    /**
     * Holds only accounts with a non-null name, so its indices need not match `accounts`;
     * `submitRecheck` therefore matches by name, not by position.
     */
    private val reviewerNames = ArrayList<String>()

    /**
     * Preset texts for `setResultOption`; content equal to one of them counts as generated rather
     * than typed.
     */
    private val resultOptions= listOf<String>("该项复核结果[合格]","该项复核结果[不合格]")

    init {
        //加载复核人员
        AccountManagerHolder.getInstance().getAccountLoader().loadAccounts {
            this.accounts=it
            accounts.forEach {
                val name = it.name
                if (name != null) {
                    reviewerNames.add(name)
                }
            }
        }
        minPictures.value=0
    }

    fun loadRecheck(item: CyteRexItem){
        item.commonFilesOfRecheck?.let {
            it.forEach {
                photoUris.add(Uri.parse(it.url))
            }
        }

        item.indicatorLevel2?.minPictures?.let {
            minPictures.value = it
        }

        recheckContent.value=item.recheckContent
        //复核时间
        recheckTime.value=item.recheckTime?.formatDate() ?: q.a(System.currentTimeMillis())

        //复核人
        item.rechecker?.let {
            val name = it.name
            // Skips names not among the loaded reviewers, so the chooser never starts on a name it
            // cannot list.
            if (name != null && reviewerNames.contains(name)) {
                selectedReviewer.value = name
            }
        }

        // True only for status 32; any other status, including null, shows as not passed.
        passed.value=item.status==32

    }

    /**
     * 显示复核人员选择列表
     */
    fun showReviewerChooser(context:Context){
        val dialog = ChooseDialog(context)
        dialog.showChoices(reviewerNames,selectedReviewer.value,object:ChooseDialog.OnItemClickListener{
            override fun onItemClick(checkStr: String) {
                selectedReviewer.value=checkStr
            }
        })
    }

    fun setResultOption(value:Boolean){
        // Replaces content only when it is empty or still a preset. Content "该项复核结果[合格]" with
        // `value` false becomes the second preset, while user-typed text is left untouched.
        if (recheckContent.value.isNullOrEmpty() || resultOptions.contains(recheckContent.value)){
            if (value){
                recheckContent.value=resultOptions[0]
            }else{
                recheckContent.value=resultOptions[1]
            }
        }
    }

    //提交复核
    fun submitRecheck(recheckInfo:(CyteRexItem)->Unit){
        //复核内容
        val recheckParam=CyteRexItem()
        recheckParam.recheckContent=recheckContent.value
        recheckParam.status=32
        // Status becomes 64 only when `passed` is explicitly false; if `passed` was never set
        // (null), status stays 32.
        if(passed.value == false) {
            recheckParam.status=64
        }

        // Takes the first account with a matching name, so duplicate names resolve to the
        // earliest; no selection or no match gives -1 and no reviewer.
        val index=accounts.indexOfFirst { it.name != null && it.name == selectedReviewer.value }
        if (index>=0 && index<=accounts.size-1){
            recheckParam.reviewer=accounts[index]
        }

        // The callback gets a fresh item carrying only content, status and, if matched,
        // `reviewer`; photos and time are not put into it here.
        recheckInfo.invoke(recheckParam)
    }
}
