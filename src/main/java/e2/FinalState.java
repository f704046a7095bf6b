/*
 * Ends the store with an error; its version is Integer.MAX_VALUE, above the version of every other
 * state.
 */
package e2;

/** The store is closed for good; this state is kept. */
public final class FinalState extends CacheState {
   public final Throwable error;

   public FinalState(Throwable error) {
      super(Integer.MAX_VALUE);
      this.error = error;
   }
}
