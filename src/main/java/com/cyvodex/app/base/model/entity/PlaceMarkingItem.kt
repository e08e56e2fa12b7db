/*
 * Holds one place-scoring detail record: first-check and recheck summaries, voice ids, scores and
 * submit times, plus the place, batches, three indicator levels, submitter, inspector and two
 * attachment lists. Gson annotations map some JSON keys to lower-case properties. Parcelable is
 * done by hand: writeToParcel emits every field in a fixed order, and CREATOR reads them back in
 * that same order. Adding, removing or reordering a field therefore means changing both sides
 * together. checkStatus and recheckStatus turn each stage's submit time and score into a small
 * status code.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/*
 * ----场所评分明细----
 * */
class PlaceMarkingItem(
    var PlaceMarkingItem_ID: String? = null, // 标识
    var Summary1: String? = null, // 初检整改落实情况
    var SummaryVoice1: String? = null, // 初检整改落实情况语音id
    var Score1: Int? = null, // 初检分数
    var Summary2: String? = null, // 复检整改落实情况
    var SummaryVoice2: String? = null, // 复检整改落实情况语音id
    var Score2: Int? = null, // 复检分数
    var Time1: Date? = null, // 初检提交
    var Time2: Date? = null, // 复检提交
    var IsAutoInspection: Boolean? = null, // 是复检（否初检）
    @SerializedName("Status") var status: Int? = null, // 状态
    @SerializedName("CheckinTime") var checkinTime: Date? = null, // 最近扫码签到时间
    @get:JvmName("getPlace") @set:JvmName("setPlace")
    var Place_2: Place? = null, // 场所
    @get:JvmName("getProjectMarkingBatch") @set:JvmName("setProjectMarkingBatch")
    var ProjectMarkingBatch_2: ProjectMarkingBatch? = null, // 评分批次
    @get:JvmName("getPlaceMarkingBatch") @set:JvmName("setPlaceMarkingBatch")
    var PlaceMarkingBatch_2: PlaceMarkingBatch? = null, // 初（复）检记录
    @get:JvmName("getIndicatorLevel1") @set:JvmName("setIndicatorLevel1")
    var IndicatorLevel1_2: IndicatorLevel1? = null, // 一级指标
    @get:JvmName("getIndicatorLevel2") @set:JvmName("setIndicatorLevel2")
    var IndicatorLevel2_2: IndicatorLevel2? = null, // 二级指标
    @get:JvmName("getIndicatorLevel3") @set:JvmName("setIndicatorLevel3")
    var IndicatorLevel3_2: IndicatorLevel3? = null, // 三级指标（标准）
    var Submitter: Account? = null, // 提交人
    @SerializedName("Inspector") var inspector: Account? = null,//检查人

    @SerializedName("CommonFilesOfCheck") var commonFilesOfCheck: MutableList<CommonFile>? = null,
    @SerializedName("CommonFilesOfRecheck") var commonFilesOfRecheck: MutableList<CommonFile>? = null
) :
    BaseEntity(),
    Parcelable {

    // Android finds the creator through a static field named CREATOR, which @JvmField exposes from
    // the companion object.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceMarkingItem> = object : Parcelable.Creator<PlaceMarkingItem> {
            override fun createFromParcel(parcel: Parcel): PlaceMarkingItem {
                // Each read must line up with the matching write in writeToParcel; one read out of
                // place shifts every field after it.
                val PlaceMarkingItem_ID : String? = parcel.readString()
                val Summary1 : String? = parcel.readString()
                val SummaryVoice1 : String? = parcel.readString()
                // A presence flag comes first, then the value. Score1 = 7 is written as 1, 7 and
                // read back as 7, while null is a single 0 with no value after it.
                val Score1 : Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val Summary2 : String? = parcel.readString()
                val SummaryVoice2 : String? = parcel.readString()
                val Score2 : Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                // Dates go through readSerializable, which carries null on its own, so no presence
                // flag comes before them.
                val Time1 : Date? = parcel.readSerializable() as Date?
                val Time2 : Date? = parcel.readSerializable() as Date?
                val IsAutoInspection : Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val status : Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val checkinTime : Date? = parcel.readSerializable() as Date?
                val Place_2 : Place? = if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null
                val ProjectMarkingBatch_2 : ProjectMarkingBatch? = if (parcel.readInt() != 0) ProjectMarkingBatch.CREATOR.createFromParcel(parcel) else null
                val PlaceMarkingBatch_2 : PlaceMarkingBatch? = if (parcel.readInt() != 0) PlaceMarkingBatch.CREATOR.createFromParcel(parcel) else null
                val IndicatorLevel1_2 : IndicatorLevel1? = if (parcel.readInt() != 0) IndicatorLevel1.CREATOR.createFromParcel(parcel) else null
                val IndicatorLevel2_2 : IndicatorLevel2? = if (parcel.readInt() != 0) IndicatorLevel2.CREATOR.createFromParcel(parcel) else null
                // Here the creator is looked up through kotlinx.parcelize's parcelableCreator
                // rather than a direct CREATOR reference.
                val IndicatorLevel3_2 : IndicatorLevel3? = if (parcel.readInt() != 0) parcelableCreator<IndicatorLevel3>().createFromParcel(parcel) else null
                val Submitter : Account? = if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
                val inspector : Account? = if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
                // A list is written as a flag, a count and then the elements. A non-null empty
                // list arrives as 1, 0 and is rebuilt empty, not as null.
                val commonFilesOfCheck : MutableList<CommonFile>? = if (parcel.readInt() != 0) {
                    val commonFilesOfCheck : MutableList<CommonFile>? = ArrayList()
                    repeat(parcel.readInt()) { commonFilesOfCheck?.add(CommonFile.CREATOR.createFromParcel(parcel)) }
                    commonFilesOfCheck
                } else null
                val commonFilesOfRecheck : MutableList<CommonFile>? = if (parcel.readInt() != 0) {
                    val commonFilesOfRecheck : MutableList<CommonFile>? = ArrayList()
                    repeat(parcel.readInt()) { commonFilesOfRecheck?.add(CommonFile.CREATOR.createFromParcel(parcel)) }
                    commonFilesOfRecheck
                } else null
                // The positional arguments must follow the constructor's parameter order; many
                // neighbours share a type, so a swap would still compile.
                return PlaceMarkingItem(
                    PlaceMarkingItem_ID,
                    Summary1,
                    SummaryVoice1,
                    Score1,
                    Summary2,
                    SummaryVoice2,
                    Score2,
                    Time1,
                    Time2,
                    IsAutoInspection,
                    status,
                    checkinTime,
                    Place_2,
                    ProjectMarkingBatch_2,
                    PlaceMarkingBatch_2,
                    IndicatorLevel1_2,
                    IndicatorLevel2_2,
                    IndicatorLevel3_2,
                    Submitter,
                    inspector,
                    commonFilesOfCheck,
                    commonFilesOfRecheck
                )
            }

            // Required by Parcelable.Creator for building typed arrays; all slots start as null.
            override fun newArray(size: Int): Array<PlaceMarkingItem?> = arrayOfNulls(size)
        }
    }

    // 1：未提交；2：分数为空或非零；4：分数为零
    val checkStatus: Int
        get() = when {
            // Time1 is checked first, so a record without a first-check submit time gives 1 even
            // when Score1 is set.
            Time1 == null -> {
                1
            }
            // With Time1 set, a null score or any nonzero score gives 2, for example Score1 = 5 →
            // 2.
            Score1 == null || Score1!! != 0 -> {
                2
            }
            else -> {
                // Reached only when Time1 is set and Score1 is exactly 0.
                4
            }
        }

    // 1：未提交；2：分数为空或非零；4：分数为零
    val recheckStatus: Int
        get() = when {
            // The recheck code follows the same rules, using Time2 and Score2 instead.
            Time2 == null -> {
                1
            }
            Score2 == null || Score2!! != 0 -> {
                2
            }
            else -> {
                4
            }
        }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // This write order is the contract that createFromParcel reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PlaceMarkingItem_ID)
        parcel.writeString(Summary1)
        parcel.writeString(SummaryVoice1)
        // Score1 is a mutable property, so it is read with !! after the null check instead of
        // through a smart cast.
        if (Score1 != null) {
            parcel.writeInt(1)
            parcel.writeInt(Score1!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(Summary2)
        parcel.writeString(SummaryVoice2)
        if (Score2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(Score2!!)
        } else {
            parcel.writeInt(0)
        }
        // Time1 and Time2 are written here, after both score blocks, which matches where
        // createFromParcel reads them.
        parcel.writeSerializable(Time1)
        parcel.writeSerializable(Time2)
        // The Boolean becomes a flag plus 1 or 0; true is written as 1, 1 and false as 1, 0.
        if (IsAutoInspection != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (IsAutoInspection!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(checkinTime)
        // Nested objects get a 1 flag and then their own writeToParcel with flags 0, or just a
        // single 0 when null.
        if (Place_2 != null) {
            parcel.writeInt(1)
            Place_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (ProjectMarkingBatch_2 != null) {
            parcel.writeInt(1)
            ProjectMarkingBatch_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (PlaceMarkingBatch_2 != null) {
            parcel.writeInt(1)
            PlaceMarkingBatch_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (IndicatorLevel1_2 != null) {
            parcel.writeInt(1)
            IndicatorLevel1_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (IndicatorLevel2_2 != null) {
            parcel.writeInt(1)
            IndicatorLevel2_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (IndicatorLevel3_2 != null) {
            parcel.writeInt(1)
            IndicatorLevel3_2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (Submitter != null) {
            parcel.writeInt(1)
            Submitter!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (inspector != null) {
            parcel.writeInt(1)
            inspector!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The size goes before the elements so the reader knows how many CommonFile entries to
        // rebuild.
        if (commonFilesOfCheck != null) {
            parcel.writeInt(1)
            parcel.writeInt(commonFilesOfCheck!!.size)
            commonFilesOfCheck!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // The recheck attachments are the last thing written, so the reader takes them last as
        // well.
        if (commonFilesOfRecheck != null) {
            parcel.writeInt(1)
            parcel.writeInt(commonFilesOfRecheck!!.size)
            commonFilesOfRecheck!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
}
