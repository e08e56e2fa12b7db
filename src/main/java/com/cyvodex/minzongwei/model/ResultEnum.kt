/*
 * Reply status codes; Result's ByKey helpers parse payloads only on OK.
 */
package com.cyvodex.minzongwei.model

/**
 * 接口请求结果
 * 1             OK
 * -1            服务器端处理错误
 * -2            未登录
 * */
object ResultEnum {
    const val OK = 1
    const val SERVER_ERROR = -1
    const val UN_LOGIN = -2
}
