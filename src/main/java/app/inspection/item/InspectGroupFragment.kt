/*
 * Shows one status bucket of inspection groups (unfinished, passed or failed) in a list. It reads
 * the groups from the activity-scoped CyteRexItemViewModel and binds the matching LiveData to
 * InspectGroupAdapter. The status arrives through fragment arguments set by newInstance. After
 * binding, the list scrolls to the group whose items match the view model's batchNo. An
 * empty-state view shows text chosen by the same status.
 */
package app.inspection.item

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.detail.InspectGroupAdapter

import app.binding.bindList
import app.binding.color
import app.binding.getActivityViewModel
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseFragment
import ui.status.TextStatusView

import kotlinx.android.synthetic.main.inm_fragment_inspection_group.*

import net.cyvodex.ui.loadingview.LoadingFrameLayout

class InspectGroupFragment : BaseFragment() {
    /**
     * Activity scope lets every status page and the parent detail fragment share one item model.
     */
    private val viewModel by lazy {
        requireActivity().getActivityViewModel(CyteRexItemViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.inm_fragment_inspection_group

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing argument defaults to 8, which selects the unfinished list.
        val status=arguments?.getInt("status",8)?:8
       val placeId=viewModel.placeId
        val batchNo=viewModel.batchNo
        val adapter=InspectGroupAdapter(placeId,batchNo)
        // Codes 1, 4 and 8 get their own empty text, and any other value gets a generic message.
        val emptyTextResource=when(status){
            1 ->"暂无合格项"
            4 ->"暂无问题项"
            8 ->"暂无待查项" else->"暂无数据"
        }

        val loadingLayout=LoadingFrameLayout(requireContext())
        loadingLayout.option = (TextStatusView(requireContext()).apply {
            setEmptyText(emptyTextResource)
        })
        adapter.setEmptyView(loadingLayout)

        recyclerView.apply {
            layoutManager= LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration(1,R.color.SplitLineBg.color,SizeUtils.dp2px(10f)))
            this.adapter=adapter
        }
        // An unknown status binds no list, leaves the adapter empty and skips the scroll.
        val originLiveData=when(status){
            8 ->{
                adapter.bindList(this,viewModel.unfinishedGroups)
                viewModel.unfinishedGroups
            }
            1 ->{
                adapter.bindList(this,viewModel.passedGroups)
                viewModel.passedGroups
            }
            4 ->{
                adapter.bindList(this, viewModel.failedGroups)
                viewModel.failedGroups
            }
            else-> null
        }
        // Only the LiveData value present at setup is read. If the data has not loaded yet, no
        // scroll happens.
        scrollToMatchingItem(originLiveData?.value)
    }

    /**
     * Each group is compared against viewModel.batchNo through its items' indicatorLevel2_ID.
     * Every matching group scrolls the list, so the last match decides the final position.
     */
    private fun scrollToMatchingItem(list: List<CyteRexGroup>?) {
        val targetIndicatorLevel2ID = viewModel.batchNo
        list ?: return
        targetIndicatorLevel2ID?:return
        list.forEachIndexed { index, group ->
            group.items?.find {
                it.indicatorLevel2_ID == targetIndicatorLevel2ID
            } ?.let {
                recyclerView.scrollToPosition(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The status value is passed in a bundle so it survives fragment re-creation.
         */
        fun newInstance( status: Int): InspectGroupFragment {
            val fragment = InspectGroupFragment()
            val bundle = Bundle()

            bundle.putInt("status", status)

            fragment.arguments = bundle
            return fragment
        }
    }

}
