package t0;

/** Runs the action it was made with. */
public final class i_2 implements Runnable {
   private final Runnable action;

   public i_2(Runnable action) {
      this.action = action;
   }

   @Override
   public void run() {
      this.action.run();
   }
}
