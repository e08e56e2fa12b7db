/*
 * Describes one inspection item within a group, with its name, hazard summary, code, score, status
 * and linked IDs, read from JSON through the @SerializedName keys and made Parcelable.
 * writeToParcel writes three leading strings, two flagged nullable Ints and two trailing strings,
 * and the private constructor reads them back in that exact order, while CREATOR connects the
 * constructor to Android's unparcelling.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 场所排查项
 */
class CyteRexGroupItem(
        /**
         * 名称
         */
        @SerializedName("Name") var name: String? = null,
        /**
         * 隐患摘要
         */
        @SerializedName("Summary") var summary: String? = null,
        /**
         * 隐患代码
         */
        @SerializedName("Code") var code: String? = null,
        /**
         * 分数
         */
        @SerializedName("Scores") var scores: Int? = null,
        /**
         * 状态
         */
        @SerializedName("Status") var status: Int? = null,
        /**
         * 项目排查批次ID
         */
        @SerializedName("ProjectInspectionBatch_ID") var projectInspectionBatch_ID: String? = null,
        /**
         * 级联二级指标ID
         */
        @SerializedName("IndicatorLevel2_ID") var indicatorLevel2_ID: String? = null

) : Parcelable {
    /**
     * Each nullable Int is read as a flag, and the value is read only when the flag is nonzero:
     * status = 2 is stored as 1 then 2 and comes back as 2, while null is stored as a single 0.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),

        if (source.readInt() != 0)
            source.readInt()
        else null,
        if (source.readInt() != 0)
            source.readInt()
        else null,
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * The write order must match the constructor's read order; if dest is null nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.run {
            writeString(name)
            writeString(summary)
            writeString(code)

            with(scores) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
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

            writeString(projectInspectionBatch_ID)
            writeString(indicatorLevel2_ID)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexGroupItem> = object : Parcelable.Creator<CyteRexGroupItem> {
            override fun createFromParcel(source: Parcel): CyteRexGroupItem = CyteRexGroupItem(source)
            override fun newArray(size: Int): Array<CyteRexGroupItem?> = arrayOfNulls(size)
        }
    }
}
