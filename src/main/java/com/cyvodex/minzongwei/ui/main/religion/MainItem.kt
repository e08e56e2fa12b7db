/*
 * One clickable home entry: label, optional icon and tint resource IDs, target class, URL and
 * enable flag.
 */
package com.cyvodex.minzongwei.ui.main.religion

import com.cyvodex.minzongwei.model.IgnoreProguard

class MainItem(
    var name: String? = null,
    var icon: Int? = null,
    var tintColor: Int? = null,
    var className: Class<*>? = null,
    var url: String? = null,
    var enable: Boolean = true
) : IgnoreProguard
