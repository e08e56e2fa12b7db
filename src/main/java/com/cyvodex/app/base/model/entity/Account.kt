/*
 * Holds an account record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. Only some fields carry @SerializedName; the rest use their property
 * names as JSON keys. writeToParcel and the private Parcel constructor must visit the fields in
 * exactly the same order, because a Parcel has no field names and is read back by position. A
 * nullable number or flag is stored as a presence int followed by the value, and a list as a
 * presence int, a size and then each element. The computed properties build display names from
 * name and typeDesc, and test typeCode against fixed codes.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.SpanUtils
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class Account (
    @SerializedName("Account_ID") var account_ID: String? = null,
    @SerializedName("TypeCode") var typeCode: Int? = null,
    @SerializedName("TypeDesc") var typeDesc: String? = null,
    @SerializedName("Name") var name: String? = null,
    var Gender: Boolean? = null,
    @SerializedName("Mobile") var mobile: String? = null,
    var SignID: String? = null,
    var SignPassword: String? = null,
    var SignToken: String? = null,
    var SignExpire: Date? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var LastSyncTime: Date? = null,
    var DataMap_ID: String? = null,
    var DataMap_Code: String? = null,
    var DataMap_uid: String? = null,
    var DataMap_oid: String? = null,
    @SerializedName("ValidCode") var validCode: String? = null,
    var ValidTime: Date? = null,
    var DeviceTokens: String? = null,
    var Unit_ID: String? = null,
    @SerializedName("Organization") var organization: Organization? = null,
    var Appeals: List<Appeal>? = null,
    var Events: List<Event>? = null,
    var Attendances: List<Attendance>? = null,
    var PlaceInspectors: List<PlaceInspector>? = null,
    var PlaceMarkingItems: List<PlaceMarkingItem>? = null,
    var CyteRexBuildings: List<CyteRexBuilding>? = null,
    var NotificationReceivers: NotificationReceiver? = null,
    var CyteRexBatchs: List<CyteRexBatch>? = null,
    var CyteRexMarkings: List<CyteRexMarking>? = null,
    var CyteRexItems: List<CyteRexItem>? = null,
    var PlaceRisks: List<PlaceRisk>? = null,
    var RewardOfOrganizations: List<RewardOfOrganization>? = null,
    var RewardOfPlaces: List<RewardOfPlace>? = null,
    var VetoOfOrganizations: List<VetoOfOrganization>? = null,
    var VetoOfPlaces: List<VetoOfPlace>? = null
): BaseEntity(), Parcelable {
    // Called only through CREATOR.createFromParcel, and reads the fields in the same order
    // writeToParcel wrote them. Adding, removing or reordering a field on one side without the
    // other shifts every later read and garbles the rest of the object. The call to this() first
    // sets every property to null before the reads overwrite them.
    private constructor(parcel: Parcel): this() {
        account_ID = parcel.readString()
        // The first int is a presence flag. When typeCode was 5, writeToParcel wrote 1 then 5, so
        // 5 is read here. When it was null, only 0 was written, and no second int may be read.
        typeCode = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        }
        typeDesc = parcel.readString()
        name = parcel.readString()
        // Gender is stored as a presence flag followed by 1 for true or 0 for false, so a null
        // Gender round-trips as null and not as false.
        Gender = if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        }
        mobile = parcel.readString()
        SignID = parcel.readString()
        SignPassword = parcel.readString()
        SignToken = parcel.readString()
        // Dates go through Java serialization. A null Date was written as a null marker and comes
        // back as null, so the cast uses the nullable Date? type.
        SignExpire = parcel.readSerializable() as Date?
        status = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        }
        checkinTime = parcel.readSerializable() as Date?
        LastTimestamp = parcel.readSerializable() as Date?
        LastSyncTime = parcel.readSerializable() as Date?
        DataMap_ID = parcel.readString()
        DataMap_Code = parcel.readString()
        DataMap_uid = parcel.readString()
        DataMap_oid = parcel.readString()
        validCode = parcel.readString()
        ValidTime = parcel.readSerializable() as Date?
        DeviceTokens = parcel.readString()
        Unit_ID = parcel.readString()
        // A single nested object uses only a presence flag and no size. When the flag is 1,
        // Organization's creator reads its own fields straight from the current parcel position.
        organization = if (parcel.readInt() != 0) {
            com.cyvodex.app.base.model.entity.Organization.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        // Each list is a presence flag, then the element count, then the elements written back to
        // back. A null list and an empty list stay distinct: null writes only 0, while empty
        // writes 1 and then 0.
        Appeals = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Appeal>(size).apply {
                // The loop counts from size down to 1, which runs exactly size times. The counter
                // is never used; only the number of iterations matters.
                for (i in size downTo 1) {
                    add(Appeal.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        Events = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Event>(size).apply {
                for (i in size downTo 1) {
                    add(Event.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        Attendances = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Attendance>(size).apply {
                for (i in size downTo 1) {
                    add(Attendance.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        PlaceInspectors = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<PlaceInspector>(size).apply {
                for (i in size downTo 1) {
                    add(PlaceInspector.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        PlaceMarkingItems = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<PlaceMarkingItem>(size).apply {
                for (i in size downTo 1) {
                    add(PlaceMarkingItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        CyteRexBuildings = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<CyteRexBuilding>(size).apply {
                for (i in size downTo 1) {
                    add(CyteRexBuilding.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        // Unlike the neighbouring collections, NotificationReceivers is a single object. It is
        // therefore read with a flag and no count, which matches how writeToParcel writes it.
        NotificationReceivers = if (parcel.readInt() != 0) {
            NotificationReceiver.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        CyteRexBatchs = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<CyteRexBatch>(size).apply {
                for (i in size downTo 1) {
                    add(CyteRexBatch.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        CyteRexMarkings = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<CyteRexMarking>(size).apply {
                for (i in size downTo 1) {
                    add(CyteRexMarking.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        CyteRexItems = if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<CyteRexItem>(size).apply {
                for (i in size downTo 1) {
                    add(CyteRexItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        PlaceRisks = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<PlaceRisk>(size).apply {
                for (i in size downTo 1) {
                    add(PlaceRisk.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        RewardOfOrganizations = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<RewardOfOrganization>(size).apply {
                for (i in size downTo 1) {
                    add(RewardOfOrganization.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        RewardOfPlaces = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<RewardOfPlace>(size).apply {
                for (i in size downTo 1) {
                    // Here the element creator is looked up through kotlinx.parcelize's
                    // parcelableCreator and not a CREATOR field. The stream layout is the same, so
                    // RewardOfPlace's own writeToParcel must still match what this creator reads.
                    add(parcelableCreator<RewardOfPlace>().createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        VetoOfOrganizations = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<VetoOfOrganization>(size).apply {
                for (i in size downTo 1) {
                    // Same lookup as above, for VetoOfOrganization elements.
                    add(parcelableCreator<VetoOfOrganization>().createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        VetoOfPlaces = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<VetoOfPlace>(size).apply {
                for (i in size downTo 1) {
                    add(VetoOfPlace.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    }
    // Concatenates typeDesc, a space, then name, leaving out whichever part is null. With typeDesc
    // "T" and name "N" the result is "T N". With only name set it is "N". With only typeDesc set
    // it is "T " with the trailing space kept. With both null it is an empty string.
    val nameWithType: String get(){
        var s = ""
        if (typeDesc != null) {
            s += "$typeDesc "
        }
        if (name != null) {
            s += name
        }

        return s
    }

    // Builds styled text with SpanUtils, which appends the name and then the type in parentheses.
    // With name "N" and typeDesc "T" the text is "N (T)". If name is null, the text is just " (T)"
    // with its leading space.
    val nameWithSmallType: CharSequence get() {
        return SpanUtils().apply {
            if (name != null) {
                append(name.toString())
            }
            if (typeDesc != null){
                append(" ($typeDesc)")
                // SpanUtils applies a style setter to the text appended just before it. So only "
                // (T)" is shrunk, to 8 in dp units because the second argument is true, while the
                // name keeps the default size.
                setFontSize(8, true)
            }
        }.create()
    }

    // True for any of typeCode 8, 16 or 32. A null typeCode matches none of the codes, so this and
    // the following checks all return false for it.
    val isPlaceManager: Boolean get(){
        return typeCode == 16 || typeCode == 8 || typeCode == 32
    }

    val isAcademyManager: Boolean get() {
        return typeCode == 4
    }

    // True for typeCode 64 or 128, and compared by equality and not as bit flags. A combined value
    // such as 192 makes this false.
    val isGrider: Boolean get() {
        return this.typeCode == 128 || this.typeCode == 64
    }

    val isReligionManager: Boolean get() {
        return typeCode == 1
    }

    // Whether the account's organization is a town (street) level one.
    fun isTownHierarchy(): Boolean = organization?.isTownHierarchy() == true

    // Kotlin would name this property's getter isTownHierarchy(), the same JVM signature as the
    // function above. @JvmName renames the getter so both can exist, and the property simply
    // delegates to the function.
    val isTownHierarchy: Boolean @JvmName("isTownHierarchyValue") get() = isTownHierarchy()

    // Writes the fields in the order the Parcel constructor reads them, using the same
    // presence-flag and size layout. The flags argument is not forwarded; every nested write
    // passes 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_ID)
        if (typeCode != null) {
            parcel.writeInt(1)
            // The !! is needed because typeCode is a mutable var, so Kotlin will not smart-cast it
            // after the null check. The check just above means it is non-null at this point.
            parcel.writeInt(typeCode!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(typeDesc)
        parcel.writeString(name)
        if (Gender != null) {
            parcel.writeInt(1)
            // Encodes the Boolean as 1 or 0, which the reader turns back into true or false by
            // comparing with 0.
            parcel.writeInt(if (Gender!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mobile)
        parcel.writeString(SignID)
        parcel.writeString(SignPassword)
        parcel.writeString(SignToken)
        parcel.writeSerializable(SignExpire)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(checkinTime)
        parcel.writeSerializable(LastTimestamp)
        parcel.writeSerializable(LastSyncTime)
        parcel.writeString(DataMap_ID)
        parcel.writeString(DataMap_Code)
        parcel.writeString(DataMap_uid)
        parcel.writeString(DataMap_oid)
        parcel.writeString(validCode)
        parcel.writeSerializable(ValidTime)
        parcel.writeString(DeviceTokens)
        parcel.writeString(Unit_ID)
        if (organization != null) {
            parcel.writeInt(1)
            // Writes the nested Organization inline after its presence flag. Its writeToParcel
            // output and its CREATOR input must agree, or every field after it in this parcel is
            // misread.
            organization!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The size is written before the elements because the reader needs the count up front to
        // know how many elements to create.
        if (Appeals != null) {
            parcel.writeInt(1)
            parcel.writeInt(Appeals!!.size)
            Appeals!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (Events != null) {
            parcel.writeInt(1)
            parcel.writeInt(Events!!.size)
            Events!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (Attendances != null) {
            parcel.writeInt(1)
            parcel.writeInt(Attendances!!.size)
            Attendances!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (PlaceInspectors != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceInspectors!!.size)
            PlaceInspectors!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (PlaceMarkingItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingItems!!.size)
            PlaceMarkingItems!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexBuildings != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBuildings!!.size)
            CyteRexBuildings!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // NotificationReceivers is written as one object with no size, to match the flag-only read
        // in the constructor.
        if (NotificationReceivers != null) {
            parcel.writeInt(1)
            NotificationReceivers!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexBatchs != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBatchs!!.size)
            CyteRexBatchs!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexMarkings != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexMarkings!!.size)
            CyteRexMarkings!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems!!.size)
            CyteRexItems!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (PlaceRisks != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceRisks!!.size)
            PlaceRisks!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (RewardOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(RewardOfOrganizations!!.size)
            RewardOfOrganizations!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (RewardOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(RewardOfPlaces!!.size)
            RewardOfPlaces!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (VetoOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(VetoOfOrganizations!!.size)
            VetoOfOrganizations!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (VetoOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(VetoOfPlaces!!.size)
            VetoOfPlaces!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR gives Account the static CREATOR field that Android
    // looks up to rebuild Parcelable objects. Both members only delegate, to the private
    // constructor and to arrayOfNulls.
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel)
        }

        /**
         * Returns an array of the requested length with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
