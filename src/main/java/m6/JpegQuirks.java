package m6;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/** The quirks JPEG handling needs: k the incorrect-metadata quirk, or null. */
public final class JpegQuirks {
   public final IncorrectJpegMetadataQuirk k;

   public JpegQuirks(j0.Quirks quirks) {
      IncorrectJpegMetadataQuirk found = null;
      for (Object quirk : quirks.a) {
         if (quirk instanceof IncorrectJpegMetadataQuirk) {
            found = (IncorrectJpegMetadataQuirk) quirk;
         }
      }
      this.k = found;
   }
}
