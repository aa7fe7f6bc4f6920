/*
 * Checked exception that holds just the given message and no cause.
 */
package app.error;

public final class MessageException extends Exception {

   public MessageException(String msg) {
      super(msg);
   }
}
