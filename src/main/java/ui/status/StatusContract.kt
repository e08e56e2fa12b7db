/*
 * Lists the five display states, and DEFAULT_CREATOR is a replaceable factory that builds a
 * DefaultStatusView by default.
 */
package ui.status

import android.content.Context

interface StatusContract {

    fun showLoading()

    fun showEmpty()

    fun showError()

    fun showLogin()

    fun showContent()

    companion object Creator {
        var DEFAULT_CREATOR : (context:Context)->StatusView = { context: Context -> DefaultStatusView(context) }
    }
}
