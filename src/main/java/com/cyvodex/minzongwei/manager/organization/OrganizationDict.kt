/*
 * Holds one organization record: its code, level, and the province, city, area, town and village
 * names and codes, plus a count and a nested Organizations value. The getters turn nullable names
 * into non-null display strings. copy() clones the flat fields, and toOrganization() maps them
 * onto the Organization entity. Equality rests on LevelCode plus Code only.
 */
package com.cyvodex.minzongwei.manager.organization

import com.google.gson.h
import com.cyvodex.minzongwei.model.IgnoreProguard

class OrganizationDict(
    var Organization_ID: String? = null,
    var Code: String? = null,
    var Name: String? = null,
    var Nickname: String? = null,
    var LevelCode: Int? = null,
    var LevelDesc: String? = null,
    var ProvinceName: String? = null,
    var ProvinceCode: String? = null,
    var CityName: String? = null,
    var CityCode: String? = null,
    var AreaName: String? = null,
    var AreaCode: String? = null,
    var TownName: String? = null,
    var TownCode: String? = null,
    var VillageName: String? = null,
    var VillageCode: String? = null,
    var Totals: Int = 0,
    var Organizations: h? = null //下辖组织数据叶
) : com.cyvodex.minzongwei.model.entity.BaseEntity(), IgnoreProguard {
    val nickName: String
        get() = if (Nickname == null) "" else Nickname!!

    /**
     * Maps LevelCode 1, 2, 4, 8 and 16 to the province, city, area, town and village name, and any
     * other level to Name; a null or blank pick falls back to Name, then "". For example,
     * LevelCode 4 with AreaName "" and Name "X" yields "X".
     */
    val hierarchyName: String
        get() {
            val name = when (LevelCode) {
                1 -> ProvinceName
                2 -> CityName
                4 -> AreaName
                8 -> TownName
                16 -> VillageName
                else -> Name
            }
            return if (name.isNullOrBlank()) {
                Name ?: ""
            } else {
                name
            }
        }

    // 复制除 Organizations 以外的字段
    fun copy(): OrganizationDict {
        // Organizations is passed as null, so the copy carries no nested value.
        return OrganizationDict(
            Organization_ID, Code, Name, Nickname, LevelCode, LevelDesc, ProvinceName,
            ProvinceCode, CityName, CityCode, AreaName, AreaCode, TownName, TownCode, VillageName, VillageCode,
            Totals, null
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is OrganizationDict) false
        else other.LevelCode == LevelCode && other.Code == Code
    }

    /**
     * Hashes Code alone, with null treated as "". This agrees with equals, since equal objects
     * share a Code; records differing only in LevelCode still collide.
     */
    override fun hashCode(): Int {
        return (Code ?: "").hashCode()
    }

    /**
     * LevelDesc, Totals and Organizations are not passed on.
     */
    fun toOrganization(): com.cyvodex.minzongwei.model.entity.Organization {
        return com.cyvodex.minzongwei.model.entity.Organization(
            Organization_ID = Organization_ID,
            Code = Code,
            Name = Name,
            Nickname = Nickname,
            LevelCode = LevelCode,
            ProvinceName = ProvinceName,
            ProvinceCode = ProvinceCode,
            CityName = CityName,
            CityCode = CityCode,
            AreaName = AreaName,
            AreaCode = AreaCode,
            TownName = TownName,
            TownCode = TownCode,
            VillageName = VillageName,
            VillageCode = VillageCode
        )
    }
}
