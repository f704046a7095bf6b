package h0;

/** A feature whose required use cases are missing. */
public final class FeatureCombinationError {
   public final String a;
   public final e0.Feature b;

   public FeatureCombinationError(String message, e0.Feature feature) {
      this.a = message;
      this.b = feature;
   }
}
