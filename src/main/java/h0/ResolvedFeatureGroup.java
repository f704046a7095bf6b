/*
 * The successful outcome of feature group resolution, holding the chosen FeatureGroup.
 */
package h0;

/** Resolved to a feature group. */
public final class ResolvedFeatureGroup extends FeatureGroupResolution {
   public final f0.FeatureGroup group;

   public ResolvedFeatureGroup(f0.FeatureGroup group) {
      this.group = group;
   }
}
