package m3;

/** Location options: d whether to use the MSL altitude. */
public final class LocationOptions {
   public final boolean d;

   public LocationOptions(boolean useMslAltitude) {
      this.d = useMslAltitude;
   }
}
