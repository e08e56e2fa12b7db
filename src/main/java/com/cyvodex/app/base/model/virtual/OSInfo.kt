/*
 * Holds an OS name and Var; Gson maps name to the key Name.
 */
package com.cyvodex.app.base.model.virtual

import com.google.gson.annotations.SerializedName

class OSInfo @JvmOverloads constructor(@SerializedName("Name") var name: String, var Var: String)
