package e0;

/** A camera feature of a type; the camera info tells whether it is supported. */
public class Feature {
   private final g0.FeatureType type;

   public Feature(g0.FeatureType type) {
      this.type = type;
   }

   public g0.FeatureType a() {
      return this.type;
   }

   public boolean b(d0.SessionConfig session, j0.CameraInfo cameraInfo) {
      return cameraInfo.a.contains(this);
   }
}
