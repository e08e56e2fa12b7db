/*
 * Holds an optional geographic fix, with coordinates, accuracy and address parts, and makes it
 * Parcelable. writeToParcel and CREATOR.createFromParcel form a pair: the reader must consume
 * fields in exactly the order and format the writer emits them, so an added field needs matching
 * changes in both.
 */
package app.map.location.model

import android.os.Parcel
import android.os.Parcelable

/*
* 定位信息
* */
class LocationInfo(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var accuracy: Float? = null,
    var country: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var street: String? = null,
    var streetNumber: String? = null,//门牌号
    var poiName: String? = null,
    var adCode: String? = null,
    var address: String? = null,
    var description: String? = null,
) : Parcelable {

    init {
        //获取描述,城市 + 区域 + 街道 + 门牌号 + 国家
        val addressDescription = StringBuilder().apply {
            append(city ?: "")
            append(district ?: "")
            append(street ?: "")
            append(streetNumber ?: "")
            append(country ?: "")
        }.toString()

        //地址全称
        val fullAddress = StringBuilder().apply {
            append(city ?: "")
            append(district ?: "")
            append(street ?: "")
            append(streetNumber ?: "")
        }.toString()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable primitives are written as an int flag, 1 when present and 0 when absent, followed
     * by the value only when present; for example, latitude 31.2 writes 1 then 31.2, while a null
     * latitude writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            //使用标记位来判断是否为null
            latitude?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            longitude?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            accuracy?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)

            // Strings pass straight through writeString, which encodes null itself, so no flag is
            // needed; their order here must match the read order in createFromParcel.
            writeString(country)
            writeString(province)
            writeString(city)
            writeString(district)
            writeString(street)
            writeString(streetNumber)
            writeString(poiName)
            writeString(adCode)
            writeString(address)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        /**
         * Any non-zero flag means a value follows; reading the number only inside the branch keeps
         * the parcel position aligned when a field was written as a bare 0.
         */
        override fun createFromParcel(source: Parcel) = LocationInfo(
            latitude = if (source.readInt() != 0) source.readDouble() else null,
            longitude = if (source.readInt() != 0) source.readDouble() else null,
            accuracy = if (source.readInt() != 0) source.readFloat() else null,
            country = source.readString(),
            province = source.readString(),
            city = source.readString(),
            district = source.readString(),
            street = source.readString(),
            streetNumber = source.readString(),
            poiName = source.readString(),
            adCode = source.readString(),
            address = source.readString(),
            description = source.readString()
        )

        override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
    }

}
