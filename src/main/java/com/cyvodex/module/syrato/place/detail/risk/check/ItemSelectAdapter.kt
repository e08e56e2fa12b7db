/*
 * Shows a single-choice list of options parsed from a JSON dictionary entry, in one of two modes
 * given to the constructor: risk levels (mode 1), which report the chosen item's code, or
 * rectification measures (mode 2), which report the chosen text. loadItems parses the entry and
 * hands the list to setNewInstance, which preselects the row matching selectedItem. Clicks and
 * that preselection both go through selectPosition, which stores the index, redraws every row and
 * calls the listener for the mode.
 */
package com.cyvodex.module.syrato.place.detail.risk.check

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.cyvodex.app.base.model.entity.SelectItem
import app.common.callback.store.DictConfigManager
import app.binding.getColor
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import ui.selector.StateDrawableBuilder
import app.syrato.riskinspect.InputDialog

/**
 * 风险等级/整改措施 的选项
 *
 */
class ItemSelectAdapter(type: Int, private var selectedItem: SelectItem?) : BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.bs_item_construction_risk_level) {

    companion object {
        fun createOtherItem(text: String?): SelectItem {
            // Uses the same sentinel code -10010 and placeholder text that loadItems, convert and
            // the click handler test for; a null text falls back to the placeholder.
            return SelectItem(-10010, "其他措施", text ?: "请输入")
        }
    }

    /**
     * 1 风险等级
     * 2 描述整改措施
     */
    private var selectMode: Int = type
    /**
     * Both are set by the public setters after construction, so the preselection made inside the
     * constructor runs while they are still null and reports nothing.
     */
    private var onCodeSelected: ((Int) -> Unit)? = null
    private var onTextSelected: ((String) -> Unit)? = null

    // 不可选中的位置，-1 表示没有
    private var fixedPosition: Int = -1

    /**
     * Index of the chosen row, -1 while nothing is chosen; only selectPosition changes it, and
     * setNewInstance preselects only while it is still -1.
     */
    private var selectedPosition: Int = -1

    init {
        // Any type other than 1 or 2 fails here, before the list is loaded.
        if (selectMode != 1 && selectMode != 2) {
            throw IllegalArgumentException("非法参数")
        }
        loadItems()
        setOnItemClickListener { adapter, view, position ->
            (view.context as? Activity)?.currentFocus?.let {
                if (it is EditText) {
                    it.parent?.let {
                        (it as? View)?.requestFocus()
                    }
                }
            }
            // In mode 2 the last row is always the appended other-measures entry, so clicking it
            // opens a text dialog instead of selecting at once.
            if (selectMode == 2 && position == itemCount - 1) {
                var desc = data[position].desc
                // The placeholder is not real text, so the dialog opens empty rather than
                // prefilled with it.
                if (desc == "请输入") {
                    desc = null
                }
                InputDialog.show(view.context, "整改措施", "请输入整改措施", desc) {
                    // The typed text replaces desc, and the row is selected again even if it
                    // already was, so the listener receives the new text.
                    data[position].desc = it
                    selectPosition(position)
                }
            } else {
                // Clicking the row that is already selected, or the fixed row, does nothing, so no
                // repeated callback is sent.
                if (selectedPosition != position && position != fixedPosition) {
                    selectPosition(position)
                }

            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        // Selection is compared against the holder's adapter position, so every row must be
        // rebound after selectedPosition changes; selectPosition does that with
        // notifyDataSetChanged.
        holder.getView<View>(R.id.iv_level).isSelected = selectedPosition == holder.adapterPosition
        val tv_level = holder.getView<TextView>(R.id.tv_level)
        tv_level.isSelected = selectedPosition == holder.adapterPosition
        tv_level.text = item.name
        if (selectMode == 1) {
            //风险等级：固定位置不可用
            val show = holder.adapterPosition != fixedPosition
            // With fixedPosition 0 in mode 1, the first risk level is drawn disabled, and the
            // click handler ignores it too.
            holder.getView<View>(R.id.tv_content).isEnabled = show
            holder.getView<View>(R.id.tv_level).isEnabled = show
            holder.getView<View>(R.id.iv_level).isEnabled = show
        } else if (selectMode == 2) {
            val tv_content = holder.getView<TextView>(R.id.tv_content)
            // Both branches set background, padding and maxLines because holders are recycled;
            // without the reset, a plain row could keep the bordered look of the other-measures
            // row.
            when (item.code) {
                -10010 -> {
                    // The other-measures row gets a gray box with 4dp rounded corners, a thin
                    // border and 6dp padding, and is limited to three lines.
                    tv_content.background = StateDrawableBuilder().apply {
                        cornerRadius = ConvertUtils.dp2px(4f).toFloat()
                        enabledColor = getColor(R.color.inb_bg_gray_F2)
                        strokeWidth = ConvertUtils.dp2px(0.5f)
                        enabledStrokeColor = getColor(R.color.gray_EE)
                    }.createDrawable()
                    val dp = ConvertUtils.dp2px(6f)
                    tv_content.setPadding(dp, dp, dp, dp)
                    tv_content.maxLines = 3
                }
                else -> {
                    tv_content.background = null
                    tv_content.setPadding(0, 0, 0, 0)
                    tv_content.maxLines = Int.MAX_VALUE
                }
            }
        }
        holder.setText(R.id.tv_content, item.desc)
    }

    /**
     * 加载选项数据
     */
    private fun loadItems() {
        var mutableList = if (selectMode == 1) {
            //风险等级
            fixedPosition = 0
            val string = DictConfigManager.getManager().get("RiskLevelCodes")
            val trimIndent = string
            var myData: List<SelectItem>? = null
            try {
                // Any exception while parsing is logged and leaves myData null; the early return
                // then skips setNewInstance, so the adapter stays empty and nothing is
                // preselected.
                myData = Gson().fromJson(trimIndent, Array<SelectItem>::class.java).toList()
            } catch (e: Exception) {
                LogUtils.d("string to list error\n$trimIndent")
            }
            if (myData == null) return
             myData.toMutableList()
        } else {
            //选项
            val string = DictConfigManager.getManager().get("ReorganizeRequests")
            val trimIndent = string
            var myData: List<SelectItem>? = null
            try {
                myData = Gson().fromJson(trimIndent, Array<SelectItem>::class.java).toList()
            } catch (e: Exception) {
                LogUtils.d("string to list error\n$trimIndent")
            }
            if (myData == null) return //全部数据

            val mutableList = myData.toMutableList()

            //其它 -10010
            if (selectedItem?.code != -10010) {
                //选中项不是其他措施
                mutableList.add(SelectItem(-10010, "其他措施", "请输入"))
            } else {
                mutableList.add(selectedItem!!)
            }
            mutableList
        }

        setNewInstance(mutableList)

    }

    /**
     * 选中某一项
     */
    private fun selectPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows so that both the previously selected row and the newly selected row
        // update.
        notifyDataSetChanged()
        if (selectMode == 1) {
            // code is Int
            data[position].code?.let {
                onCodeSelected?.invoke(it)
            }
        } else if (selectMode == 2) {
            // selected text is String
            val select = if (position == itemCount - 1) {
                data[position].desc
            } else {
                data[position].name
            }
            select?.let {
                onTextSelected?.invoke(it)
            }
        }
    }

    fun setOnTextSelectedListener(listener: (String) -> Unit) {
        onTextSelected = listener
    }

    fun setOnCodeSelectedListener(listener: (Int) -> Unit) {
        onCodeSelected = listener
    }

    override fun setNewInstance(list: MutableList<SelectItem>?) {
        super.setNewInstance(list)
        // Preselection runs only while nothing is selected and a selectedItem was given. Mode 1
        // matches by code and mode 2 by name. Every matching row calls selectPosition, so if there
        // are duplicates, the last match stays selected.
        if (selectedPosition == -1 && selectedItem != null) {
            //说明还未自动选中
            if (selectMode == 1) {
                //说明是风险等级
                data.forEachIndexed { index, selectItem ->
                    if (selectItem.code == selectedItem?.code) {
                        selectPosition(index)
                    }
                }
            } else if (selectMode == 2) {
                //措施
                data.forEachIndexed { index, selectItem ->
                    if (selectItem.name == selectedItem?.name) {
                        selectPosition(index)
                    }
                }
            }
        }
    }
}
