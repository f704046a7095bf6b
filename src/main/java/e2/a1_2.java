package e2;

/** The data has not been read yet. */
public final class a1_2 extends z0_2 {
   public static final a1_2 b = new a1_2();

   private a1_2() {
      super(-1);
   }
}
