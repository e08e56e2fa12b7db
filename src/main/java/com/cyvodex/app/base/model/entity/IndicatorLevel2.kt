/*
 * Holds one second-level indicator item, filled from JSON by Gson through the SerializedName keys
 * or the property names, and passed between Android components as a hand-written Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one fixed field order. Each nullable Int,
 * nested object or list is preceded by a 1/0 presence flag, so the reader must consume exactly the
 * same sequence. resetExtras recomputes the summary counts in IndicatorLevel3sExtras from the
 * child level-3 items, and those extras travel through the parcel with everything else.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.cyvodex.app.base.model.entity.extra.IndicatorLevelExtra
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 *    Desc   ：二级指标项
 */
data class IndicatorLevel2(
    @SerializedName("IndicatorLevel2_ID") var indicatorLevel2_ID: String? = null,

    @SerializedName("Code") var code: String? = null, // 编号

    @SerializedName("Rank") var rank: Int? = null, // 排序

    @SerializedName("Name") var name: String? = null, // 名称

    @SerializedName("Summary") var summary: String? = null, // 简介

    @SerializedName("MinPictures") var minPictures: Int? = null, // 最少照片数量

    var FullPoint: Int? = null, // 满分

    @SerializedName("Status") var status: Int? = null, // 状态

    @SerializedName("CheckinTime") var checkinTime: Date? = null, // 创建时间

    var IndicatorLevel1: IndicatorLevel1? = null, // 所属指标大类

    var Points2: Int? = null, // 扣分

    @SerializedName("IndicatorLevel3s") var indicatorLevel3s: List<IndicatorLevel3>? = null,
    var CyteRexItem: List<CyteRexItem>? = null,
    var PlaceMarkingItems: List<PlaceMarkingItem>? = null,

    var IndicatorLevel3sExtras: IndicatorLevelExtra? = null

    ) : BaseEntity(), Parcelable {
    /**
     * Returns 0 because only strings, ints, one Serializable and nested parcelables are written,
     * with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 更新额外状态
     */
    fun resetExtras(){
        // Does nothing when IndicatorLevel3sExtras is null; when indicatorLevel3s is null, every
        // count becomes null rather than 0. The "1" counts read checkStatus and the "2" counts
        // read recheckStatus, e.g. checkStatus values [1,2,2,4] give notChecked 1, passed 2 and
        // notPassed 1, and any other status value is counted in none.
        IndicatorLevel3sExtras?.notCheckedItemCount1 = indicatorLevel3s?.count { it.checkStatus == 1 }
        IndicatorLevel3sExtras?.notCheckedItemCount2 = indicatorLevel3s?.count { it.recheckStatus == 1 }

        IndicatorLevel3sExtras?.notPassedItemCount1 = indicatorLevel3s?.count { it.checkStatus == 4 }
        IndicatorLevel3sExtras?.notPassedItemCount2 = indicatorLevel3s?.count { it.recheckStatus == 4 }

        IndicatorLevel3sExtras?.passedItemCount1 = indicatorLevel3s?.count { it.checkStatus == 2 }
        IndicatorLevel3sExtras?.passedItemCount2 = indicatorLevel3s?.count { it.recheckStatus == 2 }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indicatorLevel2_ID)
        parcel.writeString(code)
        // Presence flag pattern: rank 5 is written as 1 then 5, while null is written as a single
        // 0, which createFromParcel reads back as null.
        if (rank != null) {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }else{
            parcel.writeInt(0)
        }
        // writeString accepts null itself, so plain strings need no flag.
        parcel.writeString(name)
        parcel.writeString(summary)

        if (minPictures != null) {
            parcel.writeInt(1)
            parcel.writeInt(minPictures!!)
        }else{
            parcel.writeInt(0)
        }

        if (FullPoint != null) {
            parcel.writeInt(1)
            parcel.writeInt(FullPoint!!)
        }else{
            parcel.writeInt(0)
        }

        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }else{
            parcel.writeInt(0)
        }

        // The Date goes through Java serialization; writeSerializable also handles null.
        parcel.writeSerializable(checkinTime)

        // The nested IndicatorLevel1 is written inline with flags 0, and the reader rebuilds it
        // from the same position through IndicatorLevel1.CREATOR.
        if (IndicatorLevel1 != null){
            parcel.writeInt(1)
            IndicatorLevel1!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }

        if (Points2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(Points2!!)
        }else{
            parcel.writeInt(0)
        }

        // Lists are written as flag, size, then each item in order; an empty list becomes 1, 0 and
        // reads back as an empty list, not null.
        if (indicatorLevel3s != null) {
            parcel.writeInt(1)
            // The size must come before the items so the reader knows how many item bodies to
            // consume and can presize its ArrayList.
            parcel.writeInt(indicatorLevel3s!!.size)
            for (item in indicatorLevel3s!!) {
                item.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }

        if (CyteRexItem != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItem!!.size)
            for (item in CyteRexItem!!) {
                item.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }

        if (PlaceMarkingItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingItems!!.size)
            for (item in PlaceMarkingItems!!) {
                item.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }

        // Written last, so it is also read last; any counts set by resetExtras are carried along.
        if (IndicatorLevel3sExtras != null) {
            parcel.writeInt(1)
            IndicatorLevel3sExtras!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IndicatorLevel2> {
        override fun createFromParcel(parcel: Parcel): IndicatorLevel2 {
            // 读取顺序须与 writeToParcel 的写入顺序一致
            val indicatorLevel2Id = parcel.readString()
            val code = parcel.readString()
            // The flag is read in the condition before the value, matching the write order; e.g.
            // bytes 0 then the next field give null without consuming an extra int.
            val rank = if (parcel.readInt() != 0) parcel.readInt() else null
            val name = parcel.readString()
            val summary = parcel.readString()
            val minPictures = if (parcel.readInt() != 0) parcel.readInt() else null
            val fullPoint = if (parcel.readInt() != 0) parcel.readInt() else null
            val status = if (parcel.readInt() != 0) parcel.readInt() else null
            // The Serializable read comes back untyped and is cast to a nullable Date, since null
            // may have been written.
            val checkinTime = parcel.readSerializable() as Date?

            val extra1 = if (parcel.readInt() != 0){
                // Consumes the IndicatorLevel1 body in place, so the following Points2 flag is
                // read from the right position.
                IndicatorLevel1.CREATOR.createFromParcel(parcel)
            }else{
                null
            }

            val points2 = if (parcel.readInt() != 0) parcel.readInt() else null

            val indicatorLevel3s = if (parcel.readInt() != 0){
                val sizes = parcel.readInt()
                val list = ArrayList<IndicatorLevel3>(sizes)
                for (i in 0 until sizes){
                    // parcelableCreator comes from kotlinx.parcelize and supplies the Creator for
                    // IndicatorLevel3, which must read exactly what IndicatorLevel3.writeToParcel
                    // wrote.
                    list.add(parcelableCreator<IndicatorLevel3>().createFromParcel(parcel))
                }
                list
            }else{
                null
            }

            val cyteRexItems = if (parcel.readInt() != 0){
                val sizes = parcel.readInt()
                val list = ArrayList<CyteRexItem>(sizes)
                for (i in 0 until sizes){
                    list.add(CyteRexItem.CREATOR.createFromParcel(parcel))
                }
                list
            }else{
                null
            }

            val placeMarkingItems = if (parcel.readInt() != 0){
                val sizes = parcel.readInt()
                val list = ArrayList<PlaceMarkingItem>(sizes)
                for (i in 0 until sizes){
                    list.add(PlaceMarkingItem.CREATOR.createFromParcel(parcel))
                }
                list
            }else{
                null
            }

            val indicatorLevel3sExtras = if (parcel.readInt() != 0){
                IndicatorLevelExtra.CREATOR.createFromParcel(parcel)
            }else{
                null
            }

            // All values are passed by name, so a field added to the constructor also needs both a
            // matching write and read step here.
            return IndicatorLevel2(
                indicatorLevel2_ID = indicatorLevel2Id,
                code = code,
                rank = rank,
                name = name,
                summary = summary,
                minPictures = minPictures,
                FullPoint = fullPoint,
                status = status,
                checkinTime = checkinTime,
                IndicatorLevel1 = extra1,
                Points2 = points2,
                indicatorLevel3s = indicatorLevel3s,
                CyteRexItem = cyteRexItems,
                PlaceMarkingItems = placeMarkingItems,
                IndicatorLevel3sExtras = indicatorLevel3sExtras
            )
        }

        override fun newArray(size: Int): Array<IndicatorLevel2?> {
            // Parcelable arrays start with every slot null; the framework fills them with
            // createFromParcel.
            return arrayOfNulls(size)
        }
    }
}
