package m3;

/** Location options: d whether to use the MSL altitude. */
public final class c_2 {
   public final boolean d;

   public c_2(boolean useMslAltitude) {
      this.d = useMslAltitude;
   }
}
