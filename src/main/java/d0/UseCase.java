/*
 * A camera use case tagged with a fixed UseCaseType.
 */
package d0;

/** A use case of the camera, of a type. */
public class UseCase {
   public final f0.UseCaseType type;

   public UseCase(f0.UseCaseType type) {
      this.type = type;
   }
}
