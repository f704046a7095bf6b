package e2;

/** Data read or written: b the value, a its version. */
public final class DataState extends CacheState {
   public final Object b;

   public DataState(Object value, int version) {
      super(version);
      this.b = value;
   }
}
