package a7;

public final class y_2 {
   /** Whether the use case is a video capture. */
   public static boolean t(Object useCase) {
      return ((d0.k2_2) useCase).a == f0.d_2.VIDEO_CAPTURE;
   }
}
