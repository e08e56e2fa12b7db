/*
 * Models a grant of a veto item to an organization and carries it through an Android Parcel. The
 * dates and comment are written directly. Status and id use a 1 or 0 presence flag before the
 * value. Each related object (gainer organization, veto item, granting organization and granting
 * account) is written inline after its own flag. The Parcel constructor reads everything back in
 * that same fixed order.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class VetoOfOrganization(
    var id : Int? = null,
    var VetoOfOrganization_ID : String? = null,
    //生效时间
    var EffectiveDate: Date? = null,
    //备注
    var Comment: String? = null,
    //状态
    var Status: Int?  = null,
    // 录入时间
    var CheckinTime : Date? = null,
    // 最后更新时间
    var LastTimestamp:Date? = null,
    //被赋予的组织机构
    var GainerOrganization: Organization? = null,
    //被赋予的项目
    var VetoItem: VetoItem? = null,
    //赋予者的组织机构
    var GrantorOrganization:Organization?=null,
    //赋予者的用户
    var GrantorEmployee:Account?= null
): BaseEntity(), Parcelable {
    /**
     * Three dates are read at the positions where writeToParcel wrote EffectiveDate, CheckinTime
     * and LastTimestamp, so their order must match.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) com.cyvodex.minzongwei.model.entity.VetoItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, passing flags 0 to each nested
     * write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if( id != null){
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }else parcel.writeInt(0)
        parcel.writeString(VetoOfOrganization_ID)
        // Dates are Serializable and a null date reads back as null, so they carry no presence
        // flag.
        parcel.writeSerializable(EffectiveDate)
        parcel.writeString(Comment)
        if(Status!=null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        }else parcel.writeInt(0)
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(LastTimestamp)
        if (GainerOrganization!=null) {
            parcel.writeInt(1)
            GainerOrganization!!.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
        // A present VetoItem is written completely here, so its own nested records are written
        // into this same parcel.
        if (VetoItem!=null) {
            parcel.writeInt(1)
            VetoItem!!.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
        if (GrantorOrganization!=null) {
            parcel.writeInt(1)
            GrantorOrganization!!.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
        if (GrantorEmployee!=null) {
            parcel.writeInt(1)
            GrantorEmployee!!.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
    }

    /**
     * Supplies the static CREATOR that Parcelable lookup requires, and other entities use it to
     * rebuild this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VetoOfOrganization> {
        override fun createFromParcel(parcel: Parcel): VetoOfOrganization {
            return VetoOfOrganization(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, used when a parcel holds an array of
         * this type.
         */
        override fun newArray(size: Int): Array<VetoOfOrganization?> {
            return arrayOfNulls(size)
        }
    }
}
