package h0;

/** Resolved to a feature group. */
public final class ResolvedFeatureGroup extends FeatureGroupResolution {
   public final f0.FeatureGroup a;

   public ResolvedFeatureGroup(f0.FeatureGroup group) {
      this.a = group;
   }
}
