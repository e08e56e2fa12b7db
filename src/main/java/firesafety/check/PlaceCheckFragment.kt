/*
 * Shows the check form for one inspection item, which newInstance passes in through the arguments,
 * and wires its views to a CheckViewModel. onPrepare loads the item into the view model, observes
 * the picture minimum and routes radio-button and deadline clicks to the view model. The host
 * calls submitCheck to validate the form and receive the built item.
 */
package firesafety.check

import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.binding.getColor
import app.binding.getFragmentViewModel
import app.firesafety.binding.InspectBaseBinding
import app.imagepicker.ImagePickerFragment
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.ui.InfoItem
import com.cyvodex.module.firesafety.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import net.cyvodex.ui.multilayout.MultiLayout

/**
 * 消防巡检提交界面, 用于录入
 * 消防巡检数据
 */
class PlaceCheckFragment : ImagePickerFragment<InspectBaseBinding>() {

    // 核查界面的ViewModel
    private val viewModel by lazy {
        getFragmentViewModel(this, CheckViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fs_fragment_check
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val mInspectionItem =
            arguments?.getParcelable<CyteRexItem>("cyteRexItem")
        if (mInspectionItem != null) {
            // The callback checks exactly one of the two radio buttons; load skips it for status
            // 8, which leaves both buttons unchanged.
            viewModel.load(mInspectionItem) { qualified ->
                requireView().findViewById<RadioButton>(R.id.qualified).isChecked = qualified
                requireView().findViewById<RadioButton>(R.id.unqualified).isChecked = !qualified
            }
        }

        viewModel.minPictures.observe(this) { mins ->
            val title = requireView().findViewById<TextView>(R.id.title)
            // Renders the title with the allowed range; for example, a minimum of 2 shows (2~6张)
            // in the smaller description colour.
            title.text = SpanUtils()
                .append("检查情况")
                .append(" (${mins}~6张)")
                .setForegroundColor(getColor(R.color.inf_text_color_des))
                .setFontSize(12, true)
                .create()
        }

        // load runs before this call, so selectedImages, which getInitialUris returns, is already
        // filled by this point.
        super.onPrepare(savedInstanceState)

        // 绑定视图与数据集
        binding.setViewModel(viewModel)

        // Debounced clicks on either radio button pass the matching result to selectQualified,
        // which may also rewrite a preset summary.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                requireView().findViewById<RadioButton>(R.id.qualified),
                requireView().findViewById<RadioButton>(R.id.unqualified)
            )
        ) {
            if (requireView().findViewById<RadioButton>(R.id.qualified) == it) {
                viewModel.selectQualified(true)
            } else if (requireView().findViewById<RadioButton>(R.id.unqualified) == it) {
                viewModel.selectQualified(false)
            }
        }
        requireView().findViewById<InfoItem>(R.id.deadline).setOnClickListener {
            viewModel.showDatePicker(requireContext())
        }
    }

    override fun getLayout(): MultiLayout {
        return requireView().findViewById(R.id.pickPhotos)
    }

    override fun getInitialUris(): List<Uri> {
        return viewModel.selectedImages
    }

    override fun getMaxCount(): Int {
        return 1
    }

    /**
     * consumer receives the item only when every check in CheckViewModel.submit passes; otherwise
     * a toast is shown and consumer is not called.
     */
    fun submitCheck(consumer: (CyteRexItem) -> Unit) {
        viewModel.submit(getUploadImages()) { consumer(it) }
    }

    fun isRectifyRequestFocused(): Boolean {
        return requireView().findViewById<EditText>(R.id.rectify_request).hasFocus()
    }

    companion object {

        /**
         * 创建入口
         *
         * @param item 需要展示的
         * @return 核查画面入口
         */
        fun newInstance(item: CyteRexItem): PlaceCheckFragment {
            return PlaceCheckFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("cyteRexItem", item)
                }
            }
        }
    }
}
