/*
 * Top-level result holding status, info and code strings, a count kept as a string, and the root
 * district list.
 */
package com.cyvodex.minzongwei.model.virtual

import java.util.ArrayList

class GdDistrictResult(

        val status: String = "",

        val info: String = "",

        val infocode: String = "",

        /**
         * 返回的区域个数
         */
        val count: String = "",

        val districts: ArrayList<GdDistrict>
)
