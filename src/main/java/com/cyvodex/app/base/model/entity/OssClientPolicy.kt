package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 * oss 临时授权.
 */
data class OssClientPolicy(@SerializedName("AccessKeyId") var accessKeyId: String? = null,
                           @SerializedName("AccessKeySecret") var accessKeySecret: String? = null,
                           @SerializedName("Expiration") var expiration: String? = null,
                           @SerializedName("SecurityToken") var securityToken: String? = null)
