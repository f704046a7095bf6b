package d0;

/** A use case of the camera, of a type. */
public class UseCase {
   public final f0.UseCaseType a;

   public UseCase(f0.UseCaseType type) {
      this.a = type;
   }
}
