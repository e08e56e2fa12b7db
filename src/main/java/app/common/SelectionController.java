/*
 * Contract for attaching or detaching a ConfirmListener, reading enabled state, and resetting.
 */
package app.common;

public interface SelectionController {
    void setListener(ConfirmListener listener);

    void removeListener(ConfirmListener listener);

    boolean isEnabled();

    void reset();
}
