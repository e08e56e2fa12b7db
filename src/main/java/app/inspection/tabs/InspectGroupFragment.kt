/*
 * Shows one tab of inspection groups, chosen by the status passed to newInstance: 8 for pending, 1
 * for qualified, 4 for problem. initView builds an adapter from the view model's place and
 * indicator, gives it a status-specific empty message and binds it to the matching LiveData list.
 * Right after binding it scrolls toward the group holding the view model's second-level indicator,
 * using whatever list is loaded at that moment.
 */
package app.inspection.tabs

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.bindData
import app.binding.getColor
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseStateFragment
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.module.main.v1.R
import com.cyvodex.module.main.v1.place.inspection.InspectGroupAdapter
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.main_v1_fragment_inspection_group.*
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import ui.status.TextStatusView

class InspectGroupFragment : BaseStateFragment() {
    override fun getLayoutId(): Int = R.layout.main_v1_fragment_inspection_group

    /**
     * Requested with the hosting activity, the same way PlaceInspectDetailFragment requests it.
     */
    val viewModel: CyteRexViewModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexViewModel::class.java)
    }

    companion object {
        fun newInstance(status: Int): InspectGroupFragment {
            val f = InspectGroupFragment()
            val b = Bundle()
            b.putInt("status", status)
            f.arguments = b
            return f
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument falls back to 8, the pending tab.
        val status = arguments?.getInt("status", 8) ?: 8

        // placeId and indicatorLevel2Id are read once here, so values set by a later loadItems
        // call do not reach this adapter.
        val adapter = InspectGroupAdapter(viewModel.placeId, viewModel.indicatorLevel2Id)

        //没数据
        adapter.setEmptyView(LoadingFrameLayout(requireContext()).apply {
            val emptyText = when (status) {
                8 -> "暂无待查项"
                1 -> "暂无合格项"
                4 -> "暂无问题项"
                else -> "暂无数据"
            }
            option = TextStatusView(context).apply { setEmptyText(emptyText) }
        })

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(ListDividerDecoration(
                    orientation = RecyclerView.VERTICAL,
                    dividerColor = getColor(R.color.SplitLineBg),
                    dividerSize = SizeUtils.dp2px(10f))
            )

            this.adapter = adapter
        }

        // A status other than 8, 1 or 4 binds no data and performs no scroll.
        when (status) {
            8 -> {
                adapter.bindData(fragment = this, liveData = viewModel.pendingGroups)

                // Scrolling uses the value present now; if the list has not been loaded yet this
                // call does nothing.
                scrollToPlace(viewModel.pendingGroups.value)
            }
            1 -> {
                adapter.bindData(fragment = this, liveData = viewModel.qualifiedGroups)

                scrollToPlace(viewModel.qualifiedGroups.value)
            }
            4 -> {
                adapter.bindData(fragment = this, liveData = viewModel.problemGroups)

                scrollToPlace(viewModel.problemGroups.value)
            }
            else -> {

            }
        }
    }

    /**
     * 滚动到包含指定二级指标的分组
     */
    fun scrollToPlace(list: List<CyteRexGroup>?) {
        val indicatorLevel2Id = viewModel.indicatorLevel2Id
        if (list != null && indicatorLevel2Id != null) {
            // Every group is checked and each match scrolls, so the last matching group decides
            // the final position: matches at 1 and 4 leave the list at 4.
            for ((index, group) in list.withIndex()) {
                // Comparing to true treats a group with null items as not matching.
                if (group.items?.any { it.indicatorLevel2_ID == indicatorLevel2Id } == true) {
                    recyclerView.scrollToPosition(index)
                }
            }
        }
    }
}
