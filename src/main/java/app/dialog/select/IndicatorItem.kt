/*
 * Describes one indicator option with an id, a level from 1 to 3 and a name, and lets it pass
 * through a Parcel. The companion builds items from the three indicator entity levels, plus an
 * id-less "all" item. writeToParcel and IndicatorItemCreator must write and read the fields in the
 * same order: id, then level with a presence flag, then name.
 */
package app.dialog.select

import android.os.Parcel
import android.os.Parcelable
import com.cyvodex.app.base.model.entity.IndicatorLevel1
import com.cyvodex.app.base.model.entity.IndicatorLevel2
import com.cyvodex.app.base.model.entity.IndicatorLevel3

/**
 * 指标选项
 *
 * 级别：一级指标|二级指标|三级指标
 */
data class IndicatorItem(
    val itemId: String? = null,
    val level: Int? = null,
    val itemName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = IndicatorItemCreator()
        fun createAll(): IndicatorItem {
            return IndicatorItem(
                level = 1,
                itemName = "全部指标"
            )
        }

        fun fromLevel1(indicator: IndicatorLevel1): IndicatorItem {
            return IndicatorItem(indicator.indicatorLevel1_ID, 1, indicator.name)
        }

        fun fromLevel2(level1: IndicatorLevel2): IndicatorItem {
            return IndicatorItem(level1.indicatorLevel2_ID, 2, level1.name)
        }

        fun fromLevel3(level2: IndicatorLevel3): IndicatorItem {
            return IndicatorItem(level2.indicatorLevel3_ID, 3, level2.name)
        }
    }

    fun getLevelValue(): Int {
        // An item without an id, such as the one from createAll(), counts as level 0 even though
        // its level is 1; an item with an id but no level also gives 0.
        return if (itemId == null) 0 else level ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IndicatorItem(id=$itemId, level=$level, name=$itemName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        // A non-null level is written as a flag 1 followed by the value, so level 2 puts the ints
        // 1, 2 in the parcel; a null level puts a single 0.
        parcel.writeInt(if (level != null) {
            parcel.writeInt(1)
            level
        } else {
            0
        })
        parcel.writeString(itemName)
    }

    class IndicatorItemCreator : Parcelable.Creator<IndicatorItem> {
        override fun createFromParcel(parcel: Parcel): IndicatorItem {
            return IndicatorItem(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IndicatorItem?> {
            return arrayOfNulls(size)
        }
    }
}
