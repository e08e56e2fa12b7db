/*
 * Restricts annotated Int types to the five organization level constants for lint checks. SOURCE
 * retention means it is gone after compilation.
 */
package com.cyvodex.minzongwei.model.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
		//省
		OrganizationLevelEnum.PROVINCE,
		//市
		OrganizationLevelEnum.CITY,
		//区
		OrganizationLevelEnum.AREA,
		//乡镇街道
		OrganizationLevelEnum.TOWN,
		//村
		OrganizationLevelEnum.VILLAGE)
annotation class OrganizationLevel
