/*
 * Ignores any message and throwable; the default error callback here.
 */
package app.binding

internal object NoOpErrorHandler : (String?, Throwable?) -> Unit {
    override fun invoke(message: String?, throwable: Throwable?) {
    }
}
