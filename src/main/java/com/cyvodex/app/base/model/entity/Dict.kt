package com.cyvodex.app.base.model.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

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
        @SerializedName("Type") var type:String? = null,

        /**
         *  数据字典名称
         */
        @SerializedName("Name") var name:String? = null,

        /**
         *  数据字典内容
         */
        var Mixed:JsonElement? = null,

        /**
         * 状态
         */
        @SerializedName("Status") var status:Int? = null,

        @SerializedName("Ver") var ver:Int? = null) : BaseEntity()
