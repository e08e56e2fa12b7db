/*
 * Shows the month-by-month inspection history of one place by hosting CyteRexHistoryFragment in
 * fl_content. The place id comes from the intent's placeID extra. Without that extra, a place
 * manager falls back to the session's own place, and any other user gets an empty id.
 */
package com.cyvodex.module.inspection.history

import android.os.Bundle
import app.inspection.history.CyteRexHistoryFragment
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.inspection.R
import net.cyvodex.lib.base.BaseActivity

class CyteRexHistoryActivity : BaseActivity() {

    /**
     * Read from the intent only on first access.
     */
    private val fromWebLazy = lazy { intent.getBooleanExtra("isFromWeb", false) }

    val isFromWeb by fromWebLazy

    override fun getId(): Int = R.layout.inspection_activity_place_inspection_history

    override fun restore(state: Bundle?) {
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle("历月检查情况")
        toolbar.configLeftIcon { img ->
            img.setImageResource(R.drawable.inspection_ic_arrow_left)
            img.setOnClickListener { onBackPressed() }
        }

        // Empty unless the session user is a place manager whose place2 has a place_ID.
        val placeID = if (UserManager.session.isPlaceManager()) UserManager.session.place2?.place_ID ?: "" else ""

        // An explicit placeID extra takes precedence over the session fallback.
        val placeId = intent.getStringExtra("placeID") ?: placeID

        val fragment = CyteRexHistoryFragment.newInstance(placeId)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_content, fragment)
            commit()
        }
    }
}
