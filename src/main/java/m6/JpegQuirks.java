/*
 * Picks the IncorrectJpegMetadataQuirk out of the device quirks for JPEG handling.
 */
package m6;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/** The quirks JPEG handling needs: the incorrect-metadata quirk, or null. */
public final class JpegQuirks {
   public final IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk;

   public JpegQuirks(j0.Quirks quirks) {
      IncorrectJpegMetadataQuirk found = null;
      for (Object quirk : quirks.all) {
         if (quirk instanceof IncorrectJpegMetadataQuirk) {
            // The loop has no break, so with several matches the last one wins, and with none the
            // field stays null.
            found = (IncorrectJpegMetadataQuirk) quirk;
         }
      }
      this.incorrectJpegMetadataQuirk = found;
   }
}
