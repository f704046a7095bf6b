package e2;

/** A state of the data store's cache; a is its version. */
public abstract class CacheState {
   public final int a;

   protected CacheState(int version) {
      this.a = version;
   }
}
