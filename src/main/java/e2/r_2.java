package e2;

/** Hands the value of each data state to the downstream collector. */
public final class r_2 implements x7.h_2 {
   private final x7.h_2 downstream;

   public r_2(x7.h_2 downstream, int kind) {
      this.downstream = downstream;
   }

   @Override
   public Object a(Object state, d7.d_2 continuation) {
      return state instanceof c_2 ? this.downstream.a(((c_2) state).b, continuation) : z6.l_2.a;
   }
}
