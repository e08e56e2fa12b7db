package com.cyvodex.app.base.model.entity

import j.h.b.l_2

/**
 * 数据字典
 */
data class Dict (

        /**
         *  主键
         */
        var Dict_ID:String? = null,

        /**
         *  类型
         */
        var Type:String? = null,

        /**
         *  数据字典名称
         */
        var Name:String? = null,

        /**
         *  数据字典内容
         */
        var Mixed:l_2? = null,

        /**
         * 状态
         */
        var Status:Int? = null,

        var Ver:Int? = null) : BaseEntity()
