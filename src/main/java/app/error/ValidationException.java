/*
 * Checked exception with a caller-supplied message and no cause attached to it.
 */
package app.error;

public final class ValidationException extends Exception {

   public ValidationException(String msg) {
      super(msg);
   }
}
