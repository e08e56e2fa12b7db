/*
 * Displays one status group of inspection items in a RecyclerView, with the status integer passed
 * through newInstance. initView builds the adapter with an empty-state view and binds it to the
 * matching list from the activity-scoped view model. It then tries a one-time scroll to the view
 * model's second-level indicator. A click opens FireSafetyInspectActivity for the view model's
 * place, except that a place manager clicking a status-8 item gets a read-only dialog showing the
 * item's summary.
 */
package app.inspection.place

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.bindAdapterData
import app.binding.getActivityViewModel
import app.binding.getColor
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseFragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexGroupItem
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.detail.IndicatorAdapter
import com.cyvodex.module.firesafety.place.detail.inspection.FireSafetyInspectActivity
import kotlinx.android.synthetic.main.bs_fragment_fire_safety.*
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import ui.status.TextStatusView

/**
 * Shows one status group of items from the activity-scoped CyteRexViewModel.
 */
class ProblemListFragment : BaseFragment() {
    private val viewModel by lazy {
        requireActivity().getActivityViewModel(CyteRexViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_fire_safety
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 8 only when there is no arguments Bundle. A Bundle without the key yields
        // 0, which takes the else branches below: generic empty text and no bound list.
        val problemStatus = arguments?.getInt("problem_status") ?: 8

        val indicatorAdapter =
            IndicatorAdapter(requireActivity().intent.getStringExtra("indicatorlevel2_id"))

        val loadingLayout =
            LoadingFrameLayout(requireContext()).apply {
                val statusView = TextStatusView(requireContext()).apply {
                    // Statuses 1, 4 and 8 each have their own empty message, and any other value
                    // gets the generic one.
                    val emptyText = when (problemStatus) {
                        1 -> "暂无合格项"
                        4 -> "暂无隐患项"
                        8 -> "暂无待查项"
                        else -> "暂无数据"
                    }
                    setEmptyText(emptyText)
                }
                option = statusView
                showEmpty()
            }
        indicatorAdapter.setEmptyView(
            loadingLayout
        )

        indicatorAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CyteRexGroupItem
            // A place manager cannot open the inspection screen for a status-8 item. They only get
            // the summary dialog, and if the summary is null the click does nothing. Every other
            // click opens the screen, passing an empty place id when the view model has none.
            if (UserManager.requireInstance().isPlaceManager && item.status == 8) {
                item.summary?.let {
                    showInspectDialog(it)
                }
                return@setOnItemClickListener
            }
            FireSafetyInspectActivity.start(
                requireContext(),
                item,
                viewModel.placeId.orEmpty()
            )
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(ListDividerDecoration())
        recyclerView.adapter = indicatorAdapter

        // Each known status binds the adapter to its LiveData and also returns that LiveData for
        // the initial scroll. The else branch binds nothing and returns null.
        val itemsLiveData = when (problemStatus) {
            1 -> {
                indicatorAdapter.bindAdapterData(
                    this@ProblemListFragment,
                    viewModel.passedItems
                )
                viewModel.passedItems
            }
            4 -> {
                indicatorAdapter.bindAdapterData(
                    this@ProblemListFragment,
                    viewModel.notPassedItems
                )
                viewModel.notPassedItems
            }
            8 -> {
                indicatorAdapter.bindAdapterData(
                    this@ProblemListFragment,
                    viewModel.notCheckedItems
                )
                viewModel.notCheckedItems
            }
            else -> null
        }

        // Only the list value present at this moment is used for the scroll.
        scrollToIndicator(itemsLiveData?.value, viewModel.indicatorLevel2Id)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Returns quietly when either argument is null. Every matching index triggers a scroll, so
     * with matches at 2 and 5 the list ends at position 5.
     */
    fun scrollToIndicator(items: List<CyteRexGroupItem>?, groupId: String?) {
        items ?: return
        groupId ?: return
        items.forEachIndexed { index, cyteRexGroupItem ->
            if (cyteRexGroupItem.indicatorLevel2_ID == groupId) {
                recyclerView.scrollToPosition(index)
            }
        }
    }

    /**
     * Stateless, so one object serves as the positive-button handler for every dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun showInspectDialog(summary: String?) {
        //显示安全巡查弹窗
        AlertDialog.Builder(requireContext()).apply {

            setCustomTitle(TextView(context).apply {
                text = "巡查内容"
                gravity = Gravity.CENTER
                textSize = 20f
                val padding = SizeUtils.dp2px(8f)
                setPadding(padding, padding, padding, padding)
            })

            setMessage(SpanUtils().apply {
                append(summary.toString())
                setForegroundColor(getColor(R.color.inf_text_color_des))
                append("\n\n")
                setFontSize(8, true)
                append("该项将由民宗干部或平安巡查员进行操作")
                setFontSize(12, true)
                setForegroundColor(getColor(R.color.inf_text_color_red_FF4C52))
            }.create())
            setPositiveButton("确定", DismissClickListener)
        }.show().run {
            // The message TextView exists only after show(), so the 3dp line spacing is set
            // afterwards. The safe call skips it if the view is not found.
            findViewById<TextView>(android.R.id.message)?.setLineSpacing(SizeUtils.dp2px(3f).toFloat(), 1f)
        }
    }


    companion object {
        /**
         * The status is stored in the arguments Bundle so that initView can read it, including
         * after the fragment is recreated.
         */
        fun newInstance(problemStatus: Int): ProblemListFragment {
            val fragment = ProblemListFragment()
            val args = Bundle()
            args.putInt("problem_status", problemStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
