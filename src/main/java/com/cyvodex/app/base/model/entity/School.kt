package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All constructor parameters have defaults, so a no-argument constructor exists.
 */
@Parcelize
data class School(var Name: String? = null,
                      var HomePage: String? = null
) : BaseEntity(), Parcelable
