/*
 * Checked exception carrying a message together with the exception that caused it.
 */
package app.error;

public final class CausedMessageException extends Exception {

   public CausedMessageException(String msg, Exception ex) {
      super(msg, ex);
   }
}
