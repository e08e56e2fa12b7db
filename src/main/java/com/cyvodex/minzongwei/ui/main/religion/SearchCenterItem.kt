/*
 * Converts a search centre entry into a MainItem that opens WebActivity with its Url, picking icon
 * and tint from the Icon string. Name and Url are copied unchanged, and Rank plays no part.
 */
package com.cyvodex.minzongwei.ui.main.religion

import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.model.IgnoreProguard
import com.cyvodex.minzongwei.ui.web.WebActivity

class SearchCenterItem(var Name: String? = null, var Url: String? = null, var Icon: String? = null, var Rank: Int? = null) : IgnoreProguard {

    fun toMainItem(): MainItem = MainItem().apply {
        name = Name
        className = WebActivity::class.java
        url = Url

        // Each known Icon key maps to one drawable and one colour. Several keys share a colour:
        // green_15BC55 is used for three of them.
        when (Icon) {
            "ico_mjxy" -> {
                icon = R.drawable.ic_place_folk
                tintColor = R.color.green_15BC55
            }
            "ico_msllbd" -> {
                icon = R.drawable.ic_place_muslim
                tintColor = R.color.orange_FE9936
            }
            "ico_jzry" -> {
                icon = R.drawable.ic_region
                tintColor = R.color.blue_1AB1FF
            }
            "ico_zztt" -> {
                icon = R.drawable.ic_region_team
                tintColor = R.color.orange_FE9936
            }
            "ico_zjyx" -> {
                icon = R.drawable.ic_place_2
                tintColor = R.color.green_15BC55
            }
            "ico_zjhdcs" -> {
                icon = R.drawable.ic_place_rank
                tintColor = R.color.green_15BC55
            }
            else -> {
                //default
                icon = R.drawable.ic_home_pandect
                // Any other key, including a null Icon, gets ic_home_pandect tinted colorPrimary,
                // so icon and tintColor are never left null.
                tintColor = R.color.colorPrimary
            }
        }
    }
}
