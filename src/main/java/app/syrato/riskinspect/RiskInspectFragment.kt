/*
 * Runs the form for recording one safety-risk item. It reads a place ID, an inspection batch ID
 * and an optional building from its arguments and passes them to RectifyViewModel. It then wires
 * the form's pickers, selection lists and single-photo area to that view model. User choices go
 * into the view model through its update methods and setters, and the layout binding receives the
 * view model last. Saving and deleting go through the view model and the activity-scoped
 * CyteRexActionViewModel, and a LoadingDialog follows saveStatus until the save succeeds.
 */
package app.syrato.riskinspect

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.formatDate
import app.binding.getFragmentViewModel
import app.binding.getActivityViewModel
import app.syrato.databinding.BaseRiskDetailBinding
import app.syrato.inspection.CyteRexActionViewModel
import app.syrato.ui.content.BuildingListFragment
import app.data.cache.sync.CacheManager
import app.decoration.ListDividerDecoration
import app.dialog.select.ChooserDialog
import app.dialog.select.LoadingDialog
import app.dialog.select.TimeSelectDialog
import app.imagepicker.ImagePickerFragment
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.SyraToActivity
import com.cyvodex.module.syrato.place.detail.building.detail.BuildingDetailActivity
import com.cyvodex.module.syrato.place.detail.risk.check.ItemSelectAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.android.synthetic.main.bs_fragment_risk_inspect.*
import net.cyvodex.ui.multilayout.MultiLayout
import java.util.Calendar

class RiskInspectFragment : ImagePickerFragment<BaseRiskDetailBinding>() {

    val viewModel by lazy { getFragmentViewModel(RectifyViewModel::class.java) }

    /**
     * Lazily read from the same argument key that newInstance writes. It is null when no building
     * was passed.
     */
    private val placeInspectBuilding: CyteRexBuilding? by lazy {
        arguments?.getParcelable<CyteRexBuilding>("placeInspectBuilding")
    }

    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_risk_inspect
    }

    private fun bindClickListeners() {
        // Blankj's global debouncing is applied to all seven views together, so a quick second tap
        // on any of them is dropped rather than starting a second dialog or save.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                cl_build_content,
                tv_reorganize_time,
                tv_check_time,
                tv_check_user,
                tv_delete,
                tv_submit,
                tv_submit_big
            )
        ) {
            when(it.id) {
                R.id.cl_build_content -> {
                    val value = viewModel.placeID
                    // Nothing opens until the view model has a place ID.
                    if (value != null) {
                        val allBuilds = SyraToActivity.places
                        val ids = mutableListOf<String>()

                        // Collects every other building ID in the place, skipping null IDs and the
                        // current one. For example, places holding buildings A, B and C with B
                        // current give [A, C].
                        allBuilds?.forEach {
                            val id = it.placeBuilding?.placeBuilding_ID
                            if (id != null && id != viewModel.currentBuilding?.placeBuilding?.placeBuilding_ID) {
                                ids += id
                            }
                        }

                        BuildingDetailActivity.startWithIds(
                            requireContext(),
                            value,
                            viewModel.placeBuildingId,
                            ids.toTypedArray()
                        )
                    }
                }
                R.id.tv_reorganize_time -> {
                    showReorganizeTimePicker()
                }
                R.id.tv_check_time -> {
                    showCheckTimePicker()
                }
                R.id.tv_check_user -> {
                    showCheckUserPicker()
                }
                R.id.tv_delete -> {
                    val dialog = AlertDialog.Builder(requireContext(), R.style.DeleteAlertDialog).apply {
                        setTitle("提示")
                        setMessage("是否删除该项安全隐患？")
                        // Only the positive button acts, calling submitCyteRex on the
                        // activity-scoped view model. The negative button just lets the dialog
                        // close.
                        setPositiveButton("删除") { _, _ ->
                            requireActivity().getActivityViewModel(CyteRexActionViewModel::class.java).submitCyteRex()
                        }
                        setNegativeButton("取消") { _, _ -> }
                    }

                    dialog.show()
                }
                // Both submit buttons share the same save. The outcome arrives through saveStatus,
                // which the LoadingDialog set up in onPrepare observes.
                R.id.tv_submit, R.id.tv_submit_big -> {
                    viewModel.save()
                }
            }
        }
    }

    private fun showCheckTimePicker() {
        // Opens at the current time and passes the chosen Date to updateDateText.
        TimeSelectDialog.show(childFragmentManager,
            4,
            System.currentTimeMillis()
        ) {
            viewModel.updateDateText(it.time)
        }
    }

    private fun showCheckUserPicker() {
        val accountCache = CacheManager.instance.getAccountCache()
        // The account list is loaded asynchronously, so the chooser appears only after the cache
        // calls back.
        accountCache.load { accounts ->
            val named = accounts.filter { it.name != null }
            // Names are taken from the already-filtered list, so the index `which` points into
            // `named` and not into `accounts`. With accounts [unnamed, B, C], tapping index 1
            // selects C.
            ChooserDialog.show(
                requireContext(),
                named.mapNotNull { it.name },
                viewModel.inspectorName.value
            ) { _, which ->
                viewModel.updateInspector(named[which])
            }
        }
    }

    private fun showReorganizeTimePicker() {
        val current = Calendar.getInstance()

        // With no deadline set, the picker opens one month from today, for example 10 March
        // becomes 10 April. Otherwise it opens at the saved deadline.
        if (viewModel.deadline == null) {
            current.add(Calendar.MONTH, 1)
        } else {
            current.time = viewModel.deadline
        }

        TimeSelectDialog.show(childFragmentManager,
            3,
            current.timeInMillis,
            System.currentTimeMillis()
        ) {
            val textView = tv_reorganize_time
            // The label is set here directly as well as being stored through updateDeadline.
            textView.text = it.time.formatDate("yyyy'年'MM'月'dd'日前'")
            viewModel.updateDeadline(it.time)
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)


        val placeID = arguments?.getString("placeID")
        val projectInspectionBatchID = arguments?.getString("projectInspectionBatchID")
        val placeInspectBuilding: CyteRexBuilding? = arguments?.getParcelable("placeInspectBuilding")

        // Edit setup runs only when both IDs are present. The building may still be null.
        if (placeID != null && projectInspectionBatchID != null) {
            viewModel.initForEdit(placeID, projectInspectionBatchID, placeInspectBuilding)
        }

        // Buildings chosen in BuildingListFragment are loaded into this form while the fragment's
        // lifecycle is active.
        BuildingListFragment.selectedBuilding.observe(this) {
            viewModel.loadPlaceBuilding(it)
        }

        et_content.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus:Boolean) {
                // The caret is shown only while the content field has focus.
                et_content.isCursorVisible = hasFocus
            }
        }

        //隐患等级
        rv_risk_level.apply {
            // Nested scrolling is turned off so the list scrolls with its parent instead of on its
            // own. The divider inset is 16dp converted to pixels.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration().apply {
                leftInset = ConvertUtils.dp2px(16f)
            })
            // A new record has no risk level yet, so the adapter starts with nothing selected.
            val selectedItem = viewModel.riskLevel.value
            // The adapter is given the riskLevel value as it is at setup time. It reports the
            // chosen code back through riskLevelCode.
            adapter = ItemSelectAdapter(1, selectedItem).apply {
                setOnCodeSelectedListener {
                    viewModel.riskLevelCode = it
                }
            }
        }

        //整改要求
        rv_reorganize_request.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration().apply {
                leftInset = ConvertUtils.dp2px(16f)
            })
            // As with the risk level, the initial selection is read once here, and the chosen text
            // is written back to reorganizeRequestText.
            val selectedItem = viewModel.reorganizeRequest.value
            adapter = ItemSelectAdapter(2, selectedItem).apply {
                setOnTextSelectedListener {
                    viewModel.reorganizeRequestText = it
                }
            }
        }

        LoadingDialog.create(requireFragmentManager(), "提交中...", "提交成功") {
            // After a successful save, the activity is closed if the building has no ID. Otherwise
            // the activity's view model refreshes its status and the screen stays open.
            if (placeInspectBuilding?.cyteRexBuilding_ID == null) {
                requireActivity().finish()
            } else {
                requireActivity().getActivityViewModel(CyteRexActionViewModel::class.java).refreshStatus()
            }

        }.observe(this, viewModel.saveStatus)

        bindClickListeners()

        // The photo adapter from the image-picker base is given the view model's client.
        adapter.setListener(viewModel.client)

        viewModel.imageUris.observe(this) {
            // Null emissions are ignored. Images are added up to getMaxCount, which is 1.
            if (it != null) {
                adapter.addImages(it, getMaxCount())
            }
        }

        // The binding gets the view model only after the lists, listeners and observers above are
        // in place.
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        // Pending client work is cancelled before the base class tears down the view.
        viewModel.client.cancelAll()
        super.onDestroyView()
    }

    override fun getMaxCount(): Int {
        // The photo area accepts one image.
        return 1
    }

    override fun getLayout(): MultiLayout {
        return ml_risk_photo
    }

    /**
     * The photo area starts empty each time the view is created.
     */
    override fun getInitialUris(): List<Uri> {
        return emptyList()
    }


    companion object {

        /**
         * The keys here must match those read in onPrepare. Null IDs are stored as null, which
         * makes onPrepare skip initForEdit.
         */
        fun newInstance(placeID: String?, projectInspectionBatchID: String?, placeInspectBuilding: CyteRexBuilding?): RiskInspectFragment {
            val fragment = RiskInspectFragment().apply {
                arguments = Bundle().apply {
                    putString("placeID", placeID)
                    putString("projectInspectionBatchID", projectInspectionBatchID)
                    putParcelable("placeInspectBuilding", placeInspectBuilding)
                }
            }
            return fragment
        }
    }
}
