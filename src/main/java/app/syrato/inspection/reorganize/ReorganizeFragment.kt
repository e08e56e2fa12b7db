/*
 * Lets the user submit a rectification for a building: one photo and a text, which are uploaded
 * and then posted to the server. `initView` connects the view model's status to a loading dialog
 * and its uploader to the image adapter. It fills the form from the building held by the
 * activity-scoped detail model. The building is read once, not observed. `onDestroyView` cancels
 * pending uploads before the view goes away.
 */
package app.syrato.inspection.reorganize

import android.net.Uri
import android.os.Bundle
import app.binding.ActivityUtils
import app.syrato.databinding.BaseReorganizeBinding
import app.syrato.inspection.CyteRexActionViewModel
import app.syrato.inspection.CyteRexDetailModel
import app.dialog.select.LoadingDialog
import app.imagepicker.ImagePickerFragment
import com.cyvodex.module.syrato.R
import net.cyvodex.ui.multilayout.MultiLayout

/**
 * Describe:隐患整改fragment
 *
 */
class ReorganizeFragment : ImagePickerFragment<BaseReorganizeBinding>() {

    override fun getLayoutId() = R.layout.bs_fragment_building_risk_reorganize

    override fun getLayout(): MultiLayout {
        return requireView().findViewById(R.id.ml_place_photo)
    }

    private val sharedModel: CyteRexDetailModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexDetailModel::class.java)
    }

    private val viewModel: ReorganizeViewModel by lazy { ActivityUtils.getFragmentViewModel(this, ReorganizeViewModel::class.java) }

    /**
     * Only one photo may be picked. The same limit caps how many preloaded images are added to the
     * adapter below.
     */
    override fun getMaxCount(): Int {
        return 1
    }

    override fun getInitialUris(): List<Uri> {
        return emptyList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The dialog follows the view model's status LiveData. Its callback asks the
        // activity-scoped action view model to refresh its status.
        LoadingDialog.create(requireFragmentManager(), "提交中...", "提交完成") {
            ActivityUtils.getActivityViewModel(requireActivity(), CyteRexActionViewModel::class.java).refreshStatus()
        }.observe(viewLifecycleOwner, viewModel.statusLiveData)

        // The adapter and `submit` must share this one uploader instance, because `submit`
        // validates and uploads `repository.images`.
        adapter.setListener(viewModel.repository)

        // These are the photos already saved on the building, emitted by `loadData`; a null list
        // is ignored.
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { images ->
            if (images != null) {
                adapter.addImages(images, getMaxCount())
            }
        }

        binding.setViewModel(viewModel)
        // `setBuilding` must run before `loadData` or `submit`, since the view model's building is
        // lateinit. When the shared model holds no building yet, nothing is loaded.
        sharedModel.cyteRexBuilding.value?.let {
            viewModel.setBuilding(it).loadData()
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops uploads that were started for a view that no longer exists.
        viewModel.repository.cancelAll()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ReorganizeFragment {
            return ReorganizeFragment()
        }
    }
}
