/*
 * Sample academy record that can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step. Both strings come first, then each nullable Int is
 * written as a flag (1 or 0), followed by the value only when the flag is 1.
 */
package com.cyvodex.minzongwei.model.test

import android.os.Parcel
import android.os.Parcelable

import com.cyvodex.minzongwei.util.RandomDataGenerator

class Academy(
    var cover: String? = null,
    var name: String? = null,
    var teacherNum: Int? = null,
    var studentNum: Int? = null,
    var managerNum: Int? = null,
    var progress: Int? = null
) : Parcelable {
    companion object {
        /**
         * Builds a sample with the given name. The cover is a random string, and the four counts
         * come from RandomDataGenerator with the bounds shown, in the order teacherNum,
         * studentNum, managerNum, progress.
         */
        fun new(
            name: String
        ) = Academy(
            RandomDataGenerator.randomString(),
            name,
            RandomDataGenerator.randomInt(3, 10),
            RandomDataGenerator.randomInt(50, 200),
            RandomDataGenerator.randomInt(1, 5),
            RandomDataGenerator.randomInt(30, 50)
        )

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<Academy> {
            override fun createFromParcel(parcel: Parcel): Academy? {
                return Academy(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Academy?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(name)
        // For example, teacherNum 5 writes 1 then 5, while null writes only 0, which the reader
        // turns back into null.
        if (teacherNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(teacherNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (studentNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(studentNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (managerNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(managerNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (progress != null) {
            parcel.writeInt(1)
            parcel.writeInt(progress!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
