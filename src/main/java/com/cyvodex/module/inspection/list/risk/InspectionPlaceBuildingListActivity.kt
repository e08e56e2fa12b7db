/*
 * Opens the risk place list with problem type 2, which is put on the intent before super.onCreate
 * so that initView reads it.
 */
package com.cyvodex.module.inspection.list.risk

import android.os.Bundle

class InspectionPlaceBuildingListActivity : InspectionPlaceSafelyRiskActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("problem_type", 2)
        super.onCreate(savedInstanceState)
    }
}
