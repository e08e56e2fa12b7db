/*
 * Opens the risk place list with problem type 1, which is put on the intent before super.onCreate
 * so that initView reads it.
 */
package com.cyvodex.module.inspection.list.risk

import android.os.Bundle

class InspectionPlaceFireListActivity : InspectionPlaceSafelyRiskActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("problem_type", 1)
        super.onCreate(savedInstanceState)
    }

}
