package g0;

/** A stabilization feature. */
public class e_2 extends e0.a_2 {
   public e_2() {
      super(b_2.STABILIZATION);
   }
}
