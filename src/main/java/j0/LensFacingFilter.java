/*
 * Holds the lens facing value a camera must match to pass the filter.
 */
package j0;

/** A camera filter that keeps the cameras of one lens facing. */
public final class LensFacingFilter {
   public final int lensFacing;

   public LensFacingFilter(int lensFacing) {
      this.lensFacing = lensFacing;
   }
}
