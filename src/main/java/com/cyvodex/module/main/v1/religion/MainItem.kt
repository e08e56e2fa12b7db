/*
 * Holds one home shortcut entry; icon and tintColor are resource ids, and status is compared with
 * ModuleConfigStatusEnum.
 */
package com.cyvodex.module.main.v1.religion

import com.cyvodex.app.base.model.IgnoreProguard

class MainItem(
        var name: String? = null,
        var icon: Int? = null,
        var tintColor: Int? = null,
        var routerUri: String? = null,
        var url: String? = null,
        var status: Int? = null
) : IgnoreProguard
