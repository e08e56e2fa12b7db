package com.cyvodex.app.base.model.virtual

/*

{
    "status":"1",
    "info":"OK",
    "infocode":"10000",
    "count":"1",
    "districts":[
        {
            "citycode":"010",
            "adcode":"110100",
            "name":"北京城区",
            "center":"116.407387,39.904179",
            "level":"city",
            "districts":[
                {
                    "citycode":"010",
                    "adcode":"110101",
                    "name":"东城区",
                    "center":"116.416357,39.928353",
                    "level":"district",
                    "districts":[]
                },
                {
                    "citycode":"010",
                    "adcode":"110102",
                    "name":"西城区",
                    "center":"116.365868,39.912186",
                    "level":"district",
                    "districts":[]
                }
            ]
        }
    ]
}
 */
/**
 * 功能描述:高德返回的行政区划查询结果
 */
class GdDistrictResult(
  val status: String = "",
  val info: String = "",
  val infocode: String = "",
  val count: String = "",
  val districts: ArrayList<GdDistrict>
)
