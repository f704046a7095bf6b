/*
 * A cache state that holds a read or written value with its version.
 */
package e2;

/** Data read or written: its value and version. */
public final class DataState extends CacheState {
   public final Object value;

   public DataState(Object value, int version) {
      super(version);
      this.value = value;
   }
}
