package app.common

import j.h.b.l_2

/**
 * The top-level entry carries its city list serialized inside extras.
 */
data class CityEntry(
        var id: String? = null,
        var code: String? = null,
        var info: l_2? = null,
        var extras: l_2? = null,
        var type: String? = null,
        var name: String? = null)
