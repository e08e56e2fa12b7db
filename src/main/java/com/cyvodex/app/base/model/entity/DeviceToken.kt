/*
 * Holds a single nullable device token string.
 */
package com.cyvodex.app.base.model.entity

class DeviceToken (
        /**
         * 设备token
         */
        var DeviceTokens :String? = null)
