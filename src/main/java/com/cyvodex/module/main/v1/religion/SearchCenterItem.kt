/*
 * Holds a search-center entry and converts it into a MainItem that routes to "/web" with its Url.
 * The Icon key chooses the drawable and tint, and Rank plays no part in the conversion.
 */
package com.cyvodex.module.main.v1.religion

import com.cyvodex.app.base.model.IgnoreProguard
import com.cyvodex.module.main.v1.R

class SearchCenterItem(
        var Name: String? = null,
        var Url:String?=null,
        var Icon:String?=null,
        var Rank:Int? = null)
    :IgnoreProguard{

    fun toMainItem():MainItem{
        // Name fills MainItem's first parameter, name, by position.
        val mainItem = MainItem(Name, url = Url,routerUri = "/web")
        // A null Icon, like an unknown key in the else branch, falls back to the pandect icon
        // tinted with main_colorPrimary.
        if (Icon==null){
            mainItem.icon = R.drawable.main_v1_ic_home_pandect
            mainItem.tintColor = R.color.main_colorPrimary
        }
        else{
            // Two keys set only an icon and leave tintColor null, so MainClickAdapter applies no
            // tint to those entries unless they are closed.
            when(Icon){
                "ico_mzjg"->{
                    mainItem.icon = R.drawable.main_v1_ic_religion_department
                    mainItem.tintColor = R.color.colorPrimary
                }
                "ico_zjyx" ->{
                    mainItem.icon = R.drawable.main_v1_ic_zongjiaoyuanxiao
                }
                "ico_zztt" ->{
                    mainItem.icon = R.drawable.main_v1_ic_zongjiaotuanti
                    mainItem.tintColor = R.color.colorPrimary
                }
                "ico_zjhdcs" ->{
                    mainItem.icon = R.drawable.main_v1_ic_zongjiaohuodongchangsuo
                    mainItem.tintColor = R.color.colorPrimary
                }
                "ico_msllbd" ->{
                    mainItem.icon = R.drawable.main_v1_ic_mosilinglibaidian
                    mainItem.tintColor = R.color.colorPrimary
                }
                "ico_jzry" ->{
                    mainItem.icon = R.drawable.main_v1_ic_jiaozhirenyuan
                }
                "ico_mjxy" ->{
                    mainItem.icon = R.drawable.main_v1_ic_minjianxinyangdian
                    mainItem.tintColor = R.color.colorPrimary
                }
                else->{
                    mainItem.icon = R.drawable.main_v1_ic_home_pandect
                    mainItem.tintColor = R.color.main_colorPrimary
                }
            }
        }
        return mainItem
    }
}
