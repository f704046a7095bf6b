package n7;

import java.util.Objects;

public final class g_2 {
   /** Null-safe equality. */
   public static boolean a(Object first, Object second) {
      return Objects.equals(first, second);
   }
}
