package com.cyvodex.app.base.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Of the subclasses only PlaceBuilding writes CommonFiles into its parcel; the others bring it
 * back null.
 */
@Keep
open class BaseEntity (@SerializedName("CommonFiles") var commonFiles:List<CommonFile>? = null){

    // URL of the first attached file, or an empty string when there is none
    val coverByFiles: String
        get() = commonFiles?.getOrNull(0)?.url ?: ""

}
