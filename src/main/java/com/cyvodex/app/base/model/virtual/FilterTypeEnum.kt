/*
 * Gives each filter kind its own bit, 1 shl 0 up to 1 shl 8, and builds combined masks with or, so
 * one Int can carry any set of filters and a caller can test a kind with mask and FLAG.
 */
package com.cyvodex.app.base.model.virtual

object FilterTypeEnum {

  const val TYPE = 1 shl 0

  const val STATUS = 1 shl 1

  const val FACTION = 1 shl 2

  const val LOCATION = 1 shl 3

  const val TIME = 1 shl 4

  const val SEARCH = 1 shl 5

  const val STATUS_TIME_LOCATION = STATUS or TIME or LOCATION

  const val FACTION_LOCATION = FACTION or LOCATION

  const val FACTION_TIME = FACTION or TIME

  const val FACTION_TIME_LOCATION = FACTION_TIME or LOCATION

  const val TIME_LOCATION = TIME or LOCATION

  /**
   * Holds TYPE, STATUS, LOCATION and SEARCH, so its value is 1+2+8+32 = 43.
   */
  const val SEARCH_STATUS_TIME_TYPE_LOCATION = TYPE or STATUS or LOCATION or SEARCH

  const val STATUS_NOT_DEAL = 1 shl 6

  const val SEARCH_STATUS_NOT_DEAL_TIME_TYPE_LOCATION =
    TYPE or STATUS_NOT_DEAL or LOCATION or SEARCH

  const val SEARCH_FACTION_TIME_LOCATION =
    FACTION or TIME or LOCATION or SEARCH

  const val INDICATOR = 1 shl 7

  const val TIME_LOCATION_INDICATOR_FACTION = TIME or LOCATION or INDICATOR or FACTION

  const val TIME_INTERVAL = 1 shl 8

  const val LOCATION_TIME_INTERVAL = LOCATION or TIME_INTERVAL

  const val FACTION_TIME_INTERVAL_LOCATION = FACTION or TIME_INTERVAL or LOCATION
}
