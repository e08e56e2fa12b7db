/*
 * Checked exception type that carries only a message string, no cause.
 */
package app.binding;

public final class ClickParamException extends Exception {
    public ClickParamException(String message) {
        super(message);
    }
}
