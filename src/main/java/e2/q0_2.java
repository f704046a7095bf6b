package e2;

/** The store is closed for good; this state is kept. */
public final class q0_2 extends z0_2 {
   public final Throwable b;

   public q0_2(Throwable error) {
      super(Integer.MAX_VALUE);
      this.b = error;
   }
}
