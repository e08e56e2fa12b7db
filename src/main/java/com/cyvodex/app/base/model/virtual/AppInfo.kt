package com.cyvodex.app.base.model.virtual

import com.google.gson.annotations.SerializedName

/**
 * 版本信息
 */
class AppInfo(@SerializedName("SerialNo") var serialNo: Int /*版本号*/, @SerializedName("Ver") var ver: String /*版本名*/)
