/*
 * Shows a list of buildings from which one can be picked. Buildings whose IDs are in
 * placeBuildingExistID are drawn disabled, and tapping one only shows a toast. The selection is
 * kept twice: by position, so the old and new rows can be redrawn and scrolled to, and by ID in
 * mSelectId, which convert compares against to draw the selected state. setNewInstance picks the
 * initial building before the list is applied and scrolls to it after.
 */
package com.cyvodex.module.syrato.place.detail.building.list

import android.view.View
import app.toast.ToastFacade
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.module.syrato.R

class BuildingAdapter(
    private val initialBuildingId: String?,
    val placeBuildingExistID: Array<String>,
) : BaseQuickAdapter<PlaceBuilding, BaseViewHolder>(R.layout.bs_item_building_content) {

    /**
     * -1 means no row is selected, and the code tests for it before redrawing a previous row or
     * scrolling.
     */
    private var selectedPosition = -1
    /**
     * convert marks a row selected when its ID equals this, so this field must change together
     * with selectedPosition.
     */
    var mSelectId: String? = null
    var itemClickListener: ((P: PlaceBuilding) -> Unit)? = null

    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as PlaceBuilding
                // The blocked check runs before updateSelection, so a blocked building never
                // becomes selected and never reaches itemClickListener.
                if (placeBuildingExistID.contains(item.placeBuilding_ID)) {
                    ToastFacade.showShort("该建筑主体已添加到隐患点，当前不可选择")
                    return
                }
                updateSelection(position)
                itemClickListener?.invoke(item)
            }
        })
        addChildClickViewIds(R.id.view_click)
    }

    /**
     * Redraws both rows. For example, moving from 2 to 5 notifies row 5 and then row 2, and row 2
     * loses its selected look because convert now sees a different mSelectId.
     */
    private fun updateSelection(position: Int) {
        val preSelectP = selectedPosition

        selectedPosition = position
        mSelectId = data[selectedPosition].placeBuilding_ID
        notifyItemChanged(selectedPosition)

        // 刷新之前选中的条目
        if (preSelectP != -1) {
            notifyItemChanged(preSelectP)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PlaceBuilding) {
        // This is the same blocked-ID test as the click handler, but here it only disables the
        // row's views.
        val isClickable = !placeBuildingExistID.contains(item.placeBuilding_ID)

        holder.getView<View>(R.id.content).isEnabled = isClickable
        holder.getView<View>(R.id.content).isSelected = item.placeBuilding_ID == mSelectId

        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_structure, item.structure)
        // A null floors or areas value is shown as 0. For example, a null areas gives "0 ㎡".
        holder.setText(R.id.tv_floor, (item.floors ?: 0).toString())
        holder.setText(R.id.tv_time, item.years)
        holder.setText(R.id.tv_area, "${item.areas ?: 0} ㎡")

        holder.getView<View>(R.id.tv_name).isEnabled = isClickable
        holder.getView<View>(R.id.tv_structure).isEnabled = isClickable
        holder.getView<View>(R.id.tv_floor).isEnabled = isClickable
        holder.getView<View>(R.id.tv_time).isEnabled = isClickable
        holder.getView<View>(R.id.tv_area).isEnabled = isClickable
    }

    override fun setNewInstance(list: MutableList<PlaceBuilding>?) {
        // 在设置新列表之前，先确定 selectedPosition
        if (selectedPosition == -1 && initialBuildingId != null) {
            list?.forEachIndexed { index, building ->
                if (building.placeBuilding_ID == initialBuildingId) {
                    selectedPosition = index
                    mSelectId = building.placeBuilding_ID
                }
            }
        }

        super.setNewInstance(list)

        // 再滚动到目标位置
        if (selectedPosition != -1) {
            // The scroll is posted to run later on the RecyclerView. If recyclerViewOrNull is null
            // at either point, no scroll happens.
            recyclerViewOrNull?.post(object : Runnable {
                override fun run() {
                    recyclerViewOrNull?.scrollToPosition(selectedPosition)
                }
            })
        }
    }
}
