/*
 * Appeal record read from JSON by Gson, where @SerializedName maps capitalised keys to lower-case
 * properties, and passed between Android components as a Parcelable. writeToParcel writes the
 * scalar fields in declaration order, with Dates going through writeSerializable. It then appends
 * the processing organization and employee through their own writeToParcel. CREATOR reads the same
 * sequence back, so both methods share one positional layout that must stay in step.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName

/**

 描述：申诉消息

 *
 */
@Keep
class Appeal(
    var Appeal_ID: String?,//申诉ID
    @SerializedName("TypeCode") var typeCode: Int,//申诉类型编码
    @SerializedName("TypeDesc") var typeDesc: String?,//申诉类型描述
    var SourcePK_ID: String?,//来源PK_ID
    var AppealContent: String?,//申诉内容
    var AppealTime: Date?,//申诉时间
    var ReplyContent: String?,//回复内容
    var ReplyTime: Date?,//回复时间
    @SerializedName("Status") var status: Int,//实体当前状态
    @SerializedName("CheckinTime") var checkinTime: Date?,//数据入库时间
    var DeclarantUnit_ID: String?,//申请单位ID
    var DeclarantAccount_ID: String?,//申请人ID
    var LastTimestamp: Date?,//最后更新时间戳
    var ProcesserOrganization: Organization,
    var ProcesserEmployee: Account
) : BaseEntity(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Appeal> {
            override fun createFromParcel(parcel: Parcel?): Appeal {
                // Arguments are read in exactly the order writeToParcel wrote them; swapping two
                // reads of the same type would silently mix up fields rather than fail.
                return Appeal(
                    parcel?.readString(),
                    parcel?.readInt() ?: 0,
                    parcel?.readString(),
                    parcel?.readString(),
                    parcel?.readString(),
                    parcel?.readSerializable() as Date?,
                    parcel?.readString(),
                    parcel?.readSerializable() as Date?,
                    parcel?.readInt() ?: 0,
                    parcel?.readSerializable() as Date?,
                    parcel?.readString(),
                    parcel?.readString(),
                    parcel?.readSerializable() as Date?,
                    Organization.CREATOR.createFromParcel(parcel),
                    Account.CREATOR.createFromParcel(parcel!!)
                )
            }

            // Called when arrays of appeals are unparcelled; every slot starts out null.
            override fun newArray(size: Int): Array<Appeal?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Appeal_ID)
        parcel.writeInt(typeCode)
        parcel.writeString(typeDesc)
        parcel.writeString(SourcePK_ID)
        parcel.writeString(AppealContent)
        parcel.writeSerializable(AppealTime)
        parcel.writeString(ReplyContent)
        parcel.writeSerializable(ReplyTime)
        parcel.writeInt(status)
        parcel.writeSerializable(checkinTime)
        parcel.writeString(DeclarantUnit_ID)
        parcel.writeString(DeclarantAccount_ID)
        parcel.writeSerializable(LastTimestamp)
        // Nested objects are written inline with no presence flag, so both must be non-null, which
        // matches the non-null constructor parameters; the reader expects the organization before
        // the employee.
        ProcesserOrganization.writeToParcel(parcel, 0)
        ProcesserEmployee.writeToParcel(parcel, 0)
    }

}
