package com.cyvodex.app.base.model.entity

/**
 * Entity flag.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class RiskLevelCode
