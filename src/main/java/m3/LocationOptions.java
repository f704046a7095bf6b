/*
 * Carries whether locations should get the MSL altitude.
 */
package m3;

/** Location options: whether to use the MSL altitude. */
public final class LocationOptions {
   public final boolean useMslAltitude;

   public LocationOptions(boolean useMslAltitude) {
      this.useMslAltitude = useMslAltitude;
   }
}
