package x7;

public final class f0_2 {
   /** A state flow starting at the value. */
   public static o0_2 b(Object value) {
      return new o0_2(value);
   }
}
