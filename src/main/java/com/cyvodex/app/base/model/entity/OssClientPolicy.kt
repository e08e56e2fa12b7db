package com.cyvodex.app.base.model.entity

/**
 * oss 临时授权.
 */
data class OssClientPolicy(var AccessKeyId: String? = null,
                           var AccessKeySecret: String? = null,
                           var Expiration: String? = null,
                           var SecurityToken: String? = null)
