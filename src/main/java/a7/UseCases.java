/*
 * Tells whether a use case has type VIDEO_CAPTURE; a non-UseCase argument makes the cast throw
 * ClassCastException.
 */
package a7;

public final class UseCases {
   /** Whether the use case is a video capture. */
   public static boolean isVideoCapture(Object useCase) {
      return ((d0.UseCase) useCase).type == f0.UseCaseType.VIDEO_CAPTURE;
   }
}
