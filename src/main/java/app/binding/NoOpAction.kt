/*
 * Does nothing when invoked; serves as the default completion callback.
 */
package app.binding

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
