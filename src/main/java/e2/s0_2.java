package e2;

/** Reading the data failed. */
public final class s0_2 extends z0_2 {
   public final Throwable b;

   public s0_2(Throwable error, int version) {
      super(version);
      this.b = error;
   }
}
