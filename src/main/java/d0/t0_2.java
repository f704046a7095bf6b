package d0;

/** The image analysis use case. */
public class t0_2 extends k2_2 {
   public t0_2() {
      super(f0.d_2.IMAGE_ANALYSIS);
   }
}
