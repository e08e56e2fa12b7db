/*
 * Carries one place record across Android component or process boundaries as a Parcelable. The
 * record holds codes, descriptions, coordinates, timestamps, a nested organization and inspector,
 * and several child lists. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into the positional constructor, so
 * the two must stay in lockstep. Adding, removing or reordering a field in one without the other
 * shifts every later read. Nullable numbers, the Boolean, nested objects and lists are prefixed by
 * an int presence flag, while strings and dates rely on the parcel's own null handling.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 重点场所
 *
 */
data class Place(
    var id: Long? = null,
    var Place_ID: String? = null,
    var TypeCode: Int? = null,
    var TypeDesc: String? = null,
    var ReligionCode: Int? = null,
    var ReligionDesc: String? = null,
    var Code: String? = null,
    var Cover: String? = null,
    var HasFMIS: Boolean? = null,
    var DataMap_oid: String? = null,
    var Name: String? = null,
    var Nickname: String? = null,
    var Address: String? = null,
    var Latitude: Double? = null,
    var Longitude: Double? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var LastSyncTime: Date? = null,
    var DataMap_ID: String? = null,
    var Phone: String? = null,
    var Organization: Organization? = null,
    var Events: List<Event>? = null,
    var CyteRexBatchs:List<CyteRexBatch>? = null,
    var CyteRexItems:List<CyteRexItem>? = null,
    var PlaceInspector:PlaceInspector? = null,
    var PlaceRisks:List<PlaceRisk>? = null,
    var RewardOfPlaces:List<RewardOfPlace>? = null,
    var VetoOfPlaces:List<VetoOfPlace>? = null
): BaseEntity(), Parcelable {
    /**
     * Holds the CREATOR that Android's Parcelable mechanism looks up by name to rebuild a Place.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            // Reads each value in the order writeToParcel wrote it, and each argument's position
            // in the constructor call decides which property it fills.
            override fun createFromParcel(parcel: Parcel): Place {
                // For flagged values the first readInt is the presence flag: zero yields null
                // without reading further, and anything else means the value follows. For example,
                // an id of 42 was written as 1 then 42, and a null id as a lone 0.
                return Place(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ArrayList<Event>().apply {
                        // The size written before the elements says how many to read, so a size of
                        // 0 gives an empty list, kept distinct from null because the presence flag
                        // was 1.
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(Event.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    } else null,
                    if (parcel.readInt() != 0) ArrayList<CyteRexBatch>().apply {
                        // Same flag, size, then elements layout as Events, with each element built
                        // by its own type's CREATOR.
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(CyteRexBatch.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    }else null,
                    if (parcel.readInt() != 0) ArrayList<CyteRexItem>().apply {
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(CyteRexItem.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    }else null,
                    if (parcel.readInt() != 0) PlaceInspector.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ArrayList<PlaceRisk>().apply {
                        // Lists come back as ArrayList whatever List implementation was written.
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(PlaceRisk.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    }else null,
                    if (parcel.readInt() != 0) ArrayList<RewardOfPlace>().apply {
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(RewardOfPlace.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    }else null,
                    if (parcel.readInt() != 0) ArrayList<VetoOfPlace>().apply {
                        // Last value read, matching the last block in writeToParcel.
                        var readCount = parcel.readInt()
                        while (readCount != 0) {
                            add(VetoOfPlace.CREATOR.createFromParcel(parcel))
                            readCount--
                        }
                    }else null
                )
            }

            // Used by the framework when unparcelling arrays of Place; every slot starts as null.
            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes fields in exactly the order CREATOR reads them; flags is not consulted, and nested
     * objects are written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside each with block, this is the field's value, so the null check and the writes act
        // on that value rather than on the Place.
        with(id) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeLong(this)
            } else {
                parcel.writeInt(0)
            }
        }
        // Strings need no flag because writeString and readString carry null themselves.
        with(Place_ID) {
            parcel.writeString(this)
        }
        with(TypeCode) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } else {
                parcel.writeInt(0)
            }
        }
        with(TypeDesc) {
            parcel.writeString(this)
        }
        with(ReligionCode) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } else {
                parcel.writeInt(0)
            }
        }
        with(ReligionDesc) {
            parcel.writeString(this)
        }
        with(Code) {
            parcel.writeString(this)
        }
        with(Cover) {
            parcel.writeString(this)
        }
        // A present Boolean takes two ints, flag 1 then 1 for true or 0 for false, so false is
        // written as 1, 0 and null as a single 0.
        with(HasFMIS) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        with(DataMap_oid) {
            parcel.writeString(this)
        }
        with(Name) {
            parcel.writeString(this)
        }
        with(Nickname) {
            parcel.writeString(this)
        }
        with(Address) {
            parcel.writeString(this)
        }
        // Latitude and Longitude are flagged separately, so one can be present while the other is
        // null.
        with(Latitude) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            } else {
                parcel.writeInt(0)
            }
        }
        with(Longitude) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            } else {
                parcel.writeInt(0)
            }
        }
        with(Status) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } else {
                parcel.writeInt(0)
            }
        }
        // Dates go through Java serialization, which records null on its own, so no flag is
        // written.
        with(CheckinTime) {
            parcel.writeSerializable(this)
        }
        with(LastTimestamp) {
            parcel.writeSerializable(this)
        }
        with(LastSyncTime) {
            parcel.writeSerializable(this)
        }
        with(DataMap_ID) {
            parcel.writeString(this)
        }
        with(Phone) {
            parcel.writeString(this)
        }
        // After the flag, the nested object's fields are written by the writeToParcel call on the
        // with receiver, and that output must be exactly what Organization.CREATOR consumes.
        with(Organization) {
            if (this != null) {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // A present list is written as flag 1, its size, then each element. Two events give 1, 2,
        // event, event, while an empty list gives 1, 0.
        with(Events) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        with(CyteRexBatchs) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        with(CyteRexItems) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        // Same flag-then-object layout as Organization, read back by PlaceInspector.CREATOR.
        with(PlaceInspector) {
            if (this != null) {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        with(PlaceRisks) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        with(RewardOfPlaces) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        // Last field written, matching the last constructor argument read by CREATOR.
        with(VetoOfPlaces) {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into this parcel.
     */
    override fun describeContents() = 0
}
