package d0;

/** A use case of the camera, of a type. */
public class k2_2 {
   public final f0.d_2 a;

   public k2_2(f0.d_2 type) {
      this.a = type;
   }
}
