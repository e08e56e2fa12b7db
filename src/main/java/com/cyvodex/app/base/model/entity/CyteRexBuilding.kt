/*
 * Holds one building inspection record: identity, hazard summary, risk level, score, the check,
 * reorganization and recheck stages with their people, times and attached files, and links to
 * batch, place and building entities. Gson fills it from JSON through the @SerializedName keys,
 * and it moves between Android components as a Parcelable. writeToParcel flattens every property
 * into a Parcel in one fixed sequence, and the private Parcel constructor reads them back in that
 * same sequence, so the two must always change together. CREATOR is the entry point Android uses
 * to rebuild an instance, and it is also called recursively for the nested cyteRexBuilding
 * property.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 建筑物信息排查
 */
@Suppress("DEPRECATION")
class CyteRexBuilding(

        /**
         * 主键ID
         */
        @SerializedName("CyteRexBuilding_ID") var cyteRexBuilding_ID: String? = null,
        /**
         * 楼（幢）号
         */
        @SerializedName("BuildingName") var buildingName: String? = null,
        /**
         * 楼（幢）地址备注
         */
        @SerializedName("BuildingInfos") var buildingInfos: String? = null,
        /**
         * 隐患记录摘要
         */
        @SerializedName("Summary") var summary: String? = null,
        /**
         * 隐患记录语音
         */
        @SerializedName("SummaryVoice") var summaryVoice: String? = null,
        /**
         * 风险等级
         */
        @SerializedName("RiskLevelCode") var riskLevelCode: Int? = null,
        /**
         * 最终排查时间
         */
        @SerializedName("CheckTime") var checkTime: Date? = null,
        /**
         * 分数
         */
        @SerializedName("Scores") var scores: Int? = null,
        /**
         * 隐患整改要求
         */
        @SerializedName("ReorganizeRequest") var reorganizeRequest: String? = null,
        /**
         * 到期限令时间
         */
        @SerializedName("ReorganizeDeadline") var reorganizeDeadline: String? = null,
        /**
         * 最终排查人信息
         */
        @SerializedName("Inspector") var inspector: Account? = null,
        /**
         * 整改情况叙述
         */
        @SerializedName("ReorganizeContent") var reorganizeContent: String? = null,
        /**
         * 整改时间
         */
        @SerializedName("ReorganizeTime") var reorganizeTime: Date? = null,
        /**
         * 整改人信息
         */
        @SerializedName("Reorganizer") var reorganizer: Account? = null,
        /**
         * 复查情况叙述
         */
        @SerializedName("RecheckContent") var recheckContent: String? = null,
        /**
         * 复查时间
         */
        @SerializedName("RecheckTime") var recheckTime: Date? = null,
        /**
         * 复查人信息
         */
        @SerializedName("Rechecker") var rechecker: Account? = null,
        /**
         * 审核人信息
         */
        @SerializedName("Reviewer") var reviewer: Account? = null,
        /**
         * 状态
         */
        @SerializedName("Status") var status: Int? = null,
        /**
         * 到场时间
         */
        @SerializedName("CheckinTime") var checkinTime: Date? = null,
        /**
         * 排查批次:项目排查批次信息
         */
        @SerializedName("ProjectInspectionBatch") var projectInspectionBatch: ProjectInspectionBatch? = null,
        /**
         * 排查批次:场所排查批次信息
         */
        var CyteRexBatch: CyteRexBatch? = null,
        /**
         * 排查批次:场所排查楼栋信息
         */
        @SerializedName("CyteRexBuilding") var cyteRexBuilding: CyteRexBuilding? = null,
        /**
         * 所属场所:场所信息
         */
        @SerializedName("Place") var place: Place? = null,
        /**
         * 所属场所:场所楼栋信息
         */
        @SerializedName("PlaceBuilding") var placeBuilding: PlaceBuilding? = null,

        @SerializedName("CommonFilesOfCheck") var commonFilesOfCheck: List<CommonFile>? = null,
        @SerializedName("CommonFilesOfReorganize") var commonFilesOfReorganize: List<CommonFile>? = null,
        @SerializedName("CommonFilesOfRecheck") var commonFilesOfRecheck: List<CommonFile>? = null

) : BaseEntity(), Parcelable {
    // Arguments are evaluated left to right, so each read here consumes the Parcel in exactly the
    // order writeToParcel wrote it; adding, removing or reordering a property in one place but not
    // the other shifts every later read onto the wrong data. Nullable Ints and nested objects are
    // preceded by a flag Int where 0 means null: riskLevelCode = 3 is stored as 1 then 3 and reads
    // back as 3, while null is stored as a single 0 and reads back as null.
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),

            if (source.readInt() != 0)
                source.readInt()
            else null,
            source.readSerializable() as Date?,

            if (source.readInt() != 0)
                source.readInt()
            else null,
            source.readString(),
            source.readString(),

            if (source.readInt() != 0)
                Account.CREATOR.createFromParcel(source)
            else null,
            source.readString(),
            source.readSerializable() as Date?,

            if (source.readInt() != 0)
                Account.CREATOR.createFromParcel(source)
            else null,
            source.readString(),
            source.readSerializable() as Date?,

            if (source.readInt() != 0)
                Account.CREATOR.createFromParcel(source)
            else null,
            if (source.readInt() != 0)
                Account.CREATOR.createFromParcel(source)
            else null,

            if (source.readInt() != 0)
                source.readInt()
            else null,
            source.readSerializable() as Date?,

            if (source.readInt() != 0)
                com.cyvodex.app.base.model.entity.ProjectInspectionBatch.CREATOR.createFromParcel(source)
            else null,
            if (source.readInt() != 0)
                com.cyvodex.app.base.model.entity.CyteRexBatch.CREATOR.createFromParcel(source)
            else null,
            if (source.readInt() != 0)
                CREATOR.createFromParcel(source)
            else null,
            if (source.readInt() != 0)
                com.cyvodex.app.base.model.entity.Place.CREATOR.createFromParcel(source)
            else null,
            if (source.readInt() != 0)
                com.cyvodex.app.base.model.entity.PlaceBuilding.CREATOR.createFromParcel(source)
            else null,

            if (source.readInt() != 0)
                with(source) {
                    // The element count written right after the presence flag; each element is
                    // then parsed by CommonFile.CREATOR, with `this` being the same source Parcel,
                    // so its read position advances across the whole list.
                    val size = readInt()
                    val list = ArrayList<CommonFile>(size)
                    for (i in 0 until size) {
                        list.add(CommonFile.CREATOR.createFromParcel(this))
                    }
                    list
                }
            else null,
            if (source.readInt() != 0)
                with(source) {
                    // Same layout as the check files list, a count followed by that many
                    // CommonFile entries, here for the reorganization files.
                    val size = readInt()
                    val list = ArrayList<CommonFile>(size)
                    for (i in 0 until size) {
                        list.add(CommonFile.CREATOR.createFromParcel(this))
                    }
                    list
                }
            else null,
            if (source.readInt() != 0)
                with(source) {
                    // The recheck files list is read last because writeToParcel writes it last.
                    val size = readInt()
                    val list = ArrayList<CommonFile>(size)
                    for (i in 0 until size) {
                        list.add(CommonFile.CREATOR.createFromParcel(this))
                    }
                    list
                }
            else null
            )

    // Returns 0, so the Parcel is not marked as carrying file descriptors.
    override fun describeContents() = 0

    // Writes each property in the order the private constructor reads it; if dest is null the run
    // block is skipped and nothing is written.
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.run {
            writeString(cyteRexBuilding_ID)
            writeString(buildingName)
            writeString(buildingInfos)
            writeString(summary)
            writeString(summaryVoice)

            // A nullable Int cannot go through writeInt directly, so a presence flag comes first:
            // 1 followed by the value, or only 0 for null, which the constructor turns back into
            // null.
            with(riskLevelCode) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
                } else {
                    writeInt(0)
                }
            }

            // Dates go through writeSerializable, which also records a null on its own, so no
            // separate flag is needed; the constructor casts the result back to Date?.
            writeSerializable(checkTime)

            with(scores) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
                } else {
                    writeInt(0)
                }
            }

            writeString(reorganizeRequest)
            writeString(reorganizeDeadline)

            // Inside with, `this` is the Account, so writeToParcel here is the Account's own
            // method, and this@run refers to the outer Parcel, so the nested fields land in the
            // same stream right after the flag 1.
            with(inspector) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }

            writeString(reorganizeContent)
            writeSerializable(reorganizeTime)

            with(reorganizer) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }

            writeString(recheckContent)
            writeSerializable(recheckTime)

            with(rechecker) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }

            with(reviewer) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }

            with(status) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
                } else {
                    writeInt(0)
                }
            }

            // checkinTime sits between status and the nested batch objects, matching the
            // constructor's read order.
            writeSerializable(checkinTime)

            with(projectInspectionBatch) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }
            // The property CyteRexBatch has the same name as its type; inside with, `this` is the
            // batch instance, and the constructor rebuilds it through the fully qualified
            // CyteRexBatch.CREATOR.
            with(CyteRexBatch) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }
            // The nested building is written by its own writeToParcel, so writing recurses once
            // per level of nesting and stops at the first null cyteRexBuilding, where only the 0
            // flag is written.
            with(cyteRexBuilding) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }
            with(place) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }
            with(placeBuilding) {
                if (this != null) {
                    writeInt(1)
                    writeToParcel(this@run, 0)
                } else {
                    writeInt(0)
                }
            }

            // Lists are written as a flag, then the size, then each CommonFile in order. An empty
            // list writes 1 and 0 and reads back as an empty list, not null; two files give 1, 2,
            // the first file, the second file.
            commonFilesOfCheck.let {
                if (it != null) {
                    writeInt(1)

                    writeInt(it.size)
                    it.forEach { file ->
                        file.writeToParcel(this, 0)
                    }

                } else {
                    writeInt(0)
                }
            }

            commonFilesOfReorganize.let {
                if (it != null) {
                    writeInt(1)

                    writeInt(it.size)
                    it.forEach { file ->
                        file.writeToParcel(this, 0)
                    }

                } else {
                    writeInt(0)
                }
            }
            // Written last to match the last argument read by the constructor.
            commonFilesOfRecheck.let {
                if (it != null) {
                    writeInt(1)

                    writeInt(it.size)
                    it.forEach { file ->
                        file.writeToParcel(this, 0)
                    }

                } else {
                    writeInt(0)
                }
            }
        }
    }

    // CREATOR is the static field Android looks up to unparcel this class; @JvmField exposes it as
    // a plain Java field rather than through a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexBuilding> = object : Parcelable.Creator<CyteRexBuilding> {
            override fun createFromParcel(source: Parcel): CyteRexBuilding = CyteRexBuilding(source)
            // Returns an array of the requested size filled with nulls, for callers that unparcel
            // arrays of this type.
            override fun newArray(size: Int): Array<CyteRexBuilding?> = arrayOfNulls(size)
        }
    }
}
