/*
 * Account holds a user's identity, sign-in, timing and status fields, plus nullable links to
 * related entities and lists of them, and can be passed through an Android Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor, called through
 * CREATOR.createFromParcel, reads them back in that same order, so the two must always be changed
 * together. Nullable Ints, Booleans and nested objects are written as a 1/0 presence flag followed
 * by the value. Lists are written as a flag, then an element count, then each element. Strings and
 * Dates are written directly. Three helper methods classify the account by TypeCode.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property is nullable and defaults to null, so an empty Account can be built and filled
 * field by field. As a data class, equals, hashCode, copy and toString cover all of these
 * constructor properties.
 */
data class Account(
    var Account_ID: String? = null,
    var TypeCode: Int? = null,
    var TypeDesc: String? = null,
    var Name: String? = null,
    var Gender: Boolean? = null,
    var Mobile: String? = null,
    var SignID: String? = null,
    var SignPassword: String? = null,
    var SignToken: String? = null,
    var SignExpire: Date? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var LastSyncTime: Date? = null,
    var DataMap_ID: String? = null,
    var ValidCode: String? = null,
    var ValidTime: Date? = null,
    var Unit_ID: String? = null,
    var Organization: Organization? = null,
    var Appeals: List<Appeal>? = null,
    var Events: List<Event>? = null,
    var Events2: List<Event>? = null,
    var NotificationReceiver: NotificationReceiver? = null,
    var CyteRexBatchs: List<CyteRexBatch>? = null,
    var CyteRexItems2: List<CyteRexBatch>? = null,
    var CyteRexItems3: List<CyteRexBatch>? = null,
    var CyteRexItems4: List<CyteRexBatch>? = null,
    var CyteRexMarkings: List<CyteRexMarking>? = null,
    var CyteRexItems: List<CyteRexItem>? = null,
    var PlaceInspector: List<PlaceInspector>? = null,
    var PlaceRisks: List<PlaceRisk>? = null,
    var RewardOfOrganizations: List<RewardOfOrganization>? = null,
    var RewardOfPlaces: List<RewardOfPlace>? = null,
    var VetoOfOrganizations: List<VetoOfOrganization>? = null,
    var VetoOfPlaces: List<VetoOfPlace>? = null
): BaseEntity(), Parcelable{

    // Rebuilds an Account by reading values in exactly the order writeToParcel wrote them, because
    // a Parcel has no field names, only position. For example, a TypeCode of 16 is written as 1
    // then 16, and is read back as flag 1 and then 16. A null TypeCode is written as a single 0,
    // so the condition is false, no second Int is consumed, and the value becomes null. One
    // misplaced read shifts every later field.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readParcelable(com.cyvodex.minzongwei.model.entity.Organization::class.java.classLoader) else null,
        if (parcel.readInt() != 0) arrayListOf<Appeal>().apply {
            // The count written by writeToParcel drives this loop. A count of 3 adds three
            // elements as i goes 3, 2, 1, 0. A count of 0 yields an empty ArrayList rather than
            // null, so an empty list and a missing list stay distinct after the round trip.
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(Appeal::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<Event>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(Event::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<Event>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(Event::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readParcelable(com.cyvodex.minzongwei.model.entity.NotificationReceiver::class.java.classLoader) else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexBatch>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexBatch::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexBatch>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexBatch::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexBatch>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexBatch::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexBatch>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexBatch::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexMarking>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexMarking::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<CyteRexItem>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(CyteRexItem::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<PlaceInspector>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(com.cyvodex.minzongwei.model.entity.PlaceInspector::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<PlaceRisk>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(PlaceRisk::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<RewardOfOrganization>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(RewardOfOrganization::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<RewardOfPlace>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(RewardOfPlace::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<VetoOfOrganization>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(VetoOfOrganization::class.java.classLoader))
                i--
            }
        } else null,
        if (parcel.readInt() != 0) arrayListOf<VetoOfPlace>().apply {
            var i = parcel.readInt()
            while (i != 0) {
                this.add(parcel.readParcelable(VetoOfPlace::class.java.classLoader))
                i--
            }
        } else null
    )

    // Type codes 128 and 64
    fun isGrider(): Boolean = TypeCode == 128 || TypeCode == 64

    // Type codes 16, 8 and 32
    fun isPlaceManager(): Boolean = TypeCode == 16 || TypeCode == 8 || TypeCode == 32

    // Type code 1
    fun isReligionManager(): Boolean = TypeCode == 1

    // The flags argument is not used. Each nested object is written with flags 0. Every branch
    // below must stay in step with the matching read in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Account_ID)
        // Parcel.writeInt cannot carry null, so a presence flag comes first. The value follows
        // only when the flag is 1.
        if (TypeCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(TypeCode!!)
        } else parcel.writeInt(0)
        parcel.writeString(TypeDesc)
        parcel.writeString(Name)
        // Gender takes two Ints when present: 1 for presence, then 1 for true or 0 for false. The
        // constructor turns the second Int back into a Boolean by comparing it with 0. For
        // example, false is written as 1, 0 and read back as false, while null is written as a
        // single 0.
        if (Gender != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (Gender!!) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(Mobile)
        parcel.writeString(SignID)
        parcel.writeString(SignPassword)
        parcel.writeString(SignToken)
        // Dates go through Java serialization, and writeSerializable and readSerializable handle
        // null themselves. That is why no presence flag is written here or for the other Date
        // fields.
        parcel.writeSerializable(SignExpire)
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else parcel.writeInt(0)
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(LastTimestamp)
        parcel.writeSerializable(LastSyncTime)
        parcel.writeString(DataMap_ID)
        parcel.writeString(ValidCode)
        parcel.writeSerializable(ValidTime)
        parcel.writeString(Unit_ID)
        // Nested Parcelable objects get a presence flag so the constructor knows whether to call
        // readParcelable.
        if (Organization != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(Organization, 0)
        } else parcel.writeInt(0)
        // Lists are written as flag, size, then each element. For example, two appeals become 1,
        // 2, appeal, appeal, while a null list becomes a single 0. The size must come before the
        // elements, because the constructor's loop needs it first.
        if (Appeals != null) {
            parcel.writeInt(1)
            parcel.writeInt(Appeals!!.size)
            Appeals!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (Events != null) {
            parcel.writeInt(1)
            parcel.writeInt(Events!!.size)
            Events!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        // Events2 uses the same Event element type and layout as Events. It is told apart from
        // Events only by its position in the stream.
        if (Events2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(Events2!!.size)
            Events2!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        // The flag and the single object are written directly after Events2, matching the read
        // that follows the Events2 list in the constructor.
        if (NotificationReceiver != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(NotificationReceiver, 0)
        } else parcel.writeInt(0)
        if (CyteRexBatchs != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBatchs!!.size)
            CyteRexBatchs!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        // CyteRexItems2, 3 and 4 hold CyteRexBatch elements. The constructor reads
        // them with the CyteRexBatch class loader to match.
        if (CyteRexItems2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems2!!.size)
            CyteRexItems2!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (CyteRexItems3 != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems3!!.size)
            CyteRexItems3!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (CyteRexItems4 != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems4!!.size)
            CyteRexItems4!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (CyteRexMarkings != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexMarkings!!.size)
            CyteRexMarkings!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (CyteRexItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems!!.size)
            CyteRexItems!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        // The property is named PlaceInspector but holds a list. It is written with the same flag,
        // size and element layout as the other lists.
        if (PlaceInspector != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceInspector!!.size)
            PlaceInspector!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (PlaceRisks != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceRisks!!.size)
            PlaceRisks!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (RewardOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(RewardOfOrganizations!!.size)
            RewardOfOrganizations!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (RewardOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(RewardOfPlaces!!.size)
            RewardOfPlaces!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        if (VetoOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(VetoOfOrganizations!!.size)
            VetoOfOrganizations!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
        // VetoOfPlaces is the last value written, and it is also the last value the constructor
        // reads. A new property has to be added to both methods at the same position.
        if (VetoOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(VetoOfPlaces!!.size)
            VetoOfPlaces!!.forEach { parcel.writeParcelable(it, 0) }
        } else parcel.writeInt(0)
    }

    // Returns 0, meaning the parcelled content carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int = 0

    // Android looks up a static field named CREATOR to rebuild Parcelable objects. Naming the
    // companion object CREATOR exposes it under that name.
    companion object CREATOR : Parcelable.Creator<Account> {
        /**
         * Delegates to the Parcel constructor, which consumes the stream in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
