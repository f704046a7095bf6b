/*
 * A Feature fixed to the STABILIZATION type.
 */
package g0;

/** A stabilization feature. */
public class StabilizationFeature extends e0.Feature {
   public StabilizationFeature() {
      super(FeatureType.STABILIZATION);
   }
}
