/*
 * Wraps one nullable string of device tokens.
 */
package com.cyvodex.minzongwei.model.entity

class DeviceToken(
    var DeviceTokens: String? = null
)
