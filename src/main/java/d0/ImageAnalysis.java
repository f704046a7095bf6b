/*
 * The IMAGE_ANALYSIS use case; it adds nothing to UseCase beyond that type.
 */
package d0;

/** The image analysis use case. */
public class ImageAnalysis extends UseCase {
   public ImageAnalysis() {
      super(f0.UseCaseType.IMAGE_ANALYSIS);
   }
}
