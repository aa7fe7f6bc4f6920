/*
 * Checked exception carrying only a message supplied by the caller, no cause.
 */
package app.error;

public final class LookupException extends Exception {

   public LookupException(String msg) {
      super(msg);
   }
}
