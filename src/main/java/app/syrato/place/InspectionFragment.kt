/*
 * Runs one batch's building safety inspection screen: a toolbar, a single-photo picker, a list of
 * buildings, pass/fail toggles, a reviewer chooser and cancel, submit and delete actions. The
 * shared building list and batch come from an activity-scoped view model, while this screen's
 * edits live in a fragment-scoped instance of the same class. onPrepare wires views, observers and
 * loading dialogs first and only then asks the view model to load the batch detail from the
 * arguments. The submit and clear states drive dialogs that reset the host content or finish the
 * activity. confirmExitIfUnsaved and discardConfirmed together decide whether a back press may
 * leave.
 */
package app.syrato.place

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.BuildSafetyItemAdapter
import com.cyvodex.module.syrato.place.detail.SyraToActivity
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import lib.support.ui.util.KeyboardHelper
import app.imagepicker.ImagePickerFragment
import app.syrato.databinding.FragmentStatBinding
import app.binding.ActivityUtils
import app.binding.BindingUtils
import app.dialog.select.ChooserDialog
import app.dialog.select.LoadingDialog
import app.data.cache.sync.CacheManager
import app.decoration.ListDividerDecoration
import ui.status.TextStatusView
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import net.cyvodex.ui.multilayout.MultiLayout
import net.cyvodex.ui.shapeview.ShapeTextView

/**
 * 场所建筑安全大检查页面
 */
class InspectionFragment : ImagePickerFragment<FragmentStatBinding>(), KeyboardHelper.KeyboardListener {

    companion object Factory {
        /**
         * The batch is stored under the key "CyteRexBatchsRaw", which onPrepare reads back; a
         * fragment built without it never calls loadBatchDetail.
         */
        fun newInstance(batchRaw: CyteRexBatchsRaw): InspectionFragment {
            val fragment = InspectionFragment()
            val bundle = Bundle()
            bundle.putParcelable("CyteRexBatchsRaw", batchRaw)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so it shares batchRaw and inspectionBuildings with anything
     * else that asks the activity for this view model.
     */
    private val activityViewModel by lazy {
        ActivityUtils.getActivityViewModel(
            requireActivity(),
            CyteRexViewModel::class.java
        )
    }

    /**
     * Fragment-scoped instance of the same class, holding this screen's own state: place,
     * qualified, imageUris, submitState and clearState.
     */
    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(
            this@InspectionFragment,
            CyteRexViewModel::class.java
        )
    }

    /**
     * Set only after the user confirms "不保存". Once it is true, confirmExitIfUnsaved returns false,
     * so the back press that follows is not blocked again.
     */
    @JvmField
    var discardConfirmed: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_inspection
    }

    override fun getLayout(): MultiLayout {
        return requireView().findViewById(R.id.ml_place_photo)
    }

    /**
     * The picker accepts one photo and starts with none.
     */
    override fun getMaxCount(): Int {
        return 1
    }

    override fun getInitialUris(): List<Uri> {
        return emptyList()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        initMultiLayout(true)

        val toolbar = requireView().findViewById<EasyToolbar>(R.id.toolbar)

        // A null nickname still gives a title, starting with a bare "-".
        toolbar.setTitle("${activityViewModel.batchRaw.placeNickname ?: ""}-建筑安全大检查")
        toolbar.setLeftIcon({
            it.setImageResource(R.drawable.inb_ic_arrow_left)
            it.setOnClickListener { activity?.onBackPressed() }
        })
        bindClickListeners()

        val adapter = BuildSafetyItemAdapter()
        // The empty view starts in its loading state, and TextStatusView supplies the text shown
        // when the list is empty.
        val emptyView = LoadingFrameLayout(requireContext())
        val textStatusView = TextStatusView(emptyView.context)
        textStatusView.setEmptyText("暂无隐患点")
        emptyView.option = textStatusView
        emptyView.showLoading()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // Nested scrolling is off so the list moves with its scrolling parent rather than
            // scrolling on its own.
            isNestedScrollingEnabled = false
            this.layoutManager = LinearLayoutManager(context)
            val decoration = ListDividerDecoration()
            // Dividers are inset 16dp on the left and are also drawn below the last row.
            decoration.setLeftInset(SizeUtils.dp2px(16f))
            decoration.setShowLastDivider(true)
            addItemDecoration(decoration)
            adapter.setEmptyView(emptyView)
            // A row click opens the risk screen for that existing building, passing its
            // cyteRexBuilding_ID. Rows missing either the place ID or the batch ID do nothing.
            adapter.setOnItemClickListener { ad, _, position ->
                val data = ad.getItem(position) as CyteRexBuilding
                val placeId = data.place?.place_ID
                val batchId = data.projectInspectionBatch?.projectInspectionBatch_ID
                if (placeId != null && batchId != null) {
                    BuildRiskActivity.start(
                        requireContext(),
                        viewModel.place.value?.nickname ?: "",
                        placeId,
                        batchId,
                        data.cyteRexBuilding_ID
                    )
                }
            }
            // The same adapter is bound here to the activity-level list and again further down to
            // the fragment's list.
            BindingUtils.bindAdapterData(adapter, this@InspectionFragment, activityViewModel.inspectionBuildings)
            this.adapter = adapter
        }

        // The cast requires the host to be SyraToActivity, or a successful submit throws.
        LoadingDialog.create(requireFragmentManager(), "提交中...", "提交成功") {
            (activity as SyraToActivity).resetContent()
        }.observe(this@InspectionFragment, viewModel.submitState)

        // A successful clear finishes the whole host activity, not only this fragment.
        LoadingDialog.create(requireFragmentManager(), "删除中...", "删除成功") {
            requireActivity().finish()
        }.observe(this@InspectionFragment, viewModel.clearState)

        // this.adapter is the picker adapter from the base class, not the local
        // BuildSafetyItemAdapter above.
        this.adapter.setListener(viewModel.repository)
        // qualified has three states: true selects the pass button, false selects the fail button,
        // and null leaves both unselected.
        viewModel.qualified.observe(this, Observer {
            requireView().findViewById<ShapeTextView>(R.id.tv_check_success).isSelected =
                (it == true)
            requireView().findViewById<ShapeTextView>(R.id.tv_check_failed).isSelected =
                (it == false)
        })
        BindingUtils.bindAdapterData(adapter, this@InspectionFragment, viewModel.inspectionBuildings)
        // Photos from the view model go into the picker; null emissions are ignored.
        viewModel.imageUris.observe(this, Observer {
            if (it != null) {
                this.adapter.addImages(it, 1)
            }
        })
        binding.setListModel(activityViewModel)
        binding.setDetailModel(viewModel)

        // This runs last, so every observer above is attached before the view model emits. The
        // activity list's current value, which may be null, is passed along.
        arguments?.getParcelable<CyteRexBatchsRaw>("CyteRexBatchsRaw")?.let {
            viewModel.loadBatchDetail(it, activityViewModel.inspectionBuildings.value)
        }
    }

    private fun bindClickListeners() {
        // All seven views share one debounced listener, so rapid repeat taps are dropped, and the
        // when below routes each tap by view id.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                requireView().findViewById(R.id.iv_problem_add),
                requireView().findViewById(R.id.tv_check_success),
                requireView().findViewById(R.id.tv_check_failed),
                requireView().findViewById(R.id.tv_recheck_user),
                requireView().findViewById(R.id.tv_cancel),
                requireView().findViewById(R.id.tv_submit),
                requireView().findViewById(R.id.tv_delete)
            ),
            View.OnClickListener {
                when (it.id) {
                    R.id.iv_problem_add -> {
                        // Adds a new hazard by opening the same risk screen as a row click, but
                        // with no building ID.
                        val placeId = viewModel.batchRaw.place_ID
                        val batchId = viewModel.batchRaw.projectInspectionBatch_ID
                        if (placeId != null && batchId != null) {
                            BuildRiskActivity.start(
                                requireContext(),
                                viewModel.place.value?.nickname ?: "",
                                placeId,
                                batchId
                            )
                        }
                    }
                    R.id.tv_check_success -> viewModel.setCheckStatus(true)
                    R.id.tv_check_failed -> viewModel.setCheckStatus(false)
                    R.id.tv_recheck_user -> {
                        // Accounts with a null name are dropped first, so chooser positions match
                        // named. For example, accounts [A, unnamed, B] give named [A, B], and
                        // picking position 1 sets B as reviewer.
                        CacheManager.instance.getAccountCache().load { data ->
                            val named = data.filter { it.name != null }
                            ChooserDialog.show(
                                requireContext(),
                                named
                                    .map { it.name }
                                    .filterNotNull()
                                    .toList(),
                                viewModel.batchRaw.reviewerName
                            ) { name, position ->
                                requireView().findViewById<TextView>(R.id.tv_recheck_user).text =
                                    name
                                viewModel.setReviewer(named[position])
                            }
                        }
                    }
                    R.id.tv_cancel -> {
                        // With no changes the screen leaves at once; otherwise the user must
                        // confirm discarding.
                        if (!viewModel.hasChanges(activityViewModel.inspectionBuildings.value)) {
                            requireActivity().onBackPressed()
                        } else {
                            AlertDialog.Builder(
                                requireContext(),
                                R.style.DeleteAlertDialog
                            ).apply {
                                setTitle("提示")
                                setMessage("您确定不保存当前的内容吗？")
                                setPositiveButton("不保存") { _, _ ->
                                    if (viewModel.batchStatus == 8) {
                                        viewModel.clearBatchIfHasBuildings(
                                            activityViewModel.inspectionBuildings.value
                                        ) {
                                            // The flag is set before the back press so
                                            // confirmExitIfUnsaved lets this exit through.
                                            discardConfirmed = true
                                            requireActivity().onBackPressed()
                                        }
                                    } else {
                                        discardConfirmed = true
                                        requireActivity().onBackPressed()
                                    }
                                }
                                // The listener does nothing; the AlertDialog button closes the
                                // dialog by itself, leaving the user on the form.
                                setNegativeButton("取消", KeepEditingListener)
                            }.show()
                        }
                    }
                    R.id.tv_submit -> {
                        // The result arrives through submitState, whose dialog calls resetContent
                        // on success.
                        viewModel.submitBatch(activityViewModel.inspectionBuildings.value)
                    }
                    R.id.tv_delete -> {
                        AlertDialog.Builder(requireContext(), R.style.DeleteAlertDialog).apply {
                            setTitle("提示")
                            setMessage("是否删除本场所建筑安全检查内容？")
                            // The outcome arrives through clearState, whose dialog finishes the
                            // activity on success.
                            setPositiveButton("删除") { _, _ -> viewModel.clearBatch() }
                            setNegativeButton("取消", CancelDeleteListener)
                        }.show()
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Returns true when leaving should be blocked, which happens only when there are unsaved
     * changes and no discard was confirmed; in that case it also shows a notice.
     */
    fun confirmExitIfUnsaved(): Boolean {
        if (discardConfirmed) return false
        val hasChanges = viewModel.hasChanges(activityViewModel.inspectionBuildings.value)
        if (hasChanges) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle("提示")
                setMessage("您有尚未保存的检查内容，请返回处理!")
                setPositiveButton("确定", DismissDialogListener)
            }.show()
        }
        return hasChanges
    }

    /**
     * Passes the new keyboard height to child fragments that implement the listener; other
     * children are skipped by the safe cast.
     */
    override fun onKeyboardHeightChanged(depth: Int) {
        childFragmentManager.fragments.forEach {
            (it as? KeyboardHelper.KeyboardListener)?.onKeyboardHeightChanged(depth)
        }
    }
}
