package m6;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/** The quirks JPEG handling needs: k the incorrect-metadata quirk, or null. */
public final class m_2 {
   public final IncorrectJpegMetadataQuirk k;

   public m_2(j0.c2_2 quirks) {
      IncorrectJpegMetadataQuirk found = null;
      for (Object quirk : quirks.a) {
         if (quirk instanceof IncorrectJpegMetadataQuirk) {
            found = (IncorrectJpegMetadataQuirk) quirk;
         }
      }
      this.k = found;
   }
}
