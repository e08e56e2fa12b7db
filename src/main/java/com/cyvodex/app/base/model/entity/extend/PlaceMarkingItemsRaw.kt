package com.cyvodex.app.base.model.entity.extend

import com.cyvodex.app.base.model.entity.IndicatorLevel1
import com.cyvodex.app.base.model.entity.extra.IndicatorLevelExtra
import com.google.gson.annotations.SerializedName

/**
 * 指标排评项查询(两级)
 *
 * @property TabLabel tabLabel 1，2，3
 * @property TabIndex tabIndex 序号0.1.2
 * @property Totals  Totals
 * @property StatusName 字典表【StatusName】描述
 * @property IndicatorLevel1s Fill<IndicatorLevel1>
 * @property IndicatorLevel1sExtras Fill<IndicatorLevelExtra>
 */
class PlaceMarkingItemsRaw(
        var StatusName: String? = null,
        var TabLabel: String? = null,
        var TabIndex: Int? = null,
        @SerializedName("Totals") var totals: Int? = null,
        var IndicatorLevel1s: List<IndicatorLevel1>? = null,
        var IndicatorLevel1sExtras: IndicatorLevelExtra? =null
)
