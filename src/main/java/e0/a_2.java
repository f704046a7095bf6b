package e0;

/** A camera feature of a type; the camera info tells whether it is supported. */
public class a_2 {
   private final g0.b_2 type;

   public a_2(g0.b_2 type) {
      this.type = type;
   }

   public g0.b_2 a() {
      return this.type;
   }

   public boolean b(d0.n1_2 session, j0.c0_2 cameraInfo) {
      return cameraInfo.a.contains(this);
   }
}
