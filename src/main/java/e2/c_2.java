package e2;

/** Data read or written: b the value, a its version. */
public final class c_2 extends z0_2 {
   public final Object b;

   public c_2(Object value, int version) {
      super(version);
      this.b = value;
   }
}
