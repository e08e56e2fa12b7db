/*
 * Accepts any value and ignores it; the default next-item callback.
 */
package app.binding

internal object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
