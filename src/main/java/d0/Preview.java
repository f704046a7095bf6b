/*
 * The PREVIEW use case; it adds nothing to UseCase beyond that type.
 */
package d0;

/** The preview use case. */
public class Preview extends UseCase {
   public Preview() {
      super(f0.UseCaseType.PREVIEW);
   }
}
