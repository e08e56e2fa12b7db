package com.cyvodex.app.base.manager.organization

import com.cyvodex.app.base.model.IgnoreProguard
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.virtual.Filter
import j.h.b.i_2

data class OrganizationDict(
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
	var Organizations: i_2? = null,
) : BaseEntity(), IgnoreProguard {
	val NickName get() = Nickname ?: ""
	val hierarchyName: String
		get() {
			// LevelCode：1省 2市 4区县 8镇 16村
			val name = when (LevelCode) {
				2 -> {
					CityName
				}
				4 -> {
					AreaName
				}
				8 -> {
					TownName
				}
				16 -> {
					VillageName
				}
				1 -> {
					ProvinceName
				}
				else -> {
					Name
				}
			}
			// A blank level name falls back to Name, then to an empty string.
			return name.takeUnless { it.isNullOrBlank() } ?: Name ?: ""
		}

	companion object {
		val ALL_CITY = OrganizationDict(
			LevelCode = 1,
			Nickname = Filter.ALL_CITY_NAME,
			ProvinceName = Filter.ALL_CITY_NAME,
			CityName = Filter.ALL_CITY_NAME,
		).apply {
			// Copied once when the companion initializes; later changes to the current
			// organization are not reflected.
			OrganizationManager.instance.currentOrganization?.let {
				Organization_ID = it.Organization_ID
				Code = it.Code
			}
		}
		val ALL_AREA = OrganizationDict(
			LevelCode = 4,
			Nickname = Filter.ALL_AREA_NAME,
			AreaName = Filter.ALL_AREA_NAME,
		)
		val ALL_TOWN = OrganizationDict(
			LevelCode = 8,
			Nickname = Filter.ALL_TOWN_NAME,
			TownName = Filter.ALL_TOWN_NAME,
		)
	}

	/**
	 * Same Code at a different level is unequal, so ALL_AREA and ALL_TOWN differ despite both
	 * having null Code.
	 */
	override fun equals(other: Any?): Boolean {
		return other is OrganizationDict && other.LevelCode == LevelCode && other.Code == Code
	}

	/**
	 * Hashing only Code stays consistent with equals, since equal objects share Code.
	 */
	override fun hashCode(): Int {
		return Code.orEmpty().hashCode()
	}

	fun isSameHierarchyOrTown(organizationCode: String?): Boolean {
		// Any town-level entry matches, whatever its code.
		return Code == organizationCode || LevelCode == 8
	}

	/**
	 * LevelDesc, Totals and Organizations are not carried over.
	 */
	fun toOrganization(): Organization {
		return Organization(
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
			VillageCode = VillageCode,
		)
	}
}
