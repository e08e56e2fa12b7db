/*
 * Numbers organization levels from province down to village, each a distinct power of two.
 */
package com.cyvodex.minzongwei.model.entity

object OrganizationLevelEnum {

	/**
	 * 省一级
	 */
	const val PROVINCE: Int = 1

	/**
	 * 市一级
	 */
	const val CITY: Int = 2

	/**
	 * 区一级
	 */
	const val AREA: Int = 4

	/**
	 * 镇/街道一级
	 */
	const val TOWN: Int = 8

	/**
	 * 村医一级
	 */
	const val VILLAGE: Int = 16
}
