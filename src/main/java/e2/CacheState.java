/*
 * Base of the data store's cache states; each carries an int version.
 */
package e2;

/** A state of the data store's cache, with its version. */
public abstract class CacheState {
   public final int version;

   protected CacheState(int version) {
      this.version = version;
   }
}
