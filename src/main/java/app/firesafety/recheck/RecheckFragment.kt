/*
 * Records a recheck result for a CyteRexItem passed in the arguments, using a picker limited to
 * one photo. During onPrepare the item is bound into RecheckViewModel. Its callback pushes a
 * boolean status onto the pass and not-pass radio buttons, and clicks on those buttons go back
 * through onResultSelected. The view model's minPictures LiveData drives the title's photo-range
 * hint. submitResult passes the picked images and a caller callback to the view model's submit.
 */
package app.firesafety.recheck

import android.net.Uri
import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView
import app.binding.getFragmentViewModel
import app.binding.getColor
import app.imagepicker.ImagePickerFragment
import app.firesafety.binding.RecheckResultBinding
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.ui.InfoItem
import com.cyvodex.module.firesafety.R
import com.blankj.utilcode.util.SpanUtils
import net.cyvodex.ui.multilayout.MultiLayout

class RecheckFragment : ImagePickerFragment<RecheckResultBinding>() {

    companion object {

        /**
         * The item is stored under the "cyteRexItem" key, which onPrepare reads back, so the two
         * keys must stay identical.
         */
        fun newInstance(cyteRexItem: CyteRexItem): RecheckFragment {
            val checkResultFragment = RecheckFragment()
            val data = Bundle()
            data.putParcelable("cyteRexItem", cyteRexItem)
            checkResultFragment.arguments = data
            return checkResultFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fs_fragment_recheck
    }

    /**
     * The view model is created lazily on first access, so getInitialUris, onPrepare and
     * submitResult all share one instance.
     */
    val viewModel: RecheckViewModel by lazy {
        getFragmentViewModel(this, RecheckViewModel::class.java)
    }

    override fun getLayout(): MultiLayout = requireView().findViewById(R.id.scene_photos)

    override fun getMaxCount(): Int
        = 1

    /**
     * Seeds the picker with the URIs the view model already holds.
     */
    override fun getInitialUris(): List<Uri> = viewModel.imageUris

    fun submitResult(callback: (cyteRexItem: CyteRexItem) -> Unit) {
        viewModel.submit(getUploadImages(), callback)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // If the argument is missing, bind is skipped and both radio buttons keep their layout
        // defaults.
        arguments?.getParcelable<CyteRexItem>("cyteRexItem")?.let { inspectionItem ->
            viewModel.bind(inspectionItem) { status ->
                requireView().findViewById<RadioButton>(R.id.pass).isChecked = status
                requireView().findViewById<RadioButton>(R.id.not_pass).isChecked = !status
            }
        }
        super.onPrepare(savedInstanceState)
        getBinding().setViewModel(viewModel)
        viewModel.minPictures.observe(this) {
            requireView().findViewById<TextView>(R.id.title).text = SpanUtils().run {
                append("复核情况")
                // SpanUtils styles apply to the most recent append, so only this range gets the
                // colour and the 12dp size. For example, a minPictures of 2 renders " (2~6张)"
                // after the plain title.
                append(" (${it}~6张)")
                setForegroundColor(getColor(R.color.inf_text_color_des))
                setFontSize(12, true)
                create()
            }
        }
        requireView().findViewById<InfoItem>(R.id.recheck_person).setOnClickListener {
            viewModel.showReviewerPicker(requireContext())
        }
        // Click listeners are used rather than checked-change listeners, so the programmatic
        // isChecked writes in the bind callback never call onResultSelected.
        requireView().findViewById<RadioButton>(R.id.pass).setOnClickListener {
            viewModel.onResultSelected(true)
        }
        requireView().findViewById<RadioButton>(R.id.not_pass).setOnClickListener {
            viewModel.onResultSelected(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
