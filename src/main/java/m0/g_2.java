package m0;

/** The Exif of a packet. */
public final class g_2 {
   public final i2.h_2 a;

   public g_2(i2.h_2 exif) {
      this.a = exif;
   }
}
