package com.cyvodex.minzongwei.ui.constructionSafety.risk

/**
 * Read-only preview of the risk record, put over the form by ConstructionRiskActivity.showPreviewFragment
 * (back returns to the form).
 */
class ConstructionRiskPreviewFragment : ConstructionRiskFragment() {

    companion object {
        fun newInstance() = ConstructionRiskPreviewFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("isAdd", false) }
        }
    }

    override val isPreview = true
}
