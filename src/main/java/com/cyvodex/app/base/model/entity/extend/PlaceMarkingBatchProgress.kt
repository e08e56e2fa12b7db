package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

/**
 * 扫描评级批次进度概要查询(分页)
 *
 * @property Organization_ID 组织机构ID
 * @property Code 组织机构串
 * @property Name 组织机构名称
 * @property Nickname 组织机构别名
 * @property ShortNickname 组织机构短别名
 * @property LevelCode  组织机构等级
 * @property LevelDesc 组织机构等级描述
 * @property PlaceTotals 规则下所有场所数量
 * @property Finished1 规则所有场所COUNT1完成数量
 * @property Finished2 规则所有场所COUNT2完成本次数量
 * @property NotFinished1 规则所有场所COUNT1未完成数量
 * @property NotFinished2 规则所有场所COUNT2未完成数量(本次)
 * @property NotPassedItemTotals1 规则所有场所COUNT1未通过项数量
 * @property NotPassedItemTotals2 规则所有场所COUNT2未通过项数量(本次)
 * @property Progress1 规则进度COUNT1百分比
 * @property Progress2 规则进度COUNT2百分比
 * @property Rank 组织机构单位下辖所有 组织机构或排评规则 的排名
 */
class PlaceMarkingBatchProgress (
        @SerializedName("Organization_ID") var organization_ID: String? = null,
        @SerializedName("Code") var code: String? = null,
        @SerializedName("LevelCode") var levelCode: Int? = null,
        var LevelDesc: String? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Nickname") var nickname: String? = null,
        var ShortNickname: String? = null,
        @SerializedName("PlaceTotals") var placeTotals: Int? = null,
        var Finished1: Int? = null,
        var Finished2: Int? = null,
        var NotFinished1: Int? = null,
        var NotFinished2: Int? = null,
        var NotPassedItemTotals1: Int? = null,
        var NotPassedItemTotals2: Int? = null,
        var Progress1: Int? = null,
        var Progress2: Int? = null,
        @SerializedName("Rank") var rank: Int? =null
)
