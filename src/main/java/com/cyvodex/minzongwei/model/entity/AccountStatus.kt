package com.cyvodex.minzongwei.model.entity

/**
 * *
 *
 *
 * Description: 用户状态
 *
 * @see AccountStatusEnum
 **/
@Target(
    AnnotationTarget.TYPE
) //可以注解在类型上
/**
 * With SOURCE retention the mark never reaches bytecode, so nothing checks it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AccountStatus
