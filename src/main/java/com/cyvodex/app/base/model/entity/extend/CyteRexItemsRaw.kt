/*
 * Wraps a status code with the groups that Gson reads from the Items key.
 */
package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

class CyteRexItemsRaw(

    @SerializedName("Status") var status: Int? = null,

    @SerializedName("Items") var items: List<CyteRexGroup>? = null
)
