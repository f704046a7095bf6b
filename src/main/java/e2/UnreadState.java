/*
 * The one shared not-yet-read state, always at version -1.
 */
package e2;

/** The data has not been read yet. */
public final class UnreadState extends CacheState {
   public static final UnreadState INSTANCE = new UnreadState();

   private UnreadState() {
      super(-1);
   }
}
