/*
 * Throws IllegalStateException with the given message, or an IllegalArgumentException with no
 * message, when a condition is false; a true condition returns quietly.
 */
package checks;

/** Precondition checks. */
public final class Require {
   public static void checkState(String message, boolean condition) {
      if (!condition) {
         throw new IllegalStateException(message);
      }
   }

   public static void checkArgument(boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException();
      }
   }
}
