package com.cyvodex.app.base.model.virtual

/**
 * 功能描述:高德返回的行政区划
 * 行政区划级别:city district street
 */
class GdDistrict (
    var citycode: String = "",
    var adcode: String = "",
    var name: String = "",
    var level: String = "",
    var districts: List<GdDistrict>
)
