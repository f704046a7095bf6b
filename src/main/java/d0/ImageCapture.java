package d0;

import java.util.concurrent.atomic.AtomicReference;

/** The image capture use case: s is the locked flash mode, if any; a the flash mode. */
public class ImageCapture extends UseCase {
   public final AtomicReference<Integer> s = new AtomicReference<>();
   public int a;
   /** The flash mode last applied to the camera; -1 before any. */
   public int b = -1;

   public ImageCapture(int flashMode) {
      super(f0.UseCaseType.IMAGE_CAPTURE);
      this.a = flashMode;
   }

   public int I() {
      return this.a;
   }

   /** Applies the flash mode to the camera; stand-in for the camera device, it keeps the mode in b. */
   public void M() {
      this.b = this.I();
   }
}
