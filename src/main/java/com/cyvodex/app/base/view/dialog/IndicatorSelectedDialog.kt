/*
 * Shows a bottom-sheet dialog for picking an indicator from a three-level tree that is parsed from
 * the dictionary config entry "IndicatorPackage". The mutable selectedPath list holds the chosen
 * branch, root first. Row clicks, the back button and restoreSelection change that path and then
 * call refreshList, which rebuilds the rows from it. updateSelectedText then rewrites the
 * breadcrumb. Confirm passes the deepest path entry to selectListener. When limitSelect is set,
 * the back button is hidden and clicks stay on the current list instead of descending.
 */
package com.cyvodex.app.base.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.common.callback.store.DictConfigManager
import app.dialog.select.IndicatorItem
import app.decoration.ListDividerDecoration
import app.imagepicker.BaseDialogFragment
import app.toast.ToastFacade
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.entity.IndicatorLevel1
import com.cyvodex.app.base.model.entity.IndicatorLevel2
import com.cyvodex.app.base.model.entity.IndicatorLevel3
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import net.cyvodex.ui.shapeview.ShapeTextView

class IndicatorSelectedDialog : BaseDialogFragment() {

    companion object {
        fun show(
            fm: FragmentManager,
            indicator: IndicatorItem?,
            isLimit: Boolean = false,
            listener: ((IndicatorItem) -> Unit)? = null
        ) {
            // If a dialog with this tag already exists, it is shown again and the method returns
            // early, so the new indicator, isLimit and listener are not applied to it.
            fm.findFragmentByTag("IndicatorSelectedDialog")?.let {
                val transaction: FragmentTransaction = fm.beginTransaction()
                transaction.show(it)
                transaction.commit()
                return
            }
            val dialog = IndicatorSelectedDialog()
            dialog.arguments = Bundle()
            dialog.arguments?.putParcelable("indicator", indicator)
            dialog.arguments?.putBoolean("limitSelect", isLimit)
            // The listener is kept only in this field and is not put into the arguments Bundle.
            dialog.selectListener = listener
            dialog.show(fm, "IndicatorSelectedDialog")
        }
    }

    var selectListener: ((IndicatorItem) -> Unit)? = null

    /**
     * Entries run from level 1 at index 0 downwards, and refreshList reads only the first two. An
     * entry whose itemId is null acts as the root and makes refreshList list every level-1 item.
     */
    private var selectedPath = mutableListOf<IndicatorItem>()

    /**
     * The tree is parsed once, on first use. If parsing fails, the value is null, and every later
     * lookup then gives an empty list.
     */
    private val levels by lazy {
        val json = DictConfigManager.getManager().get("IndicatorPackage")
        try {
            Gson().fromJson(json, Array<IndicatorLevel1>::class.java).toList()
        } catch (e: Exception) {
            LogUtils.e("string to list error\n$json")
            null
        }
    }

    private val indicator by lazy {
        // When no indicator argument was passed, restoreSelection starts from
        // IndicatorItem.createAll().
        arguments?.getParcelable<IndicatorItem>("indicator") ?: IndicatorItem.createAll()
    }

    private val limitSelect by lazy {
        arguments?.getBoolean("limitSelect", false) ?: false
    }

    inner class IndicatorAdapter : BaseQuickAdapter<IndicatorItem, BaseViewHolder>(R.layout.item_indicator) {

        /**
         * Level 1 and 2 rows show an arrow when browsing, but in limit mode they show a check mark
         * that is visible only on the current path tail. Level 3 rows always use the check mark
         * with that same rule.
         */
        override fun convert(holder: BaseViewHolder, item: IndicatorItem) {
            when (item.level) {
                1, 2 -> {
                    holder.setImageResource(
                        R.id.iv_indicator_status,
                        if (limitSelect) R.drawable.ic_indicator_selected else R.drawable.ic_arrow_right
                    )
                    holder.setVisible(R.id.iv_indicator_status, !limitSelect || item.itemId == selectedPath.lastOrNull()?.itemId)
                }
                3 -> {
                    holder.setImageResource(R.id.iv_indicator_status, R.drawable.ic_indicator_selected)
                    holder.setVisible(R.id.iv_indicator_status, item.itemId == selectedPath.lastOrNull()?.itemId)
                }
            }
            // Rows are numbered from 1 by their adapter position, so the third row reads "3、"
            // followed by its name.
            holder.setText(R.id.tv_indicator_name, "${holder.adapterPosition + 1}、${item.itemName ?: ""}")
        }

    }

    private val adapter by lazy { IndicatorAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.windowAnimations = R.style.BottomDialogAnimation
            attributes = params
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
        return requireActivity().layoutInflater.inflate(R.layout.view_indicator_select1, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to full screen width and half the screen height. This runs in onStart
        // because the window layout is applied only once the dialog is showing.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() / 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ListDividerDecoration())
            adapter = this@IndicatorSelectedDialog.adapter
        }
        view.findViewById<TextView>(R.id.tv_selected).run {
            movementMethod = LinkMovementMethod.getInstance()
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter1.getItem(position) as IndicatorItem
                // Same level as the last path entry: replace it instead of descending
                val isSame = selectedPath.lastOrNull()?.level == item.level
                // This reads the tail before it is replaced or appended to. Replacing a null-id
                // root must still reload the list.
                val lastIsRoot = selectedPath.lastOrNull()?.itemId == null
                if (isSame) {
                    selectedPath[selectedPath.lastIndex] = item
                } else {
                    selectedPath.add(item)
                }
                // When browsing, descending or leaving the root reloads the child list. A sibling
                // swap, or any click in limit mode, only redraws the marks and the breadcrumb.
                if (!limitSelect && (!isSame || lastIsRoot)) {
                    refreshList()
                } else {
                    adapter1.notifyDataSetChanged()
                    updateSelectedText()
                }
            }
        })

        view.findViewById<ShapeTextView>(R.id.tv_back).run {
            setOnClickListener {
                // The toast appears when the path starts at a root entry, and the pop below still
                // runs.
                if (selectedPath.firstOrNull()?.itemId == null) {
                    ToastFacade.showShort("无上级指标")
                }
                if (selectedPath.isNotEmpty()) {
                    selectedPath.removeAt(selectedPath.lastIndex)
                }
                // Keeps at least one entry in the path, so refreshList falls back to the level-1
                // list.
                if (selectedPath.isEmpty()) {
                    selectedPath.add(IndicatorItem.createAll())
                }
                refreshList()
            }
            visibility = if (limitSelect) View.GONE else View.VISIBLE
        }
        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            dismiss()
            // Dismisses first, then reports the path tail, or the starting indicator if the path
            // is empty.
            selectListener?.invoke(selectedPath.lastOrNull() ?: indicator)
        }

        restoreSelection(indicator)
    }

    /**
     * Rebuilds the full path from level 1 down to the given item by searching the tree. A plain
     * return ends the whole search at the first match, while return@forEach only skips to the next
     * sibling.
     */
    private fun restoreSelection(indicator: IndicatorItem) {
        if (indicator.itemId == null) {
            selectedPath.add(indicator)
            refreshList()
            return
        }
        // A null level becomes 0, so only level-1 ids are matched.
        val indicatorLevel = indicator.level ?: 0
        levels?.forEach { level1 ->
            if (indicator.itemId == level1.indicatorLevel1_ID) {
                selectedPath.add(IndicatorItem.fromLevel1(level1))
                refreshList()
                return
            }
            // Searching stops here for items of level 1 or lower, so a level-1 item never matches
            // a deeper id that happens to be equal.
            if (indicatorLevel <= 1) {
                return@forEach
            }
            level1.indicatorLevel2s?.forEach { level2 ->
                if (indicator.itemId == level2.indicatorLevel2_ID) {
                    selectedPath.add(IndicatorItem.fromLevel1(level1))
                    selectedPath.add(IndicatorItem.fromLevel2(level2))
                    refreshList()
                    return
                }
                if (indicatorLevel <= 2) {
                    return@forEach
                }
                level2.indicatorLevel3s?.forEach { level3 ->
                    if (indicator.itemId == level3.indicatorLevel3_ID) {
                        selectedPath.add(IndicatorItem.fromLevel1(level1))
                        selectedPath.add(IndicatorItem.fromLevel2(level2))
                        selectedPath.add(IndicatorItem.fromLevel3(level3))
                        refreshList()
                        return
                    }
                }
            }
        }
    }

    /**
     * Chooses the rows from the path length. An empty path or a root start lists every level-1
     * item. A single entry lists the level-2 children of that entry. Two or more entries list the
     * level-3 children of path[1] inside path[0]. For example, path [L1 id 5, L2 id 9] lists the
     * level-3 items of level-2 item 9 under level-1 item 5. A missing match gives an empty list.
     */
    private fun refreshList() {
        val list = mutableListOf<IndicatorItem>()
        if (selectedPath.isEmpty() || selectedPath.first().itemId == null) {
            levels?.forEach {
                list.add(IndicatorItem.fromLevel1(it))
            }
        } else if (selectedPath.size == 1) {
            levels?.filter {
                it.indicatorLevel1_ID == selectedPath.first().itemId
            }?.firstOrNull()?.indicatorLevel2s?.forEach {
                list.add(IndicatorItem.fromLevel2(it))
            }
        } else {
            levels?.filter {
                it.indicatorLevel1_ID == selectedPath.first().itemId
            }?.firstOrNull()?.indicatorLevel2s?.filter {
                it.indicatorLevel2_ID == selectedPath[1].itemId
            }?.firstOrNull()?.indicatorLevel3s?.forEach {
                list.add(IndicatorItem.fromLevel3(it))
            }
        }
        adapter.setNewInstance(list)
        updateSelectedText()
    }

    /**
     * Builds the breadcrumb with requireView, so it must run after the view exists. Earlier
     * entries are followed by a ">" separator in gray_AA. The tail is followed by a level label
     * picked by getLevelValue 1 to 3, set at 12 and in gray_77.
     */
    private fun updateSelectedText() {
        requireView().findViewById<TextView>(R.id.tv_selected).run {
            val builder = SpanUtils()
            selectedPath.forEachIndexed { index, indicatorItem ->
                if (index == selectedPath.size - 1) {
                    builder.append(indicatorItem.itemName ?: "")
                    val levelName = when (indicatorItem.getLevelValue()) {
                        1 -> " ( 一级指标 )"
                        2 -> " ( 二级指标 )"
                        3 -> " ( 三级指标 )"
                        else -> ""
                    }
                    builder.append(levelName)
                    // SpanUtils applies these styles to the segment appended most recently, which
                    // here is the level label.
                    builder.setFontSize(12, true)
                    builder.setForegroundColor(getColor(R.color.gray_77))
                } else {
                    builder.append(indicatorItem.itemName ?: "")
                    builder.append("  ")
                    builder.append(">  ")
                    builder.setForegroundColor(getColor(R.color.gray_AA))
                }
            }
            text = builder.create()
        }
    }

}
