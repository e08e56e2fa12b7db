/*
 * Checked exception type holding just a message string, no cause.
 */
package app.binding;

public final class ResultException extends Exception {
   public ResultException(String message) {
      super(message);
   }
}
