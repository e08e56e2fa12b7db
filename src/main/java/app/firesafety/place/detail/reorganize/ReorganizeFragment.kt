/*
 * Shows the form for entering a reorganization report: a photo picker limited to one image, a
 * title showing the required photo count, and fields bound to ReorganizeViewModel. The item passed
 * through newInstance is bound into the view model before super.initView runs, so selectedImages
 * and minPictures are already filled whenever the base class reads getInitialUris. Submitting goes
 * through checkAndSubmit, which leaves validation to the view model.
 */
package app.firesafety.place.detail.reorganize

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import app.binding.getFragmentViewModel
import app.binding.getColor
import app.firesafety.binding.RecheckDialogBinding
import app.imagepicker.ImagePickerFragment
import com.blankj.utilcode.util.SpanUtils
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import net.cyvodex.ui.multilayout.MultiLayout

class ReorganizeFragment : ImagePickerFragment<RecheckDialogBinding>() {

    val viewModel: ReorganizeViewModel by lazy {
        getFragmentViewModel(this, ReorganizeViewModel::class.java)
    }

    override fun getLayoutId(): Int
        = R.layout.fs_fragment_reorganization

    override fun getMaxCount(): Int
        = 1

    override fun getLayout(): MultiLayout
        = requireView().findViewById(R.id.scene_photos)

    override fun getInitialUris(): List<Uri>
        = viewModel.selectedImages

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getParcelable<CyteRexItem>(PARAM_ITEM)?.also { viewModel.bindItem(it) }
        super.initView(savedInstanceState)
        binding.setViewModel(viewModel)
        stateMapper().bind(viewModel)
        // The title is rebuilt on every change to minPictures. For example, a value of 2 gives
        // "整改情况 (2~6张)". The color and 12dp size calls follow the second append, so SpanUtils
        // applies them to the count suffix only.
        viewModel.minPictures.observe(this) {
            requireView().findViewById<TextView>(R.id.title).text = SpanUtils().apply {
                append("整改情况")
                append(" ($it~6张)")
                setForegroundColor(getColor(R.color.inf_text_color_des))
                setFontSize(12, true)
            }.create()
        }
    }

    /**
     * Passes the picker's current uploads to the view model. The callback runs only if every check
     * in submit passes.
     */
    fun checkAndSubmit(callback: (CyteRexItem)->Unit) {
        return viewModel.submit(getUploadImages(), callback)
    }

    companion object {
        private const val PARAM_ITEM = "cyteRexItem"
        /**
         * The item is stored as a Parcelable under PARAM_ITEM and read back in initView. If it is
         * missing, nothing is bound and minPictures stays 0.
         */
        fun newInstance(item: CyteRexItem) = ReorganizeFragment().apply {
            arguments = Bundle().also { args ->
                args.putParcelable(PARAM_ITEM, item)
            }
        }
    }

}
