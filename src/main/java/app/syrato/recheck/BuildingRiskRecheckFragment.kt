/*
 * Shows a recheck form for one building risk item, backed by a fragment-scoped RecheckViewModel
 * that is bound to the layout. The building to recheck comes from the activity-scoped
 * CyteRexDetailModel and pre-fills the form. The fragment observes the view model's photo,
 * pass/fail and submit-state LiveData and forwards button clicks back to it. The single photo slot
 * comes from ImagePickerFragment, whose adapter reports to viewModel.service, and that service is
 * cancelled when the view is destroyed.
 */
package app.syrato.recheck

import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import app.binding.getActivityViewModel
import app.binding.getFragmentViewModel
import app.syrato.databinding.BaseDetailBinding
import app.syrato.inspection.CyteRexActionViewModel
import app.syrato.inspection.CyteRexDetailModel
import app.data.cache.sync.CacheManager
import app.dialog.select.ChooserDialog
import app.dialog.select.LoadingDialog
import app.imagepicker.ImagePickerFragment
import app.toast.showAlertDialog
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.ClickUtils
import net.cyvodex.ui.multilayout.MultiLayout
import net.cyvodex.ui.shapeview.ShapeTextView

class BuildingRiskRecheckFragment : ImagePickerFragment<BaseDetailBinding>() {

    /**
     * Activity-scoped, so it holds the same building as the other screens of the hosting activity.
     */
    private val dataModel: CyteRexDetailModel by lazy {
        getActivityViewModel(requireActivity(), CyteRexDetailModel::class.java)
    }

    /**
     * Fragment-scoped, so the form state lives only as long as this fragment.
     */
    private val viewModel: RecheckViewModel by lazy {
        getFragmentViewModel(this, RecheckViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.bs_fragment_building_risk_recheck

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)
        initClickListeners()
        // The dialog follows submitStateLiveData, and its lambda asks the activity-scoped action
        // model to refresh its status.
        LoadingDialog.create(requireFragmentManager(), "提交中...", "提交成功") {
            getActivityViewModel(requireActivity(), CyteRexActionViewModel::class.java).refreshStatus()
        }.observe(this, viewModel.submitStateLiveData)
        // Adapter events go to the same service that onDestroyView cancels.
        adapter.setListener(viewModel.service)
        viewModel.photosLiveData.observe(this) { paths ->
            paths?.let {
                // A null emission adds nothing; otherwise the paths are added, capped at
                // getMaxCount().
                adapter.addImages(it, getMaxCount())
            }
        }
        viewModel.isPassLiveData.observe(this) {
            // true selects the success option and false selects the failed one; null matches
            // neither comparison, so both options are cleared.
            requireView().findViewById<LinearLayout>(R.id.tv_recheck_success).isSelected = it == true
            requireView().findViewById<LinearLayout>(R.id.tv_recheck_failed).isSelected = it == false
        }
        binding.setViewModel(viewModel)

        // Pre-fill the recheck form from the building selected in the hosting activity
        val building = dataModel.cyteRexBuilding.value
        // Without a selected building, the form stays empty and reviewer defaults are not applied.
        if (building != null) {
            viewModel.setBuilding(building)
            viewModel.fillFromBuilding()
        }
    }

    private fun initClickListeners() {
        // Uses requireView(), so this only works after the view exists; a global debounce ignores
        // rapid repeat taps across all five views.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                requireView().findViewById<LinearLayout>(R.id.tv_recheck_success),
                requireView().findViewById<LinearLayout>(R.id.tv_recheck_failed),
                requireView().findViewById<ShapeTextView>(R.id.tv_recheck_user),
                requireView().findViewById<ShapeTextView>(R.id.tv_delete),
                requireView().findViewById<ShapeTextView>(R.id.tv_submit),
            )
        ) {
            when (it.id) {
                R.id.tv_recheck_success -> {
                    requireView().findViewById<LinearLayout>(R.id.tv_recheck_success).isSelected = true
                    requireView().findViewById<LinearLayout>(R.id.tv_recheck_failed).isSelected = false
                    // The selection is set here straight away; applyResultContent then updates the
                    // form for the chosen outcome.
                    viewModel.applyResultContent(true)
                }
                R.id.tv_recheck_failed -> {
                    requireView().findViewById<LinearLayout>(R.id.tv_recheck_success).isSelected = false
                    requireView().findViewById<LinearLayout>(R.id.tv_recheck_failed).isSelected = true
                    viewModel.applyResultContent(false)
                }
                R.id.tv_recheck_user -> {
                    CacheManager.instance.getAccountCache().load { users ->
                        val namedUsers = users.filter { it.name != null }
                        val nameList = namedUsers.mapNotNull { it.name }
                        // The current rechecker's name is passed as the preselected entry.
                        ChooserDialog.show(requireContext(), nameList, viewModel.cyteRexBuilding.rechecker?.name) { _, idx ->
                            requireView().findViewById<ShapeTextView>(R.id.tv_recheck_user).text = namedUsers[idx].nameWithType
                            // The label shows nameWithType, while the whole user object is stored
                            // as reviewer.
                            viewModel.reviewer = namedUsers[idx]
                        }
                    }
                }
                R.id.tv_delete -> {
                    // Ask for confirmation before calling submitCyteRex on the
                    // activity-scoped model.
                    requireActivity().showAlertDialog(
                        message = "是否删除该项安全隐患",
                        positiveText = "确定",
                        negativeText = "取消",
                        positiveAction = {
                            getActivityViewModel(
                                requireActivity(),
                                CyteRexActionViewModel::class.java
                            ).submitCyteRex()
                        }
                    )
                }
                R.id.tv_submit -> {
                    // Progress and the result show up through the LoadingDialog observing
                    // submitStateLiveData.
                    viewModel.submitRecheck()
                }
            }
        }
    }

    override fun getLayout(): MultiLayout = requireView().findViewById(R.id.ml_place_photo)

    /**
     * Only one photo can be attached; addImages is also given by this count.
     */
    override fun getMaxCount(): Int = 1

    /**
     * No photo is preloaded; any existing photo arrives through photosLiveData.
     */
    override fun getInitialUris(): List<Uri> = emptyList()

    override fun onDestroyView() {
        // Stops outstanding service work before the view and its adapter are torn down.
        viewModel.service.cancelAll()
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, because the building is read from the activity-scoped model.
         */
        fun create(): BuildingRiskRecheckFragment {
            return BuildingRiskRecheckFragment()
        }
    }

}
