/*
 * Home fragment that shows two grids of shortcut buttons, binds a statistics view model and a
 * condition bar, and loads the first statistics. initView sets both adapters and builds a filter
 * from the session's organization code. It hands that filter to the view model before loading and
 * then may forward to the check-statistics page. Each button click picks a navigation action from
 * the list the button belongs to and its position. Every action carries the session's organization
 * code, most carry "全部", and the rank actions also carry the current time.
 */
package com.cyvodex.module.syrato.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R
import app.binding.getFragmentViewModel
import app.binding2.SafetyNavDirections
import app.binding2.StatisticsViewModel
import app.binding2.TextIconItem
import app.syrato.databinding.HomeBinding
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SpanUtils

class HomeFragment : BaseBindingFragment<HomeBinding>() {

    /**
     * Created on first use, which is the setViewModel call in initView, and reused after that.
     */
    private val viewModel: StatisticsViewModel by lazy {
        getFragmentViewModel(this, StatisticsViewModel::class.java)
    }

    /**
     * 将按钮们收集于一处，以利于管理
     */
    companion object {
        /**
         * These companion lists exist once per process and are shared by every HomeFragment
         * instance.
         */
        private val rankButtons = mutableListOf(
            TextIconItem("机构排名", R.drawable.bs_ic_organization_rank),
            TextIconItem("场所排名", R.drawable.bs_ic_place_rank),
            TextIconItem("隐患分析", R.drawable.bs_ic_organization_rank),
            TextIconItem("隐患分布", R.drawable.bs_ic_risk_rank),
        )
        private val riskButtons = mutableListOf(
            TextIconItem(SpanUtils().apply {
                append("重点隐患")
                append("\n晾晒")
                setFontSize(10, true)
            }.create(), R.drawable.bs_ic_risk_rank),
            TextIconItem(SpanUtils().apply {
                append("超时未改")
                append("\n晾晒")
                setFontSize(10, true)
            }.create(), R.drawable.bs_ic_schedule),
            TextIconItem(SpanUtils().apply {
                append("隐患过多")
                append("\n晾晒")
                setFontSize(10, true)
            }.create(), R.drawable.bs_ic_not_check_stat),
            TextIconItem("去检查", R.drawable.bs_ic_check_stat),
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_home
    }

    /**
     * 构造各类rv并设置列表数据
     * 初始化创建HomeButtonAdapter，并设置对应滚动栏的设置、加载数据
     * 初始化统计数据viewModel，并设置其接受的过滤条件
     * 初始化条件栏并加载统计，随后导航至检查统计页
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The order of items in both lists matters: the click handler in createButtonAdapter maps
        // positions 0 to 3 to fixed destinations.
        binding.setFirstButtonAdapter(createButtonAdapter(rankButtons))
        binding.setSecondButtonAdapter(createButtonAdapter(riskButtons))
        binding.setViewModel(viewModel)
        val filter = setupConditionFilter()
        // The filter reaches the view model before loadStatistics runs; later, the condition bar's
        // listener passes changed filters through applyFilter.
        viewModel.withFilter(filter)
        viewModel.loadStatistics()
        val direction = SafetyNavDirections.createActionToCheckStat(
                "全部", UserManager.getSession().organizationCode)
        // Only the first view of this fragment opens the check-statistics page straight after
        // setup; coming back to home from there shows home instead of forwarding again.
        if (!isLoaded()) findNavController().navigate(direction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 创建HomeButtonAdapter
     * - 设置按钮数据
     * - 设置点击后的导航监听
     * @param buttons 按钮列表
     * @return 按钮适配器
     */
    private fun createButtonAdapter(buttons: MutableList<TextIconItem>) =
        HomeButtonAdapter().apply {
            setNewInstance(buttons)
            Filter(time = System.currentTimeMillis()).initOrganizationCode(UserManager.getSession().organizationCode)
            // Positions outside 0 to 3 return from the listener without navigating.
            setOnItemClickListener { _, _, position ->
                // 按所属列表与位置选择导航目标
                val nav = if (buttons == rankButtons) when (position) {
                    0 -> SafetyNavDirections.createActionToOrganizationRank(
                            System.currentTimeMillis(), UserManager.getSession().organizationCode)
                    1 -> SafetyNavDirections.createActionToPlaceRank(
                            System.currentTimeMillis(), "全部", UserManager.getSession().organizationCode)
                    2 -> SafetyNavDirections.createActionToRiskAnalyze(
                            System.currentTimeMillis(), "全部", UserManager.getSession().organizationCode)
                    3 -> SafetyNavDirections.createActionToGalteZo(
                            System.currentTimeMillis(), "全部", UserManager.getSession().organizationCode)
                    else -> return@setOnItemClickListener
                } else when (position) {
                    0 -> SafetyNavDirections.createActionToCommonStat(
                            "全部", UserManager.getSession().organizationCode, 1)
                    1 -> SafetyNavDirections.createActionToCommonStat(
                            "全部", UserManager.getSession().organizationCode, 2)
                    2 -> SafetyNavDirections.createActionToCommonStat(
                            "全部", UserManager.getSession().organizationCode, 3)
                    3 -> SafetyNavDirections.createActionToCheckStat(
                            "全部", UserManager.getSession().organizationCode)
                    else -> return@setOnItemClickListener
                }
                findNavController().navigate(nav)
            }
        }

    /**
     * 创建过滤条件
     * - 绑定到条件栏，条件变化时更新条件栏文字并刷新统计
     */
    private fun setupConditionFilter() = Filter(religion = "全部", time = System.currentTimeMillis()).apply {
        // The filter starts with religion "全部", the current time and the session's organization
        // code.
        initOrganizationCode(UserManager.getSession().organizationCode)
    }.also { filter ->
        binding.conditionView.apply {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
            // On each change the bar's text becomes the new filter's showName(), and that filter
            // is passed to viewModel.applyFilter.
            filterChangeListener = { f, r ->
                setText(f.showName())
                viewModel.applyFilter(f)
            }
        }
    }
}
