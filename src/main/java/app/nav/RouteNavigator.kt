/*
 * Opens in-app screens by path through the Router. Login and about start straight from their path.
 * openWeb builds a request that carries the page's url, title and title flag, attaches a
 * completion callback, and then starts it.
 */
package app.nav

import android.content.Context
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest

/**
 * 路由导航入口
 */
object RouteNavigator {

    @JvmStatic
    fun openLogin(context: Context) {
        Router.startUri(context, "/login")
    }

    @JvmStatic
    fun openAbout(context: Context) {
        Router.startUri(context, "/about")
    }

    @JvmStatic
    @JvmOverloads
    fun openWeb(context: Context, url: String?, title: String?, useWebTitle: Boolean = false) {
        // These key strings must match what the /web target reads.
        val postcard = DefaultUriRequest(context, "/web")
        postcard.putExtra("url", url)
        postcard.putExtra("title", title)
        postcard.putExtra("useWebTitle", useWebTitle)
        postcard.onComplete(NavigationCallback())
        postcard.start()
    }
}
