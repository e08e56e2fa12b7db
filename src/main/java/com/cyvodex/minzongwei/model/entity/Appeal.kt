/*
 * Holds one appeal record with its handling organization and employee, and makes it Parcelable by
 * hand. writeToParcel writes the scalar fields in declaration order, then the two nested objects,
 * then the inherited file list, and CREATOR reads them back in exactly that order. Ints go through
 * writeInt, Strings through writeString and Dates through writeSerializable, so any added field
 * needs a matching write and read at the same position.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 *Description: 诉求类
 */
data class Appeal(
    var id: Int,//自增ID
    var Appeal_ID: String,//诉求编号
    var TypeCode: @AppealType Int,//诉求类别，1为稽查，2为举报，4为建议
    var TypeDesc: String,//诉求描述
    var SourcePK_ID: String,//诉求来源ID
    var AppealContent: String,//诉求内容
    var AppealTime: Date,//诉求时间
    var ReplyContent: String,//回复内容
    var ReplyTime: Date,//回复时间
    var Status: @AppealStatus Int,//诉求状态，1为正常，2为封号，4为等待审核
    var CheckinTime: Date,//创建(入库)时间
    var DeclarantUnit_ID: String,//申报单位ID
    var DeclarantAccount_ID: String,//申报人员账号ID
    var LastTimestamp: Date,//服务器端更改数据最后时间戳
    var ProcesserOrganization: Organization,//处理单位
    var ProcesserEmployee: Account//处理人员
) : BaseEntity(), Parcelable {
    override fun describeContents(): Int {
        // None of the written contents are file descriptors, so no flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(Appeal_ID)
        parcel.writeInt(TypeCode)
        parcel.writeString(TypeDesc)
        parcel.writeString(SourcePK_ID)
        parcel.writeString(AppealContent)
        // Date is written as a Serializable and cast back to Date when it is read.
        parcel.writeSerializable(AppealTime)
        parcel.writeString(ReplyContent)
        parcel.writeSerializable(ReplyTime)
        parcel.writeInt(Status)
        parcel.writeSerializable(CheckinTime)
        parcel.writeString(DeclarantUnit_ID)
        parcel.writeString(DeclarantAccount_ID)
        parcel.writeSerializable(LastTimestamp)
        // Nested objects are written inline, so createFromParcel must read the organization first,
        // then the employee, then the inherited files.
        ProcesserOrganization.writeToParcel(parcel, 0)
        ProcesserEmployee.writeToParcel(parcel, 0)
        // Written last because CommonFiles is not a constructor parameter and is restored in apply
        // after construction.
        parcel.writeTypedList(CommonFiles)
    }

    companion object CREATOR : Parcelable.Creator<Appeal> {
        override fun createFromParcel(parcel: Parcel): Appeal {
            // Arguments are consumed strictly left to right; for example, the first readInt yields
            // id and the second yields TypeCode, matching the write sequence.
            return Appeal(
                parcel.readInt(), parcel.readString(), parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readSerializable() as Date, parcel.readString(), parcel.readSerializable() as Date,
                parcel.readInt(), parcel.readSerializable() as Date,parcel.readString(),
                parcel.readString(),parcel.readSerializable() as Date,
                Organization.createFromParcel(parcel),
                Account.createFromParcel(parcel)

            ).apply { CommonFiles = parcel.createTypedArrayList(CommonFile.CREATOR) }
        }

        override fun newArray(size: Int): Array<Appeal?> {
            return arrayOfNulls(size)
        }
    }
}
