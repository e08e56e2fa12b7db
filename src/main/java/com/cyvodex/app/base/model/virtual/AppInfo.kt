package com.cyvodex.app.base.model.virtual

/**
 * 版本信息
 */
class AppInfo(var SerialNo: Int /*版本号*/, var Ver: String /*版本名*/)
