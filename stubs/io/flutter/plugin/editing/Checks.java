// Stand-in for Flutter's check helpers, which are not here: each throws what its caller expects.
package io.flutter.plugin.editing;

public final class Checks {
   public static void throwIllegalState(Object value, String message) {
      throw new IllegalStateException(message + value);
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void throwAssertionError(String message) {
      throw new AssertionError(message);
   }
}
