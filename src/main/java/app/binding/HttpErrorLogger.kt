package app.binding

import j.b.a.b.p_2

/**
 * Passes the message to n.a.a.d.d.d and logs the throwable's text under HTTP_ERROR.
 */
internal object HttpErrorLogger : (String?, Throwable?) -> Unit {
    override fun invoke(message: String?, throwable: Throwable?) {
        n.a.a.d.d.d(message)
        p_2.I("HTTP_ERROR", throwable?.toString())
    }
}
