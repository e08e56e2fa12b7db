/*
 * Gives BaseActivity the census home layout; restore ignores any saved instance state.
 */
package net.cyvodex.module.census

import android.os.Bundle
import net.cyvodex.lib.base.BaseActivity

class CensusHomeActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.census_activity_home
    }

    override fun restore(savedInstanceState: Bundle?) {

    }
}
