/*
 * Describes a stored file (its title, URL, status, source key, tag and timestamps, all nullable)
 * and makes it Parcelable. writeToParcel and createFromParcel must walk the fields in the same
 * order. Nullable Ints get a presence flag, while strings and dates are written directly and may
 * come back null.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CommonFile(
    var id: Int? = null,
    //		文件关联ID
    var CommonFile_ID: String? = null,
    //		文件标题
    var Title: String? = null,
    //		路径URL
    var Url: String? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    //		资源INFO
    var SourcePK_ID: String? = null,
    //		时间戳
    var LastTimestamp: Date? = null,
    //		标签
    var Tag: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 precedes the value and a 0 stands alone, so id = 7 writes 1 then 7, and null
        // writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(CommonFile_ID)
        parcel.writeString(Title)
        parcel.writeString(Url)

        Status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeSerializable(CheckinTime)
        parcel.writeString(SourcePK_ID)
        parcel.writeSerializable(LastTimestamp)
        parcel.writeString(Tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonFile> = object : Parcelable.Creator<CommonFile> {
            override fun createFromParcel(source: Parcel): CommonFile = source.run {
                // Each flag is read first and its value only when nonzero, which keeps the reader
                // in step with the writer's one or two ints.
                CommonFile(
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    readSerializable() as Date?,
                    readString(),
                    readSerializable() as Date?,
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CommonFile?> = arrayOfNulls(size)
        }
    }
}
