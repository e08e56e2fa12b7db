/*
 * Bottom-sheet dialog that chooses one of two fixed half-year ranges in 2020 and returns both a
 * Calendar and the range label. The caller's time picks the preselected option: anything before 1
 * June 2020 00:00 local time maps to index 0, and later times map to index 1. getLabelForTime
 * applies the same cutoff, so a label shown beforehand matches the option the picker preselects.
 * On confirm, the dialog builds a Calendar in a month inside the chosen range, passes it and the
 * label to onSelected, then closes.
 */
package app.dialog.select

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.imagepicker.BaseDialogFragment
import com.blankj.utilcode.util.ClickUtils
import com.cyvodex.app.base.R
import java.util.Calendar

class TimeIntervalDialog : BaseDialogFragment() {

    /**
     * A plain field, not an argument, so it is set only through show.
     */
    private var onSelected: ((Calendar, String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_time_interval_select

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        return dialog
    }

    override fun initView(savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was created without show.
        val currentTime = requireArguments().getLong(ARG_CURRENT_TIME)

        requireView().findViewById<NumberPicker>(R.id.num_picker).apply {
            // Two labels map to picker values 0 and 1.
            displayedValues = intervalOptions
            minValue = 0
            maxValue = 1
        }

        // Calendar months are zero-based, so 5 is June, and seconds and milliseconds keep their
        // current values. A time on 20 May 2020 selects 0, and one on 2 June 2020 selects 1.
        val firstIntervalEndTime = Calendar.getInstance().apply {
            set(2020, 5, 1, 0, 0)
        }
        if (currentTime < firstIntervalEndTime.timeInMillis) {
            requireView().findViewById<NumberPicker>(R.id.num_picker).value = 0
        } else {
            requireView().findViewById<NumberPicker>(R.id.num_picker).value = 1
        }

        // One debounced handler serves both buttons and tells them apart by the clicked view.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                requireView().findViewById<TextView>(R.id.tv_cancel),
                requireView().findViewById<TextView>(R.id.tv_confirm)
            )
        ) {
            when (it) {
                requireView().findViewById<TextView>(R.id.tv_cancel) -> dismiss()
                requireView().findViewById<TextView>(R.id.tv_confirm) -> {
                    // Only the year and month change; day and time stay those of now. March and
                    // October both have 31 days, so the day of month never rolls over.
                    val selectedTime = Calendar.getInstance()
                    selectedTime.set(Calendar.YEAR, 2020)
                    // Pick a month lying inside the selected interval
                    if (requireView().findViewById<NumberPicker>(R.id.num_picker).value == 0) {
                        selectedTime.set(Calendar.MONTH, Calendar.MARCH)
                    } else {
                        selectedTime.set(Calendar.MONTH, Calendar.OCTOBER)
                    }
                    // The label comes from the same picker index, so the text always matches the
                    // Calendar's month.
                    onSelected?.invoke(
                        selectedTime,
                        intervalOptions[requireView().findViewById<NumberPicker>(R.id.num_picker).value]
                    )
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom of the screen at full width.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.run {
            attributes = dialog?.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    companion object {

        private const val ARG_CURRENT_TIME = "current_time"

        /**
         * Order matters: index 0 is the range before the June 2020 cutoff.
         */
        val intervalOptions = arrayOf("2020.01 - 2020.05", "2020.06 - 2020.12")

        fun show(
            manager: FragmentManager,
            currentTime: Long,
            onSelected: ((Calendar, String) -> Unit)?
        ) {
            TimeIntervalDialog().apply {
                // This literal matches ARG_CURRENT_TIME, which initView reads.
                arguments = bundleOf("current_time" to currentTime)
                this.onSelected = onSelected
            }.show(manager, null)
        }

        /**
         * The label is chosen by the same cutoff as initView.
         */
        fun getLabelForTime(currentTime: Long): String {
            val firstIntervalEndTime = Calendar.getInstance()
                .apply { set(2020, 5, 1, 0, 0) }.timeInMillis

            return if (currentTime < firstIntervalEndTime) {
                intervalOptions[0]
            } else {
                intervalOptions[1]
            }
        }
    }
}
