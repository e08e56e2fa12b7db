/*
 * Shows a bottom-anchored dialog with a date picker and a 24-hour time picker and hands the chosen
 * moment to a callback. show() puts the type and time bounds into the fragment arguments.
 * setupViews reads them, loads mCalendar, hides fields for the type, wires both pickers so each
 * change writes into mCalendar, and styles the wheels. Styling happens in two phases: widths and
 * dividers are set at once, and highlight boxes are posted until after layout because they need
 * on-screen positions. mCalendar is the one shared state: picker listeners update it and the
 * confirm button passes that same object to the callback.
 */
package app.dialog.select

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding.getColor
import app.imagepicker.BaseDialogFragment
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.R
import java.util.Calendar
import ui.selector.StateDrawableBuilder

/**
 * 时间选择器弹窗
 */
class TimeSelectDialog : BaseDialogFragment() {

    companion object Launcher {

        /**
         * 默认最小时间
         */
        val DefaultMinTime by lazy {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, 2018)
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
            }.timeInMillis
        }

        /**
         * Type 1 shows year only, 2 shows year and month, and 3 shows year, month and day; each of
         * these also hides the time picker. Any other type leaves both pickers fully visible.
         */
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            //当前时间
            currentTime: Long = System.currentTimeMillis(),
            //最小时间
            minTime: Long? = DefaultMinTime,
            //最大时间
            maxTime: Long? = Long.MAX_VALUE,
            //回调
            onConfirm: ((calendar: Calendar) -> Unit)? = null
        ) {
            TimeSelectDialog().apply {
                arguments = bundleOf(
                    "type" to type,
                    "current_time" to currentTime,
                    "max_time" to maxTime,
                    "min_time" to minTime
                )
                // The callback is kept as a field on this instance, while the type and time values
                // travel in the arguments bundle.
                confirmCallback = onConfirm
            }.show(fragmentManager, null)
        }
    }

    //当前日历
    private val mCalendar = Calendar.getInstance()

    //测量文字宽度用的画笔
    private val TextPaint by lazy {
        Paint().apply {
            // The same 16dp size is used to measure the widest value, so each wheel's width fits
            // its widest displayed text.
            textSize = SizeUtils.dp2px(16f).toFloat()
        }
    }

    //确定事件回调
    private var confirmCallback: ((calendar: Calendar) -> Unit)? = null

    //高亮区域
    private var highlightRect: Rect? = null

    override fun getLayoutId() = R.layout.dialog_time_select

    override fun setupViews(savedInstanceState: Bundle?) {
        // Keys must match those written by show(); the bounds are read as plain longs and become
        // the DatePicker's minDate and maxDate.
        val currentTime = requireArguments().getLong("current_time")
        val maxTime = requireArguments().getLong("max_time")
        val minTime = requireArguments().getLong("min_time")
        val type = requireArguments().getInt("type")

        //设置时间
        mCalendar.timeInMillis = currentTime

        //隐藏不需要的选择器
        hideFieldsForType(type)

        //设置日期与时间选择器
        setupDatePicker(minTime, maxTime)

        //添加样式
        applyPickerStyles()

        //取消、确定按钮
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                requireView().findViewById<TextView>(R.id.tv_cancel),
                requireView().findViewById<TextView>(R.id.tv_confirm)
            ), object : View.OnClickListener {
                // Cancel has an empty branch so that it still reaches dismiss(). Any other view
                // returns early without closing the dialog. Confirm passes the live mCalendar
                // instance, not a copy.
                override fun onClick(v: View?) {
                    when (v) {
                        requireView().findViewById<TextView>(R.id.tv_cancel) -> {
                            Unit
                        }
                        requireView().findViewById<TextView>(R.id.tv_confirm) -> {
                            confirmCallback?.invoke(mCalendar)
                        }
                        else -> return
                    }
                    dismiss()
                }
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window animation has to be set on the dialog created here, before it is shown.
        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gravity and width are applied in onStart, once the dialog window exists. The attributes are
     * assigned back to the window so the MATCH_PARENT width takes effect.
     */
    override fun onStart() {
        super.onStart()
        //设置Dialog位置
        dialog?.window?.setGravity(Gravity.BOTTOM)

        //设置Dialog宽度
        dialog?.window?.let { window ->
            window.attributes = dialog?.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * 添加高亮
     */
    private fun addHighlight(
        view: View,
        setupDivider: Boolean
    ) {
        // Both positions are in screen coordinates, so subtracting them gives the field's offset
        // inside fl_container. For example, a field at screen x 300 in a container at x 20 gets
        // left 280.
        val containerLocation = IntArray(2)
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        requireView().findViewById<FrameLayout>(R.id.fl_container).getLocationOnScreen(containerLocation)
        val left = viewLocation[0] - containerLocation[0]
        val top = viewLocation[1] - containerLocation[1]
        val highlightView = View(requireContext())
        highlightView.background = StateDrawableBuilder().apply {
            setEnabledColor(getColor(R.color.gray_E5))
            setCornerRadius(SizeUtils.dp2px(2f).toFloat())
        }.createDrawable()
        // The box is 2dp narrower on each side and 2dp taller above and below the field. At 3x
        // density a 100x40 px field gets an 88x52 px box starting 6 px right of and 6 px above the
        // field.
        val dp2 = SizeUtils.dp2px(2f)
        val dp4 = dp2 * 2
        val margin = FrameLayout.LayoutParams(view.width - dp4, view.height + dp4).apply {
            marginStart = left + dp2
            topMargin = top - dp2
        }
        highlightView.layoutParams = margin
        // Index 0 puts the box under the pickers that were already added, so the wheel text draws
        // on top of it.
        requireView().findViewById<FrameLayout>(R.id.fl_container).addView(highlightView, 0)
        // highlightRect holds the previous date field's bounds, so the first field gets no divider
        // and each later one gets a divider in the gap before it. Fields are visited in child
        // order, so that order decides where dividers go.
        if (setupDivider) {
            highlightRect?.also { sourceRect ->//原区域
                //添加分割
                val divider = View(requireContext())
                divider.setBackgroundColor(getColor(R.color.gray_33))
                val dpWidth = SizeUtils.dp2px(5f)
                divider.layoutParams = FrameLayout.LayoutParams(dpWidth, SizeUtils.dp2px(1f)).apply {
                    // (prevRight + left - width) / 2 centres the divider in the gap. With
                    // prevRight 200, left 280 and width 15 this gives 232, so the divider spans
                    // 232 to 247, centred on 240.
                    marginStart = (sourceRect.right + left - dpWidth) / 2
                    topMargin = sourceRect.centerY() - SizeUtils.dp2px(1f) / 2
                }
                requireView().findViewById<FrameLayout>(R.id.fl_container).addView(divider)
            }
            highlightRect = Rect(left, top, left + view.width, top + view.height)
        }
    }

    /**
     * 设置日期
     */
    private fun setupDatePicker(minTime: Long, maxTime: Long) {
        // The listener copies every date-wheel change into mCalendar, keeping the hour and minute
        // it already holds.
        requireView().findViewById<DatePicker>(R.id.datePicker)
            .init(
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH),
                object : DatePicker.OnDateChangedListener {
                    override fun onDateChanged(
                        view: DatePicker?,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        //设置日期
                        mCalendar.set(Calendar.YEAR, year)
                        mCalendar.set(Calendar.MONTH, monthOfYear)
                        mCalendar.set(Calendar.DATE, dayOfMonth)
                    }
                }
            )
        requireView().findViewById<DatePicker>(R.id.datePicker)
            .apply {
                // The bounds are applied after init and can move the shown date. The set() call
                // below reads the picker's own year, month and dayOfMonth, so mCalendar follows
                // any date the bounds clamped.
                minDate = minTime
                maxDate = maxTime
                mCalendar.set(year, month, dayOfMonth)
                //显示滚轮
                setSpinnersShown(true)
            }
        requireView().findViewById<TimePicker>(R.id.timePicker)
            .apply {
                setIs24HourView(true)
                setOnTimeChangedListener(object : TimePicker.OnTimeChangedListener {
                    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
                        // The old hour is still in mCalendar at this point, so a 23 to 0 step
                        // counts as rolling past midnight. For example, 23:xx on Mar 31 becomes
                        // Apr 1. These checks must stay before HOUR_OF_DAY is overwritten below.
                        if (mCalendar.get(Calendar.HOUR_OF_DAY) == 23 && hourOfDay == 0) {
                            //重新设置时间
                            mCalendar.add(Calendar.DATE, 1)
                            // The date wheels are pushed to the shifted day so the picker and
                            // mCalendar show the same date.
                            requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(
                                mCalendar.get(Calendar.YEAR),
                                mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        }
                        // The reverse roll, from 0 to 23, moves back one day in the same way.
                        if (mCalendar.get(Calendar.HOUR_OF_DAY) == 0 && hourOfDay == 23) {
                            //重新设置时间
                            mCalendar.add(Calendar.DATE, -1)
                            requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(
                                mCalendar.get(Calendar.YEAR),
                                mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        }
                        //设置当前小时数
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        //设置当前分钟数
                        mCalendar.set(Calendar.MINUTE, minute)
                    }
                })
                // Hour and minute are set on API 23 and above, and the older properties are used
                // below that. The listener is already attached; if these setters call it, the hour
                // equals the stored one, so no day shift happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = mCalendar.get(Calendar.HOUR_OF_DAY)
                    minute = mCalendar.get(Calendar.MINUTE)
                } else {
                    currentHour = mCalendar.get(Calendar.HOUR_OF_DAY)
                    currentMinute = mCalendar.get(Calendar.MINUTE)
                }
            }
    }

    /**
     * 根据选择器类型隐藏不需要的项
     */
    private fun hideFieldsForType(type: Int) {
        // getIdentifier looks up the platform's own ids for the wheels inside DatePicker. If an id
        // is not found, findViewById returns null and the ?. call leaves that wheel as it is.
        when (type) {
            1 -> {//年
                requireView().findViewById<DatePicker>(R.id.datePicker)
                    .findViewById<View>(requireContext().resources.getIdentifier("month", "id", "android"))
                    ?.isVisible = false
                requireView().findViewById<DatePicker>(R.id.datePicker)
                    .findViewById<View>(requireContext().resources.getIdentifier("day", "id", "android"))
                    ?.isVisible = false
            }
            2 -> {//年-月
                requireView().findViewById<DatePicker>(R.id.datePicker)
                    .findViewById<View>(requireContext().resources.getIdentifier("day", "id", "android"))
                    ?.isVisible = false
            }
            3 -> {//年-月-日
            }
            else -> return
        }
        // Reached only for types 1 to 3, because the else branch returns before this line.
        requireView().findViewById<TimePicker>(R.id.timePicker).isVisible = false
    }

    /**
     * 给单个 NumberPicker 设置样式
     */
    private fun styleNumberPicker(picker: NumberPicker, isDate: Boolean) {
        //计算宽度 + 左右各8dp
        val fixedWidth = ((picker.displayedValues?.maxOfOrNull { TextPaint.measureText(it) } ?: TextPaint.measureText(picker.maxValue.toString())).toInt() + SizeUtils.dp2px(8f) * 2)
        //分割线颜色
        setDividerColor(picker)
        //大小
        picker.layoutParams = LinearLayout.LayoutParams(
            fixedWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            //日期选中之间会有间隔,时间选中之间不需要
            val padding = if (isDate) SizeUtils.dp2px(8f) else 0
            // The relative start and end margins are set too, alongside the absolute ones, with
            // the same value.
            setMargins(padding, 0, padding, 0)
            marginStart = padding
            marginEnd = padding
        }
    }

    /**
     * 递归遍历所有 NumberPicker 并应用样式
     */
    private fun styleNumberPickers(viewGroup: ViewGroup, isDate: Boolean) {
        // Wheels sit inside nested layouts within DatePicker and TimePicker, so the search
        // recurses into every ViewGroup.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is NumberPicker -> {
                    styleNumberPicker(child, isDate)
                }
                is ViewGroup -> {
                    styleNumberPickers(child, isDate)
                }
            }
        }
    }

    /**
     * 样式设置启动入口
     */
    private fun applyPickerStyles() {
        //日期
        styleNumberPickers(requireView().findViewById<DatePicker>(R.id.datePicker), true)
        //时间
        styleNumberPickers(requireView().findViewById<TimePicker>(R.id.timePicker), false)
        // Posting waits for layout, because addHighlight needs each field's size and screen
        // position.
        requireView().findViewById<FrameLayout>(R.id.fl_container).post {
            // The anonymous object exists so the local function can call itself recursively.
            object {
                fun applyToChildren(
                    parent: ViewGroup,
                    setupDivider: Boolean = false
                ) {
                    for (child in parent.children) {
                        // Hidden wheels and their containers are skipped, so only the fields the
                        // type leaves visible get highlights and dividers.
                        if (child.isVisible && child is NumberPicker) {
                            for (numberPickerChild in child.children) {
                                if (numberPickerChild is EditText && numberPickerChild.isVisible) {
                                    //给可见的输入框添加高亮
                                    addHighlight(numberPickerChild, setupDivider)
                                }
                            }
                        } else if (child.isVisible && child is ViewGroup) {
                            applyToChildren(child, setupDivider)
                        }
                    }
                }
            }.run {
                // The date wheels are done first and with dividers. The time wheels get only
                // highlights, and they add nothing while the time picker is hidden.
                applyToChildren(requireView().findViewById<DatePicker>(R.id.datePicker), true)
                applyToChildren(requireView().findViewById<TimePicker>(R.id.timePicker))
            }
        }
    }

    /**
     * 隐藏选中分割线
     */
    private fun setDividerColor(picker: NumberPicker) {
        try {
            // The divider drawable is a private field reached by its name through reflection. If
            // the lookup or the set fails, the exception is printed and the picker keeps its own
            // divider.
            val dividerField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            dividerField.isAccessible = true
            val colorDrawable = ColorDrawable(Color.alpha(256))
            dividerField.set(picker, colorDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
