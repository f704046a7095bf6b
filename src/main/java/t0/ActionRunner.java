/*
 * Runnable that forwards run to its action on the same thread, letting any exception pass through.
 */
package t0;

/** Runs the action it was made with. */
public final class ActionRunner implements Runnable {
   private final Runnable action;

   public ActionRunner(Runnable action) {
      this.action = action;
   }

   @Override
   public void run() {
      this.action.run();
   }
}
