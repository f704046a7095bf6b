/*
 * Ties a feature to a message about the use cases it needs but lacks.
 */
package h0;

/** A feature whose required use cases are missing. */
public final class FeatureCombinationError {
   public final String message;
   public final e0.Feature feature;

   public FeatureCombinationError(String message, e0.Feature feature) {
      this.message = message;
      this.feature = feature;
   }
}
