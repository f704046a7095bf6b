/*
 * An IMAGE_CAPTURE use case that holds a flash mode, an optional locked mode in an AtomicReference
 * that starts null, and the last mode applied.
 */
package d0;

import java.util.concurrent.atomic.AtomicReference;

/** The image capture use case: its locked flash mode, if any, and its flash mode. */
public class ImageCapture extends UseCase {
   public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>();
   public int flashMode;
   /** The flash mode last applied to the camera; -1 before any. */
   public int appliedFlashMode = -1;

   public ImageCapture(int flashMode) {
      super(f0.UseCaseType.IMAGE_CAPTURE);
      this.flashMode = flashMode;
   }

   public int getFlashMode() {
      return this.flashMode;
   }

   /** Applies the flash mode to the camera; stand-in for the camera device, it keeps the mode in appliedFlashMode. */
   public void applyFlashMode() {
      // Reads the mode through getFlashMode, so a subclass override of that method decides the
      // applied value.
      this.appliedFlashMode = this.getFlashMode();
   }
}
