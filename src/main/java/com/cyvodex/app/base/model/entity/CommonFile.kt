/*
 * CommonFile holds one resource file record, with Gson names for the JSON fields, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the eight fields in
 * declaration order, and the nested Creator reads them back in exactly that order, so any field
 * change must be made in both places. The nullable status is stored as a flag int followed by the
 * value. The two dates go through Java serialization.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * 资源文件
 * */
data class CommonFile (
        /**
         * 主键
         */
        var CommonFile_ID:String? = null,

        /**
         *  描述
         */
        @SerializedName("Title") var title:String? = null,

        /**
         *  地址
         */
        @SerializedName("Url") var url:String? = null,

        /**
         * 状态
         */
        @SerializedName("Status") var status:Int? = null,

        /**
         *  签入时间
         */
        @SerializedName("CheckinTime") var checkinTime:Date? = null,

        /**
         *  来源对象主键
         */
        var SourcePK_ID:String? = null,

        /**
         *  最后时间
         */
        var LastTimestamp:Date? = null,

        /**
         *  标签
         */
        @SerializedName("Tag") var tag:String? = null) : Parcelable {

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CommonFile_ID)
        parcel.writeString(title)
        parcel.writeString(url)
        // 状态可空: 先写标记位, 非空时再写值
        var writeNum = 0
        // A var property cannot be smart-cast, so copying it into a local val lets writeInt take
        // it as a non-null Int.
        val status = status
        if(status!=null){
            writeNum = 1
            parcel.writeInt(writeNum)
            parcel.writeInt(status)
        }else{
            parcel.writeInt(writeNum)
        }
        // Date is Serializable, so a null date is written and read back as null.
        parcel.writeSerializable(checkinTime)
        parcel.writeString(SourcePK_ID)
        parcel.writeSerializable(LastTimestamp)
        parcel.writeString(tag)

    }

    class Creator : Parcelable.Creator<CommonFile>{
        override fun createFromParcel(parcel: Parcel): CommonFile {
            // The fourth argument reads the flag first: status 3 was written as 1, 3 and reads
            // back 3, while null was written as a lone 0 and reads back null.
            return CommonFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()!=0){parcel.readInt()}else{null},
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonFile?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android looks up a static CREATOR field when unparcelling, and JvmField exposes it as
         * one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonFile> = Creator()
    }
}
