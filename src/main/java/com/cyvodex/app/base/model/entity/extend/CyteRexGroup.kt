/*
 * Names a group and holds its list of CyteRexGroupItem entries for Gson.
 */
package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

class CyteRexGroup(

    @SerializedName("GroupName") var groupName: String? = null,

    @SerializedName("Items") var items: List<CyteRexGroupItem>? = null
)
