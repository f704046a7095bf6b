package d0;

/** The preview use case. */
public class t1_2 extends k2_2 {
   public t1_2() {
      super(f0.d_2.PREVIEW);
   }
}
