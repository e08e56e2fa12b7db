package com.cyvodex.minzongwei.model.entity

/**
 * *
 *
 *
 * Description: 诉求状态
 *
 * @see AppealStatusEnum
 **/
@Target(
    AnnotationTarget.TYPE
) //可以注解在类型上
/**
 * The annotation is kept in source only. Status values are not checked at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AppealStatus
