/*
 * A camera feature of one FeatureType; it counts as supported when the camera info's feature set
 * holds it.
 */
package e0;

/** A camera feature of a type; the camera info tells whether it is supported. */
public class Feature {
   private final g0.FeatureType type;

   public Feature(g0.FeatureType type) {
      this.type = type;
   }

   public g0.FeatureType getType() {
      return this.type;
   }

   public boolean isSupported(d0.SessionConfig session, j0.CameraInfo cameraInfo) {
      // Feature defines no equals, so unless a subclass does, only this same instance matches.
      return cameraInfo.supportedFeatures.contains(this);
   }
}
