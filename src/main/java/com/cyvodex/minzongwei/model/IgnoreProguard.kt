package com.cyvodex.minzongwei.model

/**
 * 此处用语忽略混淆
 */
interface IgnoreProguard
