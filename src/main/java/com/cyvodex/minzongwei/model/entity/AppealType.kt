package com.cyvodex.minzongwei.model.entity

/**
 * *
 *
 *
 * Description: 诉求类型
 *
 * @see AppealTypeEnum
 **/
@Target(
    AnnotationTarget.TYPE
) //可以注解在类型上
/**
 * The annotation is kept in source only. Type codes are not checked at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AppealType
