/*
 * Two-way callback for a confirm-or-cancel choice.
 */
package app.common;

public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
