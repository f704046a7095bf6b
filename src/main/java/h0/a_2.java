package h0;

/** Resolved to a feature group. */
public final class a_2 extends e_2 {
   public final f0.c_2 a;

   public a_2(f0.c_2 group) {
      this.a = group;
   }
}
