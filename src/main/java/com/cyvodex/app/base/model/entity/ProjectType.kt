/*
 * Source-only marker for types, classes, functions, parameters and expressions that carry a check
 * project type; it is not kept in compiled classes.
 */
package com.cyvodex.app.base.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 检查项目类型
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.EXPRESSION
)
annotation class ProjectType
