/*
 * Source-only annotation that lets lint limit annotated Int values to UserTypeEnum constants,
 * which may be combined as bit flags.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

/**
 * Entity class flag.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = arrayOf(
    AnnotationTarget.TYPE,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.VALUE_PARAMETER))
/**
 * With flag = true, lint also accepts OR-ed values, e.g. RELIGION_PLACE or RELIGION_MEMBER gives
 * 0x000A.
 */
@IntDef(flag = true, value = [
    UserTypeEnum.MUSLIM_CHURCH,
    UserTypeEnum.RELIGION_FOLK_PLACE,
    UserTypeEnum.RELIGION_PLACE,
    UserTypeEnum.RELIGION_ACADEMY,
    UserTypeEnum.RELIGION_MEMBER,
    UserTypeEnum.RELIGION_MANAGER,
    UserTypeEnum.CCCMPS_GRID_MANAGER,
    UserTypeEnum.OWN_GRID_MANAGER
])
annotation class UserType
