/*
 * Gson-mapped organization record holding region names for each level. hierarchyName picks the
 * name that matches levelCode, and equality and hashing go by level and code only. The companion
 * holds preset "all" entries for filters, and toOrganization copies the location fields into an
 * Organization.
 */
package com.cyvodex.app.base.manager.organization

import com.cyvodex.app.base.model.IgnoreProguard
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class OrganizationDict(
	@SerializedName("Organization_ID") var organization_ID: String? = null,
	@SerializedName("Code") var code: String? = null,
	@SerializedName("Name") var name: String? = null,
	@SerializedName("Nickname") var nickname: String? = null,
	@SerializedName("LevelCode") var levelCode: Int? = null,
	var LevelDesc: String? = null,
	@SerializedName("ProvinceName") var provinceName: String? = null,
	var ProvinceCode: String? = null,
	@SerializedName("CityName") var cityName: String? = null,
	@SerializedName("CityCode") var cityCode: String? = null,
	@SerializedName("AreaName") var areaName: String? = null,
	@SerializedName("AreaCode") var areaCode: String? = null,
	@SerializedName("TownName") var townName: String? = null,
	@SerializedName("TownCode") var townCode: String? = null,
	@SerializedName("VillageName") var villageName: String? = null,
	@SerializedName("VillageCode") var villageCode: String? = null,

	@SerializedName("Totals") var totals: Int = 0,
	var Organizations: JsonArray? = null,
) : BaseEntity(), IgnoreProguard {
	val NickName get() = nickname ?: ""
	val hierarchyName: String
		get() {
			// LevelCode：1省 2市 4区县 8镇 16村
			val name = when (levelCode) {
				2 -> {
					cityName
				}
				4 -> {
					areaName
				}
				8 -> {
					townName
				}
				16 -> {
					villageName
				}
				1 -> {
					provinceName
				}
				else -> {
					this.name
				}
			}
			// A blank level name falls back to name, then to an empty string; e.g. levelCode 4
			// with a blank areaName returns name.
			return name.takeUnless { it.isNullOrBlank() } ?: this.name ?: ""
		}

	companion object {
		/**
		 * The companion initializes once, so ALL_CITY keeps the current organization's ID and code
		 * as they were at that first access and does not follow later changes; with no current
		 * organization, both stay null.
		 */
		val ALL_CITY = OrganizationDict(
			levelCode = 1,
			nickname = Filter.ALL_CITY_NAME,
			provinceName = Filter.ALL_CITY_NAME,
			cityName = Filter.ALL_CITY_NAME,
		).apply {
			OrganizationDictManager.instance.currentOrganization?.let {
				organization_ID = it.organization_ID
				code = it.code
			}
		}
		val ALL_AREA = OrganizationDict(
			levelCode = 4,
			nickname = Filter.ALL_AREA_NAME,
			areaName = Filter.ALL_AREA_NAME,
		)
		val ALL_TOWN = OrganizationDict(
			levelCode = 8,
			nickname = Filter.ALL_TOWN_NAME,
			townName = Filter.ALL_TOWN_NAME,
		)
	}

	/**
	 * Replaces the generated data-class equals: two entries with the same levelCode and code are
	 * equal even if their names differ.
	 */
	override fun equals(other: Any?): Boolean {
		return other is OrganizationDict && other.levelCode == levelCode && other.code == code
	}

	override fun hashCode(): Int {
		// Hashes only code, which stays consistent with equals because equal entries share the
		// same code.
		return code.orEmpty().hashCode()
	}

	fun isSameHierarchyOrTown(organizationCode: String?): Boolean {
		// Any town-level entry matches, whatever code is passed in.
		return code == organizationCode || levelCode == OrganizationLevelEnum.TOWN
	}

	/**
	 * LevelDesc, totals and Organizations are not carried over.
	 */
	fun toOrganization(): Organization {
		return Organization(
			organization_ID = organization_ID,
			code = code,
			name = name,
			nickname = nickname,
			levelCode = levelCode,
			provinceName = provinceName,
			ProvinceCode = ProvinceCode,
			cityName = cityName,
			cityCode = cityCode,
			areaName = areaName,
			areaCode = areaCode,
			townName = townName,
			townCode = townCode,
			villageName = villageName,
			villageCode = villageCode,
		)
	}
}
