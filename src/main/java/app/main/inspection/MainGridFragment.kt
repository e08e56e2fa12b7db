/*
 * Hosts the inspection home screen: a menu grid of shortcuts and a preview list of this month's
 * inspection batches backed by InspectionViewModel. initView wires everything in a fixed order. It
 * subscribes to place updates from PlaceBatchStore, ties pull-to-refresh to the view model's
 * status, builds both lists and binds the view model, and only then triggers the first load, so
 * every observer is in place before data arrives. The batch preview shows at most three items,
 * with a footer leading to the full monthly list when there are more.
 */
package app.main.inspection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.bindLoadingState
import app.binding.getColor
import app.binding.getFragmentViewModel
import app.binding.setOnSingleClickListener
import app.decoration.ListDividerDecoration
import app.event.nav.Action
import app.inspection.route.PlaceBatchStore
import app.inspection.route.CyteRexRouter
import app.mapper.state.BaseBindingFragment
import app.place.safety.databinding.AbstractMainGriderBinding
import app.toast.ToastFacade
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.main.v1.R
import com.cyvodex.module.main.v1.grid.InspectionPlaceMonthlyAdapter
import com.cyvodex.module.main.v1.religion.MainClickAdapter
import com.cyvodex.module.main.v1.religion.MainItem
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import ui.status.TextStatusView

class MainGridFragment : BaseBindingFragment<AbstractMainGriderBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.main_v1_fragment_grider
    }

    override fun initView(savedInstanceState: Bundle?) {
        //同步已完成巡查场所的得分与检查项统计
        PlaceBatchStore.batches.observe(this) {
            // Each place batch published by the store patches the matching items' score and
            // counts, so the preview updates without a new request.
            inspectionViewModel.updateBatch(it)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(getColor(R.color.main_colorPrimary))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            inspectionViewModel.refresh()
            callback?.run()
        }
        inspectionViewModel.statusLive.observe(this) {
            // Any settled status (content, empty or error) ends the refresh animation, while
            // "loading" leaves it running.
            if (it != "loading") {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }
        }
        setupMenuList()
        setupTaskList()
        getBinding().setViewModel(inspectionViewModel)
        inspectionViewModel.refresh()
    }

    private fun setupMenuList() {
        requireView().findViewById<RecyclerView>(R.id.rv_items).adapter = MainClickAdapter().apply {
            // Which menu is shown depends on UserManager.instance.isGrider when the fragment
            // builds its views.
            setNewInstance(if (UserManager.instance.isGrider) fullMenuItems else guestMenuItems)
            setOnItemClickListener { adapter, view, position ->
                val router = (adapter.getItem(position) as MainItem).routerUri
                // Only the monthly list route is handled; every other item, including report and
                // report history, shows a toast saying the module is offline.
                if (router == "/inspection/place/monthly/list") {
                    //跳转到月度检查列表
                    CyteRexRouter.INSTANCE.openMonthlyList(requireContext(), null, 1, true)
                } else {
                    ToastFacade.showShort("该功能模块已下线")
                }
            }
        }
    }

    private var callback: Action? = null

    private fun setupTaskList() {
        requireView().findViewById<RecyclerView>(R.id.rv_main_inspect_task).apply rv@{
            isNestedScrollingEnabled = false
            addItemDecoration(ListDividerDecoration())
            adapter = InspectionPlaceMonthlyAdapter().apply {
                // The empty view doubles as a loading and error view: bindLoadingState ties it to
                // statusLive, and its retry reloads the batches directly.
                setEmptyView(LoadingFrameLayout(this@rv.context).also {
                    it.option = TextStatusView(it.context).apply {
                        setEmptyText("本月无巡查场所 或 您尚未认领任何场所")
                    }
                    it.option.setRetryListener { inspectionViewModel.loadBatches() }
                    bindLoadingState(it, this@MainGridFragment, inspectionViewModel.statusLive)
                })
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as CyteRexBatchsRaw
                    CyteRexRouter.INSTANCE.openDetailFromBatch(this@rv.context, item, false)
                }
            }.also { a ->
                inspectionViewModel.batchesLive.observe(viewLifecycleOwner) { okList ->
                    try {
                        // More than three batches, for example five, shows the first three plus a
                        // show-all footer; three or fewer shows every item and drops any footer
                        // left from an earlier, longer list.
                        val l = if (okList != null && okList.size > 3) {
                            val footer = View.inflate(this@MainGridFragment.context, R.layout.main_v1_inspection_footer_show_all, null)
                            footer.setOnSingleClickListener {
                                CyteRexRouter.INSTANCE.openMonthlyList(requireContext(), null, 1, true)
                            }
                            a.setFooterView(footer)
                            okList.subList(0, 3)
                        } else {
                            a.removeAllFooterView()
                            okList
                        }
                        // toMutableList hands the adapter its own list, so changes in the adapter
                        // do not touch the view model's list or the subList view of it.
                        a.setNewInstance(l.toMutableList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Created on first access, which happens during initView.
     */
    private val inspectionViewModel by lazy {
        getFragmentViewModel(this@MainGridFragment, InspectionViewModel::class.java)
    }

    companion object {
        fun newInstance(): MainGridFragment {
            return MainGridFragment()
        }

        /**
         * Both menu lists live in the companion object, so every instance of this fragment shares
         * them; they currently hold the same three entries.
         */
        val fullMenuItems = mutableListOf(
            MainItem("历月巡查", R.drawable.main_v1_month_check, routerUri = "/inspection/place/monthly/list"),

            MainItem("信息上报", R.drawable.main_v1_ic_information_report, R.color.gray_CC, routerUri = "/event/report"),
            MainItem("上报历史", R.drawable.main_v1_report_history, R.color.gray_CC, routerUri = "/event/report/list"),
        )

        val guestMenuItems = mutableListOf(
            MainItem("历月巡查", R.drawable.main_v1_month_check, routerUri = "/inspection/place/monthly/list"),

            MainItem("信息上报", R.drawable.main_v1_ic_information_report, R.color.gray_CC, routerUri = "/event/report"),
            MainItem("上报历史", R.drawable.main_v1_report_history, R.color.gray_CC, routerUri = "/event/report/list"),
        )
    }
}
