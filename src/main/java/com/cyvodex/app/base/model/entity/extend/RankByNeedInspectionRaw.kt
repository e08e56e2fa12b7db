package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

/**
 *<p>按需排查批次</p>
 @property Organization_ID 组织机构ID
 @property Code 组织机构串
 @property Name 组织机构名称
 @property Nickname 组织机构别名
 @property ShortNickname 组织机构短别名
 @property LevelCode 单位级次
 @property LevelDesc 单位级次描述
 @property Rank 排名
 @property TotalPlaces 总完成场所数
 @property Actions 动作
 */
class RankByNeedInspectionRaw (
        @SerializedName("Organization_ID") var organization_ID :String? = null,
        @SerializedName("Code") var code :String? = null,
        @SerializedName("Name") var name :String? = null,
        @SerializedName("Nickname") var nickname :String? = null,
        var ShortNickname :String? = null,
        @SerializedName("LevelCode") var levelCode :Int? = null,
        var LevelDesc :String? = null,
        @SerializedName("Rank") var rank :Int? = null,
        var TotalPlaces :Int? = null,
        var Actions :String ? = null

)
