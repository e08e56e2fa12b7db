/*
 * Hosts event fragments for successive organization hierarchy levels in a single container, or
 * hands town-level accounts straight to EventListActivity. onInit builds a Filter from the current
 * time and organization code, records its hierarchy as the starting level and shows the first
 * fragment. Each later loadFragment call adds a fragment tagged by level over the hidden earlier
 * ones. When going back, it first pops the back-stack entries for deeper levels. The tag string
 * from tagForLevel serves as the fragment tag, the back-stack entry name and the prefix used when
 * hiding, so all three must stay in step.
 */
package com.cyvodex.minzongwei.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.LoadingHelper
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.minzongwei.ui.event.list.EventListActivity

class EventOverviewActivity :BaseActivity(){

    /**
     * 初始组织机构层级
     */
    private var initialHierarchy = 1

    /**
     * Read lazily from the launch intent under the same key that start() writes; it defaults to
     * false when the extra is absent.
     */
    private val isDisplayAsEventOverview:Boolean by lazy { intent.getBooleanExtra("display_as_event_overview",false) }


    override fun onInit(savedInstanceState: Bundle?) {
        val account = AccountManager.get().currentOrganizationCode
        val filter = Filter(time = System.currentTimeMillis())
        if (isDisplayAsEventOverview) {
            filter.status = 29
        } else {
            filter.status = 1
        }
        filter.initOrganizationCode(account)
        // Set before the branch so the starting level is known even on the redirect path.
        initialHierarchy = filter.hierarchy
        // The safe call makes a null account or organization compare unequal, so such users get
        // the fragment path.
        if (AccountManager.get().currentAccount?.organization?.levelCode == OrganizationLevelEnum.TOWN) {
            showEventListActivity(filter)
        } else {
            initialHierarchy = filter.hierarchy
            loadFragment(filter, addToBackStack = false)
        }
    }

    private fun showEventListActivity(filter: Filter){
        EventListActivity.start(this,filter)
        // Finishing leaves only the list screen in the task, so Back from it does not return here.
        finish()
    }

    /**
     * @param filter 过滤对象
     * @param addToBackStack 是否需要添加移动堆栈,用于返回键操作
     * @param isBack 是否通过按返回键导致加载fragment
     * @param index 传给fragment的序号
     */
    fun loadFragment(filter:Filter, addToBackStack: Boolean = true, isBack: Boolean = false, index: Int = 0){
        LogUtils.vTag(BaseActivity.TAG,"first="+initialHierarchy+"  now="+filter.hierarchy)

        //按返回键时,手工移除大于当前fragment层级的所有fragment
        if (isBack) {
            supportFragmentManager.apply {
                LoadingHelper.setLoading(true)
                // A back navigation to level 2 pops the entries named for levels 2, 4 and 8, each
                // inclusively, clearing every level at or below the target. popBackStack only
                // enqueues the pops, so they run before or with the transaction committed below.
                when (filter.hierarchy) {
                    1, 2 -> {
                        popBackStack(tagForLevel(2), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        popBackStack(tagForLevel(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        popBackStack(tagForLevel(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    4 -> {
                        popBackStack(tagForLevel(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        popBackStack(tagForLevel(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    8 -> {
                        popBackStack(tagForLevel(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }
                LoadingHelper.setLoading(false)
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // Example: with a starting level of 2, a level-2 filter replaces the container, while
            // a level-4 filter is added on top with animations and may get a back-stack entry.
            if (filter.hierarchy == initialHierarchy) {
                LogUtils.vTag(BaseActivity.TAG,"replace fragment")
                replace(com.cyvodex.pinganzongjiao.R.id.fl_content, EventFragments.create(filter,index,isDisplayAsEventOverview), fragmentTag(filter))
            } else {
                if (!isBack) {
                    setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
                } else setCustomAnimations(0, 0, 0, R.anim.close_exit)
                add(com.cyvodex.pinganzongjiao.R.id.fl_content, EventFragments.create(filter,index,isDisplayAsEventOverview), fragmentTag(filter))
                //隐藏之前加载的所有fragment
                supportFragmentManager.fragments.reversed().forEach {
                    if (it.tag?.startsWith("OrganizationLevel") == true) {
                        hide(it)
                    }
                }
                if (addToBackStack) {
                    // The entry name matches the tag, which lets the inclusive pops above find
                    // this entry by level.
                    this.addToBackStack(fragmentTag(filter))
                }
            }
        }.commit()
    }

    private fun fragmentTag(filter: Filter):String {
        return tagForLevel(filter.hierarchy)
    }

    private fun tagForLevel(level:Int):String{
        // Level 4, for example, gives "OrganizationLevel4". The hide loop relies on the
        // "OrganizationLevel" prefix.
        return "OrganizationLevel$level"
    }

    companion object Launcher{
        /**
         * 启动界面
         * @param displayAsOverview 是否按事件总览显示
         */
        fun start(context: Context, displayAsOverview: Boolean){
            // The extra key must match the one read by isDisplayAsEventOverview.
            context.startActivity(Intent(context,EventOverviewActivity::class.java).apply {
                putExtra("display_as_event_overview",displayAsOverview)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment
    }
}
