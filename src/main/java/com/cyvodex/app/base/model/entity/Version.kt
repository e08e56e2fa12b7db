package com.cyvodex.app.base.model.entity

import java.util.Date

/**
 * Every field is nullable, so IsForce can be null as well as true or false.
 */
class Version(var Version_ID: String? = null,
              var Ver: String? = null,
              var Name: String? = null,
              var Content: String? = null,
              var Url: String? = null,
              var Platform: String? = null,
              var IsForce: Boolean? = null,
              var Status: Int? = null,
              var CheckinTime: Date? = null,
              var SerialNo: Int? = null)
