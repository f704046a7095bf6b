/*
 * A failed read, with its error and the version it applies to.
 */
package e2;

/** Reading the data failed. */
public final class ReadFailedState extends CacheState {
   public final Throwable error;

   public ReadFailedState(Throwable error, int version) {
      super(version);
      this.error = error;
   }
}
