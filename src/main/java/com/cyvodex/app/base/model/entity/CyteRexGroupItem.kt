package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *<p>
 * 场所排查项
 */
class CyteRexGroupItem(
        /**
         * 名称
         */
        var Name: String? = null,
        /**
         * 隐患摘要
         */
        var Summary: String? = null,
        /**
         * 隐患代码
         */
        var Code: String? = null,
        /**
         * 分数
         */
        var Scores: Int? = null,
        /**
         * 状态
         */
        var Status: Int? = null,
        /**
         * 项目排查批次ID
         */
        var ProjectInspectionBatch_ID: String? = null,
        /**
         * 级联二级指标ID
         */
        var IndicatorLevel2_ID: String? = null

) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: three strings, then Scores and Status each
     * behind a presence flag, then two strings. Both sides must change together.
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

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // With a null dest nothing is written.
        dest?.run {
            writeString(Name)
            writeString(Summary)
            writeString(Code)

            // Scores of 80 writes 1, 80. A null writes only 0, which the constructor reads back as
            // null.
            with(Scores) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
                } else {
                    writeInt(0)
                }
            }

            with(Status) {
                if (this != null) {
                    writeInt(1)
                    writeInt(this)
                } else {
                    writeInt(0)
                }
            }

            writeString(ProjectInspectionBatch_ID)
            writeString(IndicatorLevel2_ID)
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
