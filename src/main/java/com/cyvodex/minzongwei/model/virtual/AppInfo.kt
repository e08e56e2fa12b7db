/*
 * Holds an app serial number and version string, filled by ClientAgent.new.
 */
package com.cyvodex.minzongwei.model.virtual

class AppInfo(
    var SerialNo: Int,
    var Ver: String
)
